/*
 * Completion listener for an FCM token request. A failed task logs its exception as a warning, and
 * a successful one logs the token at debug level.
 */
package gd;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the FCM token, or why it could not be fetched.
 */
public final class PushTokenHandler implements OnCompleteListener<String> {
    public final int kind;

    public PushTokenHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // Checked first because getResult throws on a failed task.
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.d("FCM", "FCM token: " + task.getResult());
    }
}
