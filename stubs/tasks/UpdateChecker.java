// Stand-in for Play services' Task under an obfuscated name; it hands on to the real Task.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class UpdateChecker {
    public final Task task;

    public UpdateChecker(Task task) {
        this.task = task;
    }

    public UpdateChecker addSuccessListener(TaskExecutor executor, OnSuccessListener listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public UpdateChecker addFailureListener(TaskExecutor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
