// Stand-in for material's timepicker ChipTextInputComboView under an obfuscated name.
package com.google.android.material.timepicker;

public final class e_2 {
    public int updates;

    // Refreshes the view.
    public void m() {
        updates++;
    }
}
