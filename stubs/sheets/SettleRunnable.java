// Stand-in for material's side sheet StateSettlingTracker under an obfuscated name.
package sheets;

public final class SettleRunnable {
    public final Object behavior;
    public boolean posted;
    public int targetState;
    public int settleCalls;

    public SettleRunnable(Object behavior) {
        this.behavior = behavior;
    }

    // Settles towards the state; the real tracker posts itself again.
    public void settle(int state) {
        targetState = state;
        settleCalls++;
        posted = true;
    }
}
