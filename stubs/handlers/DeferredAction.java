// Stand-in for a library's deferred action under an obfuscated name.
package handlers;

public final class DeferredAction {
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
