// Stand-in for androidx.fragment's FragmentManager saved-state provider under an obfuscated name.
package androidx.fragment.app;

import android.os.Bundle;

public final class k0 {
    public final Bundle state = new Bundle();

    // Saves the manager's state.
    public Bundle T() {
        return new Bundle(state);
    }
}
