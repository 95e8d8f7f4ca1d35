// Stand-in for WorkManager's constraint Trackers under an obfuscated name.
package app.update;

import scheduling.TaskScheduler;

public final class ConcurrentJob implements Runnable {
    public final TaskScheduler scheduler;
    public final Runnable step;

    public ConcurrentJob(TaskScheduler scheduler, Runnable step) {
        this.scheduler = scheduler;
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
