/*
 * Drives MainActivity's WebView clients by hand, through Robolectric shadows. It checks which URLs
 * stay in the WebView and which become external VIEW intents, how popups reach the opener, how
 * incoming links map to app pages, the loading overlay, and back navigation. Calls that post their
 * loads are followed by idling the main looper before the asserts. Intents that started earlier
 * are drained through TestHost.nextViewIntent, so each check sees only the intent it caused.
 */
package com.brinonex.lendo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Builds a fake request in which only the URL and the main-frame flag vary; it is always a GET
     * with a gesture and no redirect.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * One shared host-lookup error, passed for both subresource and main-frame failures.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    /**
     * Runs every task that is due on the main looper, so posted loads take effect before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun routingRules() {
        val activity = TestHost.launch()
        val webView = TestHost.webView(activity)
        val client = shadowOf(webView).webViewClient
        // Drains intents started at launch, such as permission requests, so the null check below
        // sees only what routing started.
        TestHost.nextViewIntent(activity)
        // Own-host pages over http or https, with or without www, and the javascript:, about: and
        // blob: schemes all stay in the WebView: the call returns false and starts nothing.
        for (own in listOf("https://app.example/a", "http://app.example/b", "https://www.app.example/c",
                "javascript:void(0)", "about:blank", "blob:https://app.example/1")) {
            assertFalse(own, client.shouldOverrideUrlLoading(webView, request(own)))
        }
        assertNull(TestHost.nextViewIntent(activity))
        // A foreign host is handled by the client: it returns true and hands the URL to an
        // external VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://other.example/x")))
        assertEquals("https://other.example/x", TestHost.nextViewIntent(activity)?.dataString)
        assertTrue(client.shouldOverrideUrlLoading(webView, request("exampleapp://offers?id=1")))
        idle()
        assertEquals("https://app.example/offers?id=1", shadowOf(webView).lastLoadedUrl)
        assertNull(TestHost.nextViewIntent(activity))
    }

    @Test
    fun popupsAreRoutedToTheOpener() {
        val activity = TestHost.launch()
        val webView = TestHost.webView(activity)
        val transport = webView.WebViewTransport()
        // onCreateWindow reports the new WebView through the transport carried by this message.
        val message = Message.obtain(android.os.Handler(Looper.getMainLooper()), 0, transport)
        assertTrue(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, message))
        val popup = transport.webView
        val popupClient = shadowOf(popup).webViewClient
        // An own-host URL opened in the popup is loaded in the opener WebView, not in the popup.
        assertTrue(popupClient.shouldOverrideUrlLoading(popup, request("https://app.example/popup")))
        assertEquals("https://app.example/popup", shadowOf(webView).lastLoadedUrl)
        TestHost.nextViewIntent(activity)
        // The String overload of shouldOverrideUrlLoading follows the same rule and sends a
        // foreign URL out as a VIEW intent.
        assertTrue(popupClient.shouldOverrideUrlLoading(popup, "https://other.example/p"))
        assertEquals("https://other.example/p", TestHost.nextViewIntent(activity)?.dataString)
        // about:blank is left to the popup itself.
        assertFalse(popupClient.shouldOverrideUrlLoading(popup, request("about:blank")))
    }

    @Test
    fun incomingLinksOpenTheirPage() {
        // The version API answers with no update, so nothing holds back the page load.
        TestHost.status = 200
        TestHost.body = TestHost.answer(update = false, force = false)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://orders/5")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Other apps reach the activity through its intent filters.
        for (target in listOf(link, Intent(link).setData(Uri.parse("https://www.app.example/a")))) {
            assertEquals(MainActivity::class.java.name, org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(target, 0)?.activityInfo?.name)
        }
        link.setClassName(TestHost.launcherIntent().component!!.packageName, MainActivity::class.java.name)
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val activity = controller.get()
        // The first load comes only after the asynchronous version check, so the test waits for
        // it.
        assertTrue(TestHost.runUntil { TestHost.loadedUrl(activity) != null })
        assertEquals("https://app.example/orders/5", TestHost.loadedUrl(activity))
        // A link that arrives at the running activity is upgraded from http to https and loaded.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/cart")))
        idle()
        assertEquals("https://app.example/cart", TestHost.loadedUrl(activity))
    }

    @Test
    fun loadingIndicatorFollowsThePage() {
        val activity = TestHost.launch()
        val webView = TestHost.webView(activity)
        val overlay = activity.findViewById<View>(R.id.loadingOverlay)
        val client: WebViewClient = shadowOf(webView).webViewClient
        // The overlay is shown when a page starts.
        client.onPageStarted(webView, "https://app.example/", null)
        assertEquals(View.VISIBLE, overlay.visibility)
        // A failure on a subresource keeps the overlay up.
        client.onReceivedError(webView, request("https://app.example/logo.png", mainFrame = false), error)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Only a main-frame failure hides it.
        client.onReceivedError(webView, request("https://app.example/"), error)
        assertEquals(View.GONE, overlay.visibility)
        client.onPageStarted(webView, "https://app.example/", null)
        client.onPageFinished(webView, "https://app.example/")
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun backWalksHistoryThenCloses() {
        val activity = TestHost.launch()
        val webView: WebView = TestHost.webView(activity)
        shadowOf(webView).setCanGoBack(true)
        // While the WebView has history, back steps back one page and the activity stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(webView).setCanGoBack(false)
        // With no history left, back finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
