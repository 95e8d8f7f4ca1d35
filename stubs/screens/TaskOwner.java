// Stand-in for a library's worker owner under an obfuscated name.
package screens;

public final class TaskOwner {
    public final TaskWorker worker;

    public TaskOwner(TaskWorker worker) {
        this.worker = worker;
    }
}
