// Stand-in for androidx.lifecycle's LifecycleRegistry under an obfuscated name.
package androidx.lifecycle;

public final class u_2 {
    public l_2 state;

    // Handles a lifecycle event: the state follows it.
    public void d(l_2 event) {
        state = event;
    }
}
