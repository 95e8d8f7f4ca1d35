package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    public final float a;
    public final float b;
    public final float c;
    public final int d;

    /**
     * Copies the four event values once at construction, so later reads and toString never touch
     * the platform event.
     */
    public b_2(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        a_2 helper = a_2.a;
        float touchX = helper.d(backEvent);
        float touchY = helper.e(backEvent);
        float progress = helper.b(backEvent);
        int swipeEdge = helper.c(backEvent);
        this.a = touchX;
        this.b = touchY;
        this.c = progress;
        this.d = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.a + ", touchY=" + this.b + ", progress=" + this.c + ", swipeEdge=" + this.d + "}";
    }
}
