/*
 * Once Lottie reports the composition loaded, removes the static first-frame view that stood in
 * for the animation until then.
 */
package app.bridge;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/**
 * Hides the static first frame once the animation can draw itself.
 */
public final class SplashAnimator implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView animationView;
    public final View firstFrame;

    public SplashAnimator(LottieAnimationView animationView, View firstFrame) {
        this.animationView = animationView;
        this.firstFrame = firstFrame;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        this.firstFrame.setVisibility(View.GONE);
    }
}
