/*
 * Receives the value returned by the script that puts an OTP into the WebView and only logs it
 * under the AppSmsOtp tag.
 */
package app.download;

import android.util.Log;
import android.webkit.ValueCallback;

public final class OtpInjectCallback implements ValueCallback<String> {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String result) {
        Log.d("AppSmsOtp", "OTP injected into WebView: result=" + result);
    }
}
