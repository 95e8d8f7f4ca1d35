// Stand-in for WorkManager's WorkConstraintsTracker under an obfuscated name.
package constraints;

import app.update.ConcurrentJob;

import core.Spec;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintChecker {
    public final ConcurrentJob trackers;
    public final Object callback;
    private final List<Spec> specs = new ArrayList<>();

    public ConstraintChecker(ConcurrentJob trackers, Object callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    public void updateSpecs(List<Spec> newSpecs) {
        specs.clear();
        specs.addAll(newSpecs);
    }

    // Met unless the tracked spec with this id is constrained.
    public boolean allConstraintsMet(String id) {
        for (Spec spec : specs) {
            if (spec.id.equals(id) && spec.constrained) {
                return false;
            }
        }
        return true;
    }
}
