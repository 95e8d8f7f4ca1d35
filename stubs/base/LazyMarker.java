// Stand-in for the Kotlin lazy's uninitialized marker under an obfuscated name.
package base;

public final class LazyMarker {
    public static final LazyMarker UNSET = new LazyMarker();
}
