package app.loading;

import android.view.View;

/**
 * Holds the loading overlay that MainWebViewClient shows and hides with the page events.
 */
public final class LoadingIndicator {
    public final View progressView;

    public LoadingIndicator(View progressView) {
        this.progressView = progressView;
    }
}
