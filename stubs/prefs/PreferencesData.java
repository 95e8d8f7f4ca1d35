// Stand-in for DataStore's MutablePreferences under an obfuscated name.
package prefs;

import java.util.HashMap;
import java.util.Map;

public final class PreferencesData {
    public final Map<String, Object> values = new HashMap<>();

    public void set(String key, Object value) {
        values.put(key, value);
    }
}
