// Stand-in for androidx.fragment's Fragment under an obfuscated name.
package androidx.fragment.app;

import android.os.Bundle;

public class t_2 {
    public final t0_2 d0 = new t0_2();
    public Bundle t;
}
