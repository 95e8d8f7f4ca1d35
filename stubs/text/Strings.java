// Stand-in for the Kotlin string concatenation helper under an obfuscated name.
package text;

public final class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
