// Stand-in for Play services' TaskExecutors under an obfuscated name.
package tasks;

import com.google.android.gms.tasks.TaskExecutors;

public final class DefaultExecutors {
    public static final TaskExecutor primary = new TaskExecutor(TaskExecutors.MAIN_THREAD);
}
