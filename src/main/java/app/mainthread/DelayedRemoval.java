/*
 * Handle whose cancel drops a pending task from the owner's main-thread handler, so a task still
 * queued never runs. Cancelling after the task ran has no effect.
 */
package app.mainthread;

import jobs.CancellableHandle;
import jobs.PendingTask;

public final class DelayedRemoval implements CancellableHandle {
    public final MainHandlerContext owner;
    public final PendingTask task;

    public DelayedRemoval(MainHandlerContext owner, PendingTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void cancel() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
