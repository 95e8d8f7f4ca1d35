// Stand-in for androidx.activity.ComponentActivity under an obfuscated name.
package androidx.activity;

import android.app.Activity;

public class m_2 extends Activity {
    public final androidx.activity.result.f A = new androidx.activity.result.f();
}
