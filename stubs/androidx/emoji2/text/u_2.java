// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig loader under an obfuscated name.
package androidx.emoji2.text;

import android.content.Context;

import emoji.LoadCallback;

import fonts.FontResult;

import loader.FontFetcher;

public final class u_2 {
    public final Context q;
    public final FontFetcher s;
    public final Object t = new Object();
    public LoadCallback x;
    public final FontResult font;

    public u_2(Context context, FontFetcher fetcher, FontResult font, LoadCallback callback) {
        this.q = context;
        this.s = fetcher;
        this.font = font;
        this.x = callback;
    }

    // Fetches the font.
    public FontResult c() {
        return font;
    }

    // Cleans up after loading: the callback is not needed any more.
    public void a() {
        synchronized (t) {
            x = null;
        }
    }
}
