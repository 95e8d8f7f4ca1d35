/*
 * When the splash composition fails, logs the error and calls MainActivity.hideSplashWhenReady
 * with both shared flags already true, so hiding no longer waits on either event.
 */
package app.bridge;

import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.brinonex.lendo.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Lottie failure listener: a splash that cannot play hides at once, without waiting for the 2 s.
 */
public final class FlagResultCallback implements LottieListener<Throwable> {
    public final Ref.BooleanRef animationDone;
    public final Ref.BooleanRef splashFadeOutDone;
    public final View overlay;

    public FlagResultCallback(Ref.BooleanRef animationDone, Ref.BooleanRef splashFadeOutDone, View overlay) {
        this.animationDone = animationDone;
        this.splashFadeOutDone = splashFadeOutDone;
        this.overlay = overlay;
    }

    @Override
    public final void onResult(Throwable error) {
        Log.w("Splash", "Splash animation failed", error);
        this.animationDone.element = true;
        // Both flags are forced true here, unlike a normal animation end, which sets only the
        // animation flag.
        this.splashFadeOutDone.element = true;
        MainActivity.hideSplashWhenReady(this.animationDone, this.splashFadeOutDone, this.overlay);
    }
}
