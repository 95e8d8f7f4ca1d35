// Stand-in for WorkManagerImpl under an obfuscated name.
package manager;

import android.content.Context;

import app.update.ConcurrentJob;

import core.SpecStore;

public final class WorkRuntime {
    private static WorkRuntime instance;

    public final Database database = new Database();
    public final ConcurrentJob trackers = new ConcurrentJob(new queues.SerialQueue(), () -> { });

    /**
     * The context argument is ignored in this stub.
     */
    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime();
        }
        return instance;
    }

    public static final class Database {
        private final SpecStore specStore = new SpecStore();

        public SpecStore specs() {
            return specStore;
        }
    }
}
