package app.bridge;

import android.view.View;

import com.brinonex.lendo.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Splash timer: sets its flag, and for kind 1 (the latest moment) the other one too, then lets
 * the overlay hide when both are set.
 */
public final class FlagSwapRunnable implements Runnable {
    public final Ref.BooleanRef set;
    public final Ref.BooleanRef other;
    public final View overlay;
    public final int kind;

    public FlagSwapRunnable(Ref.BooleanRef set, Ref.BooleanRef other, View overlay, int kind) {
        this.set = set;
        this.other = other;
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.set.element = true;
        if (this.kind == 1) {
            this.other.element = true;
        }
        MainActivity.hideSplashWhenReady(this.set, this.other, this.overlay);
    }
}
