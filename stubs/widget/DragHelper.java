// Stand-in for androidx.customview's ViewDragHelper under an obfuscated name.
package widget;

public final class DragHelper {
    public int remainingSteps;

    // True while the settle animation goes on.
    public boolean continueSettling() {
        if (remainingSteps <= 0) {
            return false;
        }
        remainingSteps--;
        return true;
    }
}
