/*
 * Produces the Bundle stored for saved state, chosen by kind. Kind 0 snapshots the activity result
 * registry's request codes, keys, launched keys and pending results. Kind 1 returns an empty
 * bundle after moving fragments to created and dispatching ON_STOP. Any other kind returns the
 * target's T() result.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.k0;

import java.util.ArrayList;
import java.util.HashMap;

import state.BundleProvider;
import ui.BaseActivity;

/**
 * Supplies a Bundle for saved state; kind picks the source and target must match it.
 */
public final class f implements BundleProvider {
    public final int kind;

    public final Object target;

    public f(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle a() {
        switch (this.kind) {
            case 0: {
                m_2 activity = (BaseActivity) this.target;
                Bundle bundle = new Bundle();
                androidx.activity.result.f registry = activity.A;
                registry.getClass();
                HashMap map = registry.b;
                // Values and keys are read from the same unmodified HashMap, so the request codes
                // and keys line up position by position.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(map.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(map.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
                // The pending-result bundle is cloned, so later changes to the registry's bundle
                // do not alter the saved copy.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
                return bundle;
            }
            case 1: {
                BaseActivity activity = (BaseActivity) this.target;
                // Repeats until moveToCreated returns false. ON_STOP is sent only after that.
                while (BaseActivity.moveToCreated(activity.getFragments())) {
                }
                activity.fragmentLifecycle.d(androidx.lifecycle.l_2.ON_STOP);
                return new Bundle();
            }
            default:
                return ((k0) this.target).T();
        }
    }
}
