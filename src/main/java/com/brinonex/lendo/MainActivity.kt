/*
 * Hosts the app's web content in one WebView behind a launch overlay. onCreate sets up the splash
 * first: two BooleanRef flags go to two delayed runnables, an animator listener and a failure
 * callback, and hideSplashWhenReady hides the overlay only when both flags are true. It then
 * clears cached web data after a version change and configures the WebView with a JavaScript
 * bridge and helper objects that several clients share. Last, it hands the callback that opens the
 * first page to a version check. Deep links that arrive later come in through onNewIntent and go
 * to authNavigator.
 */
package com.brinonex.lendo

import a6.AuthCallback
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.d_2
import androidx.activity.e_2
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.mainthread.CallbackDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.measurement.NotificationPermissionRequester
import com.google.firebase.messaging.FirebaseMessaging
import gd.PushTokenHandler
import auth.AuthNavigator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bridge.AppBridge
import app.bridge.FlagAnimatorListener
import app.bridge.FlagResultCallback
import app.bridge.FlagSwapRunnable
import app.bridge.SplashAnimator
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.deeplink.DeepLinkHandler
import app.filechooser.WebViewFileChooser
import app.loading.LoadingIndicator
import app.update.NavigationHelper
import app.update.UpdateChecker
import app.download.AppDownloadListener
import app.download.BuildEnvironment
import app.download.MainWebViewClient
import app.download.OtpWatcher
import app.download.UrlUtils
import app.download.WebViewChromeClient
import watch.WatcherHolder

