/*
 * Handles the SMS Retriever broadcast. It first clears the watcher's registered flag, then takes
 * the first OTP_PATTERN match in a successfully retrieved message. It types that match into the
 * page's one-time-code input through the watcher's WebView.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.download.OtpInjectCallback;
import app.download.OtpWatcher;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import kotlin.text.MatchResult;

import org.json.JSONObject;

/**
 * Kind 2: receives SMS_RETRIEVED and fills the page's one-time-code input with the code found in
 * the message.
 */
public final class RetrievedSmsReceiver extends BroadcastReceiver {
    public final int kind;
    public final OtpWatcher watcher;

    public RetrievedSmsReceiver(int kind, OtpWatcher watcher) {
        this.kind = kind;
        this.watcher = watcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        // A null intent, missing extras or any other action is ignored, and the flag is left as it
        // is.
        if (extras == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        // The retriever stops after one message or its timeout, so the next page load starts it again.
        this.watcher.receiverRegistered = false;
        Object status = extras.get(SmsRetriever.EXTRA_STATUS);
        // A non-success status, such as a timeout, ends here after the flag has already been
        // cleared.
        if (!(status instanceof Status) || ((Status) status).getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        MatchResult match = message != null ? OtpWatcher.OTP_PATTERN.find(message, 0) : null;
        if (match == null) {
            return;
        }
        // JSONObject.quote turns the code into a JavaScript string literal. The bubbling input
        // event lets page scripts that watch the field see the new value.
        String script = "(function() {\n"
                + "    var input = document.querySelector('input[autocomplete=\"one-time-code\"]');\n"
                + "    if (!input) return false;\n"
                + "    input.value = " + JSONObject.quote(match.getValue()) + ";\n"
                + "    input.dispatchEvent(new Event('input', { bubbles: true }));\n"
                + "    return true;\n"
                + "})();";
        // The script returns false when there is no such input, and that result goes to
        // OtpInjectCallback.
        this.watcher.webView.evaluateJavascript(script, new OtpInjectCallback());
    }
}
