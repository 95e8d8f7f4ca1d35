// Stand-in for androidx.activity's FullyDrawnReporter owner under an obfuscated name.
package androidx.activity;

public final class l_2 {
    // Runs once when its d_2 runs, then is cleared.
    public Runnable r;
}
