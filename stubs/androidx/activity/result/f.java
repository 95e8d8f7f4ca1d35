// Stand-in for androidx.activity's ActivityResultRegistry under an obfuscated name.
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public final class f {
    // Request code to key.
    public final HashMap<String, Integer> b = new HashMap<>();
    // Keys launched and not yet answered.
    public final ArrayList<String> d = new ArrayList<>();
    // Results that arrived before their callback.
    public final Bundle g = new Bundle();
}
