// Stand-in for the trampoline scheduler of a scheduler library, under an obfuscated name.
package sources;

public final class PreloadedServiceSource {
    // Not a constant, so that reading it initializes the class.
    public static int marker = 0;
}
