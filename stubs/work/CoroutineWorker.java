// Stand-in for WorkManager's CoroutineWorker internals that work-runtime 2.7.1 lacks.
package work;

import futures.SettableResult;

public final class CoroutineWorker {
    public final SettableResult future = new SettableResult();
    public boolean jobCancelled;

    // A cancelled result cancels the worker's job.
    public static void a(CoroutineWorker worker) {
        if (worker.future.value instanceof futures.CancellationMarker) {
            worker.jobCancelled = true;
        }
    }
}
