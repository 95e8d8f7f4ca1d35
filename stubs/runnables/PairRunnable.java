// Stand-in for androidx.core's ActivityRecreator runnables under an obfuscated name.
package runnables;

import android.app.Application;

import compat.RecreationCallbacks;

public final class PairRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public PairRunnable(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    // 13 records the token being recreated, 14 unregisters the callbacks.
    @Override
    public void run() {
        if (kind == 13) {
            ((RecreationCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
