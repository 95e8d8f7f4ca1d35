/*
 * Immutable snapshot of a BackEvent: the constructor copies touch coordinates, progress and swipe
 * edge through a_2 once, so later reads never touch the platform object, and toString prints all
 * four values.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public b_2(BackEvent backEvent) {
        // A null event fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        a_2 helper = a_2.a;
        this.touchX = helper.touchX(backEvent);
        this.touchY = helper.touchY(backEvent);
        this.progress = helper.progress(backEvent);
        this.swipeEdge = helper.swipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
