// Stand-in for WorkManager's SettableFuture under an obfuscated name.
package futures;

import concurrent.ListenableResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class SettableResult implements ListenableResult {
    // The result, a Failure, or a CancellationMarker; null while pending.
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    public static final class Failure {
        public final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    /**
     * A null result leaves value null, so the future still counts as pending, unlike the library's
     * future, which completes with null.
     */
    public boolean complete(Object result) {
        return settle(result);
    }

    public boolean fail(Throwable cause) {
        return settle(new Failure(cause));
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return settle(new CancellationMarker(mayInterrupt));
    }

    public boolean isDone() {
        return value != null;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    // Only the first outcome counts.
    private boolean settle(Object outcome) {
        List<Runnable> toRun;
        synchronized (listeners) {
            if (value != null) {
                return false;
            }
            value = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }
}
