/*
 * Deferred no-argument actions chosen by kind. One reports an activity as fully drawn. Another
 * routes the launch intent's deep link, or the home URL when there is none, through the auth
 * navigator. The last returns the FirebaseAnalytics instance for the MainActivity held by a
 * Holder.
 */
package androidx.activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brinonex.lendo.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import auth.AuthNavigator;
import core.Holder;
import app.download.UrlUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.BaseActivity;

/**
 * No-argument function picked by kind; target must be the type the matching branch casts it to.
 */
public final class e_2 implements Function0 {
    public final int kind;

    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BaseActivity) this.target).reportFullyDrawn();
                return null;
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                // An unset property raises Kotlin's UninitializedPropertyAccessException instead
                // of a NullPointerException. The throw null that follows is never reached.
                if (mainActivity.deepLinkHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkHandler");
                    throw null;
                }
                String link = mainActivity.deepLinkHandler.readDeepLink(mainActivity.getIntent());
                // With no deep link in the intent, the home URL is used, so navigation happens on
                // every call that reaches this point.
                if (link == null) {
                    link = UrlUtils.HOME_URL;
                }
                AuthNavigator navigator = mainActivity.authNavigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authNavigator");
                    throw null;
                }
                navigator.navigate(link);
                return Unit.INSTANCE;
            }
            // Any other kind returns the analytics instance rather than Unit. target must be a
            // Holder whose owner is a MainActivity.
            default:
                return FirebaseAnalytics.getInstance((MainActivity) ((Holder) this.target).owner);
        }
    }
}
