// Stand-in for Firebase Messaging's WithinAppServiceConnection BindRequest under an obfuscated name.
package messaging;

import android.content.Intent;

import futures.SettableResult;

public final class IntentTask {
    public final Intent intent;
    public final SettableResult completion = new SettableResult();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
