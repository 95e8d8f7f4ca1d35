/*
 * Chrome client for the main WebView; it handles popups, the file chooser and console output.
 * onCreateWindow gives each popup a fresh WebView whose PopupWebViewClient routes its navigations
 * through handlePopupUrl. That method follows the same scheme rules as MainWebViewClient, except
 * that own pages load in the opener. onShowFileChooser stores the WebView's callback in the shared
 * WebViewFileChooser and either launches the chooser or asks for the camera permission;
 * FileChooserResultCallback handles both answers.
 */
package app.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import app.deeplink.DeepLinkHandler;
import app.filechooser.WebViewFileChooser;

import com.brinonex.lendo.MainActivity;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewFileChooser fileChooser;
    public final DeepLinkHandler deepLinkHandler;

    public WebViewChromeClient(WebViewFileChooser webViewFileChooser, DeepLinkHandler deepLinkHandler) {
        this.fileChooser = webViewFileChooser;
        this.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Routes a URL requested by a popup window: app links go to the deep link handler, own pages load
     * in {@code view}, anything else is opened outside. Script, blank and blob URLs are left alone.
     */
    public static final boolean handlePopupUrl(WebViewChromeClient client, WebView view, String str) {
        DeepLinkHandler handler = client.deepLinkHandler;
        // The checks use the https form. A true result makes PopupWebViewClient destroy the popup.
        String url = UrlUtils.upgradeToHttps(str);
        if (UrlUtils.CURRENT_ENVIRONMENT != BuildEnvironment.PRODUCTION) {
            Log.d("WEBVIEW_WINDOW", "Requested popup URL: " + url);
        }
        if (!UrlUtils.startsWithIgnoreCase(url, "javascript:") && !UrlUtils.startsWithIgnoreCase(url, "about:")
                && !UrlUtils.startsWithIgnoreCase(url, "blob:")) {
            if (UrlUtils.startsWithIgnoreCase(url, "exampleapp://")) {
                handler.handleDeepLink(url);
                return true;
            }
            if (UrlUtils.isAppUrl(url)) {
                view.loadUrl(url);
                return true;
            }
            handler.openExternally(url);
            return true;
        }
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only LOCAL logs the level, text, source and line. Returning true in every environment
        // marks the message as handled, so the WebView's own console logging is suppressed.
        if (UrlUtils.CURRENT_ENVIRONMENT == BuildEnvironment.LOCAL) {
            Log.d("WebViewConsole", (consoleMessage != null ? consoleMessage.messageLevel() : null) + ": " + (consoleMessage != null ? consoleMessage.message() : null) + " [" + (consoleMessage != null ? consoleMessage.sourceId() : null) + ":" + (consoleMessage != null ? Integer.valueOf(consoleMessage.lineNumber()) : null) + "]");
        }
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Object obj = null;
        // Without a context no popup WebView can be built, so the window request is refused.
        Context context = view != null ? view.getContext() : null;
        if (context == null) {
            return false;
        }
        if (resultMsg != null) {
            Object obj2 = resultMsg.obj;
            // Only a WebViewTransport can carry the new view back; any other payload leaves obj
            // null and the window is refused.
            if (obj2 instanceof WebView.WebViewTransport) {
                obj = obj2;
            }
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) obj;
            if (webViewTransport == null) {
                return false;
            }
            WebView webView = new WebView(context);
            webView.setWebViewClient(new PopupWebViewClient(this, view));
            // The new view has to be set on the transport before sendToTarget delivers the message
            // back to the requesting WebView.
            webViewTransport.setWebView(webView);
            resultMsg.sendToTarget();
            return true;
        }
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WebViewFileChooser chooser = this.fileChooser;
        ValueCallback valueCallback = (ValueCallback) chooser.filePathCallback;
        if (valueCallback != null) {
            // Cancel a request that is still pending.
            valueCallback.onReceiveValue(null);
        }
        // The callback is stored before launching so FileChooserResultCallback can find it when
        // the result or permission answer arrives.
        chooser.filePathCallback = filePathCallback;
        // Without the camera permission, the permission request is
        // launched instead of the chooser.
        if (ContextCompat.checkSelfPermission((MainActivity) chooser.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            chooser.launchChooser(true);
        } else {
            ((ActivityResultLauncher) chooser.permissionLauncher).launch("android.permission.CAMERA");
        }
        // Returning true commits to answering filePathCallback later; FileChooserResultCallback
        // does so, passing null when the pick is canceled.
        return true;
    }
}
