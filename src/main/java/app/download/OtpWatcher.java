/*
 * Holds the state used to watch incoming SMS for a one-time code for the main activity and its
 * WebView. It keeps the retrieved-SMS receiver, whether that receiver is registered and whether
 * the retriever was started, plus the pattern that finds the code in a message.
 */
package app.download;

import android.webkit.WebView;

import broadcast.RetrievedSmsReceiver;

import com.brinonex.lendo.MainActivity;

import kotlin.text.Regex;

/**
 * OTP_PATTERN example: in "code 48213." it matches 48213, while in "1234567890" it matches
 * nothing, because every run of 4 to 8 digits there touches another digit.
 */
public final class OtpWatcher {
    // A standalone run of 4 to 8 digits.
    public static final Regex OTP_PATTERN = new Regex("(?<!\\d)\\d{4,8}(?!\\d)");
    public RetrievedSmsReceiver otpReceiver;
    public boolean receiverRegistered;
    public boolean retrieverStarted;
    public final MainActivity activity;
    public final WebView webView;

    public OtpWatcher(MainActivity mainActivity, WebView webView) {
        this.activity = mainActivity;
        this.webView = webView;
    }

    /**
     * Can be called when nothing is registered: the exception from unregisterReceiver is
     * swallowed, and the reference and flag are reset either way, so a later registration starts
     * from null.
     */
    public final void unregisterOtpReceiver() {
        RetrievedSmsReceiver receiver = this.otpReceiver;
        if (receiver != null) {
            try {
                this.activity.unregisterReceiver(receiver);
            } catch (Throwable th) {
                // The receiver may not be registered any more.
            }
        }
        this.otpReceiver = null;
        this.receiverRegistered = false;
    }
}
