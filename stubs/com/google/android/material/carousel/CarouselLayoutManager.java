// Stand-in for material's CarouselLayoutManager, which material 1.4.0 does not have.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshes;

    // Refreshes the keylines after a change.
    public void l0() {
        refreshes++;
    }
}
