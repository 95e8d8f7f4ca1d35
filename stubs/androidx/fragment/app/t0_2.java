// Stand-in for androidx.fragment's child FragmentManager under an obfuscated name.
package androidx.fragment.app;

import android.os.Bundle;

public final class t0_2 {
    public final State u = new State();

    public static final class State {
        public Bundle restored;

        // Restores the saved state.
        public void d(Bundle bundle) {
            restored = bundle;
        }
    }
}
