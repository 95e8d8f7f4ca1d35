// Stand-in for material's SideSheetBehavior, which material 1.4.0 does not have.
package com.google.android.material.sidesheet;

import widget.DragHelper;

public class SideSheetBehavior {
    public DragHelper i;
    // 2 is STATE_SETTLING.
    public int h;

    // Sets the state the sheet has settled in.
    public void w(int state) {
        h = state;
    }
}
