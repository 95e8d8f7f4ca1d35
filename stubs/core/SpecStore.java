// Stand-in for WorkManager's WorkSpecDao under an obfuscated name.
package core;

import java.util.HashMap;
import java.util.Map;

public final class SpecStore {
    public final Map<String, Spec> specs = new HashMap<>();

    public Spec find(String id) {
        return specs.get(id);
    }
}
