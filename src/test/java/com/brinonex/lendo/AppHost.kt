/*
 * Runs the app in Robolectric against a VersionServer whose versions and update URL come from
 * system properties, optionally launching through a deep link. It then prints the loaded URL,
 * whether the splash overlay is gone, and the message and buttons of any open dialog.
 */
package com.brinonex.lendo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import version.VersionServer
import java.time.Duration

/**
 * The app's host for the start command (see README): starts the stand-in version server, then
 * MyApplication and MainActivity as a phone would, and prints what the user sees.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val server = VersionServer(
            System.getProperty("lendo.latest", "1.0"),
            System.getProperty("lendo.minimum", "1.0"),
            System.getProperty("lendo.updateUrl", "https://app.example/download")
        )
        // This must come before the activity starts, because VersionApiClient reads the property
        // only once, on the first use of its lazy API.
        System.setProperty("lendo.api.url", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val link = System.getProperty("lendo.link")
        // Without lendo.link this is a plain launcher start; with it, a VIEW intent carrying the
        // link as data.
        val intent = if (link == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }.setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Ten seconds of app time, while the version server answers in real time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The 20 ms sleeps add up to about 2 s of real time over the 100 rounds.
            Thread.sleep(20)
        }
        val webView = activity.findViewById<WebView>(R.id.webview)
        val overlay = activity.findViewById<View>(R.id.launchSplashOverlay)
        println("Loaded URL: " + shadowOf(webView).lastLoadedUrl)
        println("Splash overlay: " + if (overlay.visibility == View.GONE) "gone" else "shown")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        if (dialog != null && dialog.isShowing) {
            // AlertDialog hides a button that has no text, so only the buttons the dialog really
            // offers are listed.
            val buttons = listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)
                .mapNotNull { dialog.getButton(it)?.takeIf { b -> b.visibility == View.VISIBLE }?.text }
            println("Dialog: " + dialog.findViewById<TextView>(android.R.id.message)?.text + " " + buttons)
        }
        server.stop()
    }
}
