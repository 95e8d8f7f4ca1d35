// Stand-in for WorkManager's SerialExecutor under an obfuscated name.
package queues;

import java.util.ArrayDeque;

import scheduling.TaskScheduler;

public final class SerialQueue implements TaskScheduler {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    // Runs the posted tasks one after another, in order.
    public void post(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        while (true) {
            Runnable next;
            synchronized (tasks) {
                next = tasks.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}
