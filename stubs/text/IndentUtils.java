// Stand-in for the Kotlin trimIndent (kotlin.text) under an obfuscated name.
package text;

import kotlin.text.StringsKt;

public final class IndentUtils {
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