/**
 * The lateinit fields are assigned only in onCreate, so onDestroy and onNewIntent depend on
 * onCreate having run first.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    private lateinit var loadingOverlay: View
    private lateinit var versionChecker: UpdateChecker
    lateinit var authNavigator: AuthNavigator
    private lateinit var notificationPermissionRequester: NotificationPermissionRequester
    private lateinit var smsOtpRetriever: OtpWatcher
    /**
     * This one instance goes to both WatcherHolder and the chrome client, so both refer to the
     * same chooser.
     */
    private val fileChooserHelper = WebViewFileChooser(this)
    private val pushTokenHandler = PushTokenHandler(26)
    /**
     * onDestroy clears every callback still pending here, so the splash runnables cannot touch
     * views after the activity is destroyed.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    lateinit var deepLinkHandler: DeepLinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate for the themed launch screen
        // to take effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val launchSplashOverlay = findViewById<View>(R.id.launchSplashOverlay)
        val splashAnimation = findViewById<LottieAnimationView>(R.id.splashAnimation)
        val splashFirstFrame = findViewById<View>(R.id.splashFirstFrame)
        // Both flags start false and are shared by reference, so every holder sees the others'
        // writes.
        val animationDone = Ref.BooleanRef()
        val splashFadeOutDone = Ref.BooleanRef()

        // The 4200 ms runnable below gets the same flags in the opposite order, with 1 instead of
        // 0 as its last argument.
        splashHandler.postDelayed(FlagSwapRunnable(splashFadeOutDone, animationDone, launchSplashOverlay, 0), 2000)

        // With a repeat count of 0 the animation plays once and reaches an end instead of looping.
        splashAnimation.repeatCount = 0

        splashAnimation.addAnimatorListener(FlagAnimatorListener(animationDone, splashFadeOutDone, launchSplashOverlay))

        val splashAnimator = SplashAnimator(splashAnimation, splashFirstFrame)

        splashAnimation.addLottieOnCompositionLoadedListener(splashAnimator)

        // The failure callback gets the same flags and overlay as the animator listener.
        splashAnimation.setFailureListener(FlagResultCallback(animationDone, splashFadeOutDone, launchSplashOverlay))

        splashAnimation.post(d_2(14, splashAnimation))

        // The view's queue runs posted tasks in order, so playback starts after the task posted
        // just above.
        splashAnimation.post { splashAnimation.playAnimation() }

        splashHandler.postDelayed(FlagSwapRunnable(animationDone, splashFadeOutDone, launchSplashOverlay, 1), 4200)
        loadingOverlay = findViewById(R.id.loadingOverlay)
        webView = findViewById(R.id.webview)

        versionChecker = UpdateChecker(this, lifecycleScope, 10, false)
        deepLinkHandler = DeepLinkHandler(this)

        val navigationHelper = NavigationHelper(this)

        authNavigator = AuthNavigator(webView, AuthCallback(26), AuthCallback(22), navigationHelper, lifecycleScope)

        notificationPermissionRequester = NotificationPermissionRequester(this, lifecycleScope)

        smsOtpRetriever = OtpWatcher(this, webView)

        // After an app update, drop the cached web content and cookies
        val cachePrefs = getSharedPreferences("app_cache", MODE_PRIVATE)
        // -1 means nothing is stored yet, so the first launch also counts as a change and clears
        // data.
        val lastVersion = cachePrefs.getInt("last_version", -1)

        // If the lookup fails, -1 makes the check below skip clearing. Example: stored 41 and
        // installed 42 clears and stores 42; on the next launch both are 42 and nothing is
        // cleared.
        val currentVersion = try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            -1
        }

        // This runs before any page is loaded, so the first page never sees the old cache or
        // cookies.
        if (currentVersion != -1 && currentVersion != lastVersion) {
            webView.clearCache(true)
            webView.clearHistory()

            val cookieManager = CookieManager.getInstance()
            // No completion callback is passed; flush persists the removal to storage.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()

            // The new version is stored only after clearing, and apply writes it in the
            // background.
            cachePrefs.edit().putInt("last_version", currentVersion).apply()
        }

        val overlayController = LoadingIndicator(loadingOverlay)
        // WatcherHolder gets the same overlay, deep-link handler and permission requester as the
        // web view client below.
        val webActions = WatcherHolder(
            this,
            webView,
            fileChooserHelper,
            deepLinkHandler,
            overlayController,
            notificationPermissionRequester,
            smsOtpRetriever
        )

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // Exposes the object to page scripts as window.NativeBridge. It is registered before the
        // first load because interfaces take effect on the next page load.
        webView.addJavascriptInterface(AppBridge(this), "NativeBridge")

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // With multiple windows on, requests for a new window go to the chrome client's
        // onCreateWindow and do not load in this view.
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.allowContentAccess = true
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowFileAccess = false
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        // Production pages may never load http resources into https pages; other environments
        // allow it.
        webView.settings.mixedContentMode = if (UrlUtils.CURRENT_ENVIRONMENT == BuildEnvironment.PRODUCTION) {
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        } else {
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        val downloadListener = AppDownloadListener(this, webView)
        // A scale of 0 leaves the initial zoom to the WebView default, which follows the
        // wide-viewport and overview settings above.
        webView.setInitialScale(0)
        webView.webChromeClient = WebViewChromeClient(fileChooserHelper, deepLinkHandler)
        val webPageCallback = CallbackDispatcher(downloadListener, 1, webActions)
        webView.webViewClient = MainWebViewClient(deepLinkHandler, overlayController, notificationPermissionRequester, webPageCallback)

        // This is the same listener instance that was handed to CallbackDispatcher.
        webView.setDownloadListener(downloadListener)
        val root: View = findViewById(R.id.rootContainer)
        // Pads the root by the system-bar insets so content stays clear of the status and
        // navigation bars; the insets are returned unchanged for child views.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Back first steps through the WebView's history and closes the activity only when there
        // is none left.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) webView.goBack() else finish()
        }

        webView.setInitialScale(0)

        // Opens the launch intent's deep link, or the home page, and is handed to checkVersion.
        val onVersionChecked = e_2(1, this)
        // Runs checkVersion in a coroutine on the main thread, the thread WebView calls require.
        versionChecker.scope.launch(Dispatchers.Main) {
            versionChecker.checkVersion(onVersionChecked)
        }

        if (UrlUtils.CURRENT_ENVIRONMENT != BuildEnvironment.PRODUCTION) {
            // Push tokens are fetched only outside production, and the completed task goes to
            // pushTokenHandler.onComplete.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(pushTokenHandler::onComplete)
        }

        // The cast throws ClassCastException if the requester's activity is not a MainActivity.
        val permissionActivity = notificationPermissionRequester.activity as MainActivity
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never show
        // this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(permissionActivity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    permissionActivity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1001
                )
            }
        }
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        smsOtpRetriever.unregisterOtpReceiver()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A null from readDeepLink skips navigation, so intents without a deep link change
        // nothing.
        deepLinkHandler.readDeepLink(intent)?.let(authNavigator::navigate)
    }

    companion object {
        // Hides the launch overlay once both splash flags are set
        @JvmStatic
        fun hideSplashWhenReady(animationDone: Ref.BooleanRef, splashFadeOutDone: Ref.BooleanRef, overlay: View) {
            // Example: if the animation is done but the other flag is still false, the overlay
            // stays; a later call with both true sets GONE, which removes it from layout.
            if (animationDone.element && splashFadeOutDone.element) {
                overlay.visibility = View.GONE
            }
        }
    }
}
