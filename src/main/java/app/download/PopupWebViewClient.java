/*
 * Routes navigation from a popup WebView that WebViewChromeClient.onCreateWindow creates, using
 * WebViewChromeClient.handlePopupUrl. The request overload and the older string overload share the
 * same routing and the same destroy-on-handled step.
 */
package app.download;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of a popup window: hands each requested URL to the opener and destroys the popup once handled.
 */
public final class PopupWebViewClient extends WebViewClient {
    public final WebViewChromeClient chromeClient;
    /**
     * This is the opener view, where own-site popup URLs are loaded; the webView parameter of the
     * callbacks below is the popup itself.
     */
    public final WebView webView;

    public PopupWebViewClient(WebViewChromeClient webViewChromeClient, WebView webView) {
        this.chromeClient = webViewChromeClient;
        this.webView = webView;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Uri url;
        String strUri;
        if (request == null || (url = request.getUrl()) == null || (strUri = url.toString()) == null) {
            return false;
        }
        boolean handled = WebViewChromeClient.handlePopupUrl(this.chromeClient, this.webView, strUri);
        // Once the URL has been routed elsewhere the popup has no further use and is destroyed.
        // Returning false, for script, about and blob URLs, lets the popup load them itself.
        if (handled && webView != null) {
            webView.destroy();
        }
        return handled;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str == null) {
            return false;
        }
        boolean handled = WebViewChromeClient.handlePopupUrl(this.chromeClient, this.webView, str);
        if (handled && webView != null) {
            webView.destroy();
        }
        return handled;
    }
}
