// Stand-in for a library's merged runnable under an obfuscated name.
package widget;

import screens.TaskWorker;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 15: one step of the worker.
    @Override
    public void run() {
        ((TaskWorker) target).steps++;
    }
}
