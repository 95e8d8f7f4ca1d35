package androidx.fragment.app;

import app.download.AppDownloadListener;

import concurrent.ListenableResult;

import work.ConstraintTrackingWorker;
import work.RetryResult;

/**
 * Runnable whose action is chosen by kind: 9 runs the script in payload in the listener's
 * WebView, 15 hands a delegate worker's result to its tracking worker.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public d_2(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (this.kind == 9) {
            ((AppDownloadListener) this.target).getWebView().evaluateJavascript((String) this.payload, null);
            return;
        }
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        synchronized (worker.r) {
            // Constraints that failed meanwhile turn the delegate's result into a retry.
            if (worker.s) {
                worker.t.complete(new RetryResult());
            } else {
                worker.t.complete((ListenableResult) this.payload);
            }
        }
    }
}
