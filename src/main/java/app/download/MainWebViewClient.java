/*
 * Drives the main WebView's page lifecycle and link routing. Page start shows the progress view;
 * page finish or a main-frame error hides it. Page finish also may start the one-time notification
 * permission coroutine in the requester's scope, and it hands the WebView to pageFinishedCallback.
 * shouldOverrideUrlLoading upgrades http to https and leaves script, about, blob and own-host
 * https URLs to the WebView. It sends the app's custom scheme to DeepLinkHandler and opens every
 * other URL outside.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.deeplink.DeepLinkHandler;
import app.loading.LoadingIndicator;
import app.mainthread.CallbackDispatcher;
import app.startup.StartupCoroutine;

import com.google.android.gms.internal.measurement.NotificationPermissionRequester;
import com.brinonex.lendo.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainWebViewClient extends WebViewClient {
    public final DeepLinkHandler deepLinkHandler;
    public final LoadingIndicator loadingState;
    public final NotificationPermissionRequester notificationPermissionRequester;
    public final CallbackDispatcher pageFinishedCallback;

    public MainWebViewClient(DeepLinkHandler deepLinkHandler, LoadingIndicator loadingIndicator, NotificationPermissionRequester notificationPermissionRequester, CallbackDispatcher pageFinishedCallback) {
        this.deepLinkHandler = deepLinkHandler;
        this.loadingState = loadingIndicator;
        this.notificationPermissionRequester = notificationPermissionRequester;
        this.pageFinishedCallback = pageFinishedCallback;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        NotificationPermissionRequester requester = this.notificationPermissionRequester;
        // notif_asked in os_prefs is read on every finished page, so while it is still false a
        // later page can start the request again.
        SharedPreferences sharedPreferences = ((MainActivity) requester.activity).getSharedPreferences("os_prefs", Context.MODE_PRIVATE);
        // Ask for the notification permission once, after the first page has loaded.
        if (!sharedPreferences.getBoolean("notif_asked", false) && !requester.requestRunning) {
            requester.requestRunning = true;
            BuildersKt.launch((LifecycleCoroutineScopeImpl) requester.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new StartupCoroutine(sharedPreferences, requester, null, 3));
        }
        // A null view skips pageFinishedCallback, but the progress view below is still hidden.
        if (webView != null) {
            this.pageFinishedCallback.invoke(webView);
        }
        this.loadingState.progressView.setVisibility(View.GONE);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.loadingState.progressView.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors from subresources such as images or scripts leave the indicator alone; only a
        // failed main-frame load hides it here.
        if (request == null || !request.isForMainFrame()) {
            return;
        }
        this.loadingState.progressView.setVisibility(View.GONE);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Uri url;
        String strUri;
        // Returning false lets the WebView load the request itself.
        if (request == null || (url = request.getUrl()) == null || (strUri = url.toString()) == null) {
            return false;
        }
        String upgradedUrl = UrlUtils.upgradeToHttps(strUri);
        if (UrlUtils.CURRENT_ENVIRONMENT != BuildEnvironment.PRODUCTION) {
            Log.d("WEBVIEW_URL", "Requested URL: " + upgradedUrl);
        }
        // The prefix test ignores case, so JavaScript: or BLOB: are also left to the WebView.
        if (UrlUtils.startsWithIgnoreCase(upgradedUrl, "javascript:") || UrlUtils.startsWithIgnoreCase(upgradedUrl, "about:") || UrlUtils.startsWithIgnoreCase(upgradedUrl, "blob:")) {
            return false;
        }
        // Returning true after the handoff keeps the WebView from trying to load the custom
        // scheme.
        if (UrlUtils.startsWithIgnoreCase(upgradedUrl, "exampleapp://")) {
            this.deepLinkHandler.handleDeepLink(upgradedUrl);
            return true;
        }
        if (UrlUtils.isAppUrl(upgradedUrl)) {
            // Own pages stay in the WebView.
            return false;
        }
        // Anything left, such as other https sites, tel: or mailto:, goes to openExternally, and
        // true stops the WebView from loading it.
        this.deepLinkHandler.openExternally(upgradedUrl);
        return true;
    }
}
