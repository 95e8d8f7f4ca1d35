// Stand-in for a library's worker with an executor, under an obfuscated name.
package screens;

import java.util.concurrent.Executor;

public final class TaskWorker {
    public final Executor executor;
    public int steps;

    public TaskWorker(Executor executor) {
        this.executor = executor;
    }
}
