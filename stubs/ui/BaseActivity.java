// Stand-in for androidx.fragment's FragmentActivity under an obfuscated name.
package ui;

import androidx.activity.m_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.u_2;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends m_2 {
    public final u_2 fragmentLifecycle = new u_2();
    // The lifecycles of the activity's fragments.
    public final List<u_2> fragments = new ArrayList<>();

    public List<u_2> getFragments() {
        return fragments;
    }

    // Stops every fragment not stopped yet; true when one was moved.
    public static boolean moveToCreated(List<u_2> fragments) {
        boolean moved = false;
        for (u_2 fragment : fragments) {
            if (fragment.state != l_2.ON_STOP) {
                fragment.d(l_2.ON_STOP);
                moved = true;
            }
        }
        return moved;
    }
}
