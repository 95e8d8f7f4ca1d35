// Stand-in for androidx.fragment's FragmentActivity under an obfuscated name.
package ui;

import androidx.activity.m_2;
import androidx.lifecycle.u_2;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends m_2 {
    public final u_2 fragmentLifecycle = new u_2();
    public final List<Object> fragments = new ArrayList<>();

    public List<Object> getFragments() {
        return fragments;
    }

    // Moves every fragment not yet at CREATED there; true when one moved.
    public static boolean moveToCreated(List<Object> fragments) {
        boolean moved = false;
        for (Object fragment : fragments) {
            if (fragment instanceof u_2 && ((u_2) fragment).state != androidx.lifecycle.l_2.ON_STOP) {
                ((u_2) fragment).d(androidx.lifecycle.l_2.ON_STOP);
                moved = true;
            }
        }
        return moved;
    }
}
