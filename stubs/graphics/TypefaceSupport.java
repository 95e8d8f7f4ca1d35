// Stand-in for androidx.core's TypefaceCompat under an obfuscated name.
package graphics;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

import java.io.File;

public final class TypefaceSupport {
    public static final TypefaceSupport IMPL = new TypefaceSupport();

    // Builds a typeface from the first font file, or null when it cannot be read.
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        if (fonts.length == 0 || fonts[0].uri == null || fonts[0].uri.getPath() == null) {
            return null;
        }
        try {
            return Typeface.createFromFile(new File(fonts[0].uri.getPath()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
