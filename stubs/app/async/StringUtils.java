// Stand-in for the Kotlin String.take (kotlin.text) under an obfuscated name.
package app.async;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }
}
