// Stand-in for androidx.core's FontsContractCompat.FontInfo under an obfuscated name.
package fonts;

import android.net.Uri;

public final class FontResult {
    // 0 is OK.
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
