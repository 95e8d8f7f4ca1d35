// Stand-in for the OneSignal SDK and its notifications manager under an obfuscated name; it hands on to the real OneSignal.
package q9;

import com.onesignal.OneSignal;

import kotlin.coroutines.Continuation;

public final class a_2 {
    public final a_2 getNotifications() {
        return this;
    }

    // Kotlin cannot hand a continuation to the SDK's suspend function; Java can.
    // The continuation is typed Object so that Kotlin callers see a plain method.
    @SuppressWarnings("unchecked")
    public final Object requestPermission(boolean fallbackToSettings, Object continuation) {
        return OneSignal.getNotifications().requestPermission(fallbackToSettings, (Continuation<? super Boolean>) continuation);
    }
}
