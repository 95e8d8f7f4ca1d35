/*
 * Immutable bundle of MainActivity's WebView and helpers, so a single reference carries them all.
 * Every field is final and set only in the constructor, though the objects it points to keep their
 * own mutable state.
 */
package watch;

import android.webkit.WebView;

import app.deeplink.DeepLinkHandler;
import app.download.OtpWatcher;
import app.filechooser.WebViewFileChooser;
import app.loading.LoadingIndicator;

import com.brinonex.lendo.MainActivity;
import com.google.android.gms.internal.measurement.NotificationPermissionRequester;

/**
 * The parts of MainActivity that the page-finished callback works with.
 */
public final class WatcherHolder {
    public final MainActivity activity;
    public final WebView webView;
    public final WebViewFileChooser fileChooser;
    public final DeepLinkHandler deepLinkHandler;
    public final LoadingIndicator loadingIndicator;
    /**
     * Its requestRunning flag marks a permission request in progress.
     */
    public final NotificationPermissionRequester notificationPermissionRequester;
    /**
     * Its receiverRegistered flag is set by WatcherCallback and cleared by RetrievedSmsReceiver.
     */
    public final OtpWatcher watcher;

    public WatcherHolder(MainActivity activity, WebView webView, WebViewFileChooser fileChooser, DeepLinkHandler deepLinkHandler,
                         LoadingIndicator loadingIndicator, NotificationPermissionRequester notificationPermissionRequester, OtpWatcher watcher) {
        this.activity = activity;
        this.webView = webView;
        this.fileChooser = fileChooser;
        this.deepLinkHandler = deepLinkHandler;
        this.loadingIndicator = loadingIndicator;
        this.notificationPermissionRequester = notificationPermissionRequester;
        this.watcher = watcher;
    }
}
