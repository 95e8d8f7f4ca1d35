/*
 * Covers the SMS one-time-code flow. A page finish registers one RetrievedSmsReceiver on the
 * application, and an SMS_RETRIEVED broadcast with a code in its text makes the WebView run a
 * script that fills the one-time-code input. The receiver's watcher keeps a receiverRegistered
 * flag: a timeout clears it, and when it is already set, the next page finish skips the setup.
 * Destroying the activity removes the receiver.
 */
package com.brinonex.lendo

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.x0_2
import app.download.OtpInjectCallback
import broadcast.RetrievedSmsReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import listeners.WatcherCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SmsOtpTest {
    /**
     * Lists the RetrievedSmsReceiver instances now registered on the application.
     */
    private fun smsReceivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .map { it.broadcastReceiver }.filterIsInstance<RetrievedSmsReceiver>()

    /**
     * Sends a successful SMS_RETRIEVED broadcast with the given text, then idles the main looper
     * so the receiver runs before the caller asserts.
     */
    private fun sms(activity: MainActivity, message: String) {
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun codeFromSmsFillsTheOneTimeCodeInput() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        val controller = Robolectric.buildActivity(MainActivity::class.java, TestHost.launcherIntent()).setup()
        val activity = controller.get()
        val webView = TestHost.webView(activity)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "https://app.example/login")
        // A second finish of the same page still leaves exactly one receiver, as single()
        // requires.
        client.onPageFinished(webView, "https://app.example/login")
        val receiver = smsReceivers().single()
        // Remembers the last script run before any SMS arrives.
        val blobScript = shadowOf(webView).lastEvaluatedJavascript
        sms(activity, "Lendo: no code in this one")
        // A message with no digits evaluates no new script.
        assertEquals(blobScript, shadowOf(webView).lastEvaluatedJavascript)
        // The six-digit run 482913 is picked out of the surrounding text.
        sms(activity, "Your Lendo code is 482913. Do not share it.")
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script.contains("input[autocomplete=\"one-time-code\"]"))
        assertTrue(script.contains("input.value = \"482913\""))
        assertTrue(shadowOf(webView).lastEvaluatedJavascriptCallback is OtpInjectCallback)
        // No Play services on this host: the retriever's failure is logged and the watcher not marked started.
        assertTrue(TestHost.runUntil { ShadowLog.getLogsForTag("AppSmsOtp").isNotEmpty() })
        assertFalse(receiver.watcher.receiverRegistered)
        // Tearing the activity down must unregister the receiver.
        controller.pause().stop().destroy()
        assertTrue(smsReceivers().isEmpty())
    }

    @Test
    fun startedRetrieverSkipsFurtherSetup() {
        val activity = TestHost.launch()
        val webView = TestHost.webView(activity)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "https://app.example/")
        val receiver = smsReceivers().single()
        val watcher = receiver.watcher
        // Calling onSuccess by hand marks the watcher registered, as the next line checks.
        x0_2(11, WatcherCallback(1, watcher)).onSuccess(null)
        assertTrue(watcher.receiverRegistered)
        // The retriever ends with one message or its five-minute timeout; the next page starts it again.
        receiver.onReceive(activity, Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.TIMEOUT)))
        assertFalse(watcher.receiverRegistered)
        // Sets up a watcher whose flag is set while its receiver is gone.
        x0_2(11, WatcherCallback(1, watcher)).onSuccess(null)
        watcher.unregisterOtpReceiver()
        watcher.receiverRegistered = true
        // With the flag set, the page finish skips setup, so no receiver is registered again.
        client.onPageFinished(webView, "https://app.example/")
        assertTrue(smsReceivers().isEmpty())
    }
}
