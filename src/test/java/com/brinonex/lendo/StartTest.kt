/*
 * Covers startup: the app and activity classes, WebView setup, the version check before the home
 * page, rotation, splash timing, and clearing web data when the version code changes. The version
 * check goes to the TestHost server, whose status, body and query log are shared static state, so
 * tests that rely on them set them first. The splash rules are checked both through a full launch
 * with a controlled Lottie executor and by running the flag runnables and listeners directly on a
 * plain View.
 */
package com.brinonex.lendo

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import app.bridge.FlagAnimatorListener
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import app.bridge.FlagResultCallback
import app.bridge.FlagSwapRunnable
import app.download.MainWebViewClient
import app.download.UrlUtils
import app.download.WebViewChromeClient
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartsConfiguredActivity() {
        val activity = TestHost.launch()
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val webView = TestHost.webView(activity)
        // JavaScript must be on for the NativeBridge interface to be reachable from the page.
        assertTrue(webView.settings.javaScriptEnabled)
        val shadow = shadowOf(webView)
        assertTrue(shadow.getJavascriptInterface("NativeBridge") is app.bridge.AppBridge)
        assertTrue(shadow.webViewClient is MainWebViewClient)
        assertTrue(shadow.webChromeClient is WebViewChromeClient)
    }

    @Test
    fun homePageLoadsAfterVersionCheck() {
        TestHost.status = 200
        TestHost.body = TestHost.answer(update = false, force = false)
        // The query log is shared with every other launch, so it is cleared to count this launch's
        // requests alone.
        TestHost.queries.clear()
        val activity = TestHost.launch()
        assertTrue(TestHost.runUntil { TestHost.loadedUrl(activity) != null })
        assertEquals(UrlUtils.HOME_URL, TestHost.loadedUrl(activity))
        // Exactly one version request, carrying the platform and version, comes before the home
        // page.
        assertEquals(listOf("platform=android&version=1.0"), TestHost.queries)
    }

    @Test
    fun rotationKeepsThePage() {
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, TestHost.launcherIntent()).setup()
        val activity = controller.get()
        assertTrue(TestHost.runUntil { TestHost.loadedUrl(activity) != null })
        val landscape = android.content.res.Configuration(activity.resources.configuration)
        landscape.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE
        landscape.screenWidthDp = activity.resources.configuration.screenHeightDp
        landscape.screenHeightDp = activity.resources.configuration.screenWidthDp
        // Robolectric recreates the activity on a configuration change unless the activity handles
        // that change itself.
        controller.configurationChange(landscape)
        // The same instance afterwards shows that the activity, and with it the loaded WebView,
        // was kept.
        assertTrue(activity === controller.get())
    }

    @Test
    fun splashHidesAfterAnimationAndTwoSeconds() {
        // Runs Lottie's loading on the calling thread, so the composition is ready without waiting
        // on a background thread.
        LottieTask.EXECUTOR = Executor { it.run() }
        val activity = TestHost.launch()
        val overlay = activity.findViewById<View>(R.id.launchSplashOverlay)
        // The Robolectric host never reports its window as shown; a phone does, and Lottie plays then.
        activity.findViewById<View>(R.id.splashAnimation).onVisibilityAggregated(true)
        val looper = shadowOf(android.os.Looper.getMainLooper())
        looper.idleFor(java.time.Duration.ofMillis(1900))
        // At 1.9 s the first-frame image has given way to the animation, but the overlay waits for
        // the two seconds.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.splashFirstFrame).visibility)
        assertEquals(View.VISIBLE, overlay.visibility)
        // By 2.1 s both the animation and the two seconds are done, and the overlay is gone.
        looper.idleFor(java.time.Duration.ofMillis(200))
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun splashFlagRules() {
        val overlay = View(RuntimeEnvironment.getApplication())
        // The 2 s timer alone waits for the animation.
        var animationDone = Ref.BooleanRef()
        var twoSeconds = Ref.BooleanRef()
        // The runnable with mode 0 runs first, and on its own it leaves the overlay visible.
        FlagSwapRunnable(twoSeconds, animationDone, overlay, 0).run()
        assertEquals(View.VISIBLE, overlay.visibility)
        // Once the timer has run, the end of the animation is what hides the overlay.
        FlagAnimatorListener(animationDone, twoSeconds, overlay).onAnimationEnd(null)
        assertEquals(View.GONE, overlay.visibility)
        // The 4.2 s timer hides it on its own.
        overlay.visibility = View.VISIBLE
        animationDone = Ref.BooleanRef()
        twoSeconds = Ref.BooleanRef()
        FlagSwapRunnable(animationDone, twoSeconds, overlay, 1).run()
        assertEquals(View.GONE, overlay.visibility)
        // A Lottie failure hides it at once.
        overlay.visibility = View.VISIBLE
        FlagResultCallback(Ref.BooleanRef(), Ref.BooleanRef(), overlay).onResult(RuntimeException("bad json"))
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun newVersionCodeClearsWebData() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_cache", Context.MODE_PRIVATE)
        // commit() writes at once, so the launch below reads the old version code 0.
        prefs.edit().putInt("last_version", 0).commit()
        val updated = shadowOf(TestHost.webView(TestHost.launch()))
        // A stored code that differs from the current one clears both the cache and the history.
        assertTrue(updated.wasClearCacheCalled())
        assertTrue(updated.wasClearHistoryCalled())
        // The current version code 1 is stored for the next launch.
        assertEquals(1, prefs.getInt("last_version", -1))
        // The same version code again keeps the cache.
        assertFalse(shadowOf(TestHost.webView(TestHost.launch())).wasClearCacheCalled())
    }
}
