// Stand-in for WorkManager's Logger under an obfuscated name.
package work;

import android.util.Log;

public final class WorkLogger {
    /**
     * Always the same instance here, whereas WorkManager's setLogger can replace the real logger.
     */
    private static final WorkLogger INSTANCE = new WorkLogger();
    // Log.DEBUG
    public int minLevel = 3;

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
