// Stand-in for a library's DataStore-backed store under an obfuscated name.
package storage;

import prefs.PreferencesData;

public final class PreferenceStore {
    public static final String valueKey = "value";
    public String lastApplied;

    public void applyValue(PreferencesData entry, String key) {
        lastApplied = key;
    }
}
