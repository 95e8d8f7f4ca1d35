// Stand-in for WorkManager's ConstraintTrackingWorker internals that work-runtime 2.7.1 lacks.
package work;

import android.content.Context;

import futures.SettableResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class ConstraintTrackingWorker {
    public final Context context;
    /**
     * The id is random and the input data starts empty here, whereas WorkManager's
     * ListenableWorker takes both from its WorkerParameters.
     */
    public final UUID id = UUID.randomUUID();
    public final InputData inputData = new InputData();
    public final WorkerFactory workerFactory;
    public final Executor backgroundExecutor;
    // Worker parameters handed to the delegate.
    public final Object q;
    // Lock, constraints-unmet flag, result and delegate.
    public final Object r = new Object();
    public boolean s;
    public final SettableResult t = new SettableResult();
    public DelegateWorker u;

    public ConstraintTrackingWorker(Context context, WorkerFactory workerFactory, Executor backgroundExecutor, Object parameters) {
        this.context = context;
        this.workerFactory = workerFactory;
        this.backgroundExecutor = backgroundExecutor;
        this.q = parameters;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return id;
    }

    public InputData getInputData() {
        return inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public static final class InputData {
        public final Map<String, String> values = new HashMap<>();

        // getString
        public String b(String key) {
            return values.get(key);
        }
    }

    public interface WorkerFactory {
        // Creates the named worker, or null.
        DelegateWorker a(Context context, String className, Object parameters);
    }
}
