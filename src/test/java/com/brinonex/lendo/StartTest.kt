package com.brinonex.lendo

import android.content.Intent
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import app.download.MainWebViewClient
import app.download.WebViewChromeClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartsConfiguredActivity() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertTrue(webView.settings.javaScriptEnabled)
        val shadow = shadowOf(webView)
        assertTrue(shadow.getJavascriptInterface("NativeBridge") is app.bridge.AppBridge)
        assertTrue(shadow.webViewClient is MainWebViewClient)
        assertTrue(shadow.webChromeClient is WebViewChromeClient)
    }
}
