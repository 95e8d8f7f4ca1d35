// Stand-in for androidx.savedstate's SavedStateProvider under an obfuscated name.
package state;

import android.os.Bundle;

public interface BundleProvider {
    Bundle a();
}
