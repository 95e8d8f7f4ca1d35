/*
 * When the animation ends, sets the done flag and hands both flags and the overlay to
 * MainActivity.hideSplashWhenReady. The flags are Ref.BooleanRef boxes, so the change is seen by
 * every holder of the same box.
 */
package app.bridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.brinonex.lendo.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Marks the splash animation as done when it ends.
 */
public final class FlagAnimatorListener extends AnimatorListenerAdapter {
    public final Ref.BooleanRef animationDone;
    public final Ref.BooleanRef splashFadeOutDone;
    public final View overlay;

    public FlagAnimatorListener(Ref.BooleanRef animationDone, Ref.BooleanRef splashFadeOutDone, View overlay) {
        this.animationDone = animationDone;
        this.splashFadeOutDone = splashFadeOutDone;
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The flag is set before the call so that the check sees it.
        this.animationDone.element = true;
        MainActivity.hideSplashWhenReady(this.animationDone, this.splashFadeOutDone, this.overlay);
    }
}
