// Stand-in for androidx.lifecycle's ProcessLifecycleOwner under an obfuscated name.
package androidx.lifecycle;

public final class d0_2 {
    // Started and resumed activity counts.
    public int q;
    public int r;
    // Pause and stop sent.
    public boolean s;
    public boolean t;
    public final u_2 v = new u_2();
}
