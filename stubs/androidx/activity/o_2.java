// Stand-in for androidx.activity's OnBackPressedDispatcher callback holder under an obfuscated name.
package androidx.activity;

public final class o_2 {
    public int dispatched;

    public static void b(o_2 callback) {
        callback.dispatched++;
    }
}
