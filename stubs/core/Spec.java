// Stand-in for WorkManager's WorkSpec under an obfuscated name.
package core;

public final class Spec {
    public final String id;
    public final boolean constrained;

    public Spec(String id, boolean constrained) {
        this.id = id;
        this.constrained = constrained;
    }
}
