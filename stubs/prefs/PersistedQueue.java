// Stand-in for Firebase Messaging's SharedPreferencesQueue under an obfuscated name.
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PersistedQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    /**
     * Starts empty, while Firebase's queue loads stored items.
     */
    public PersistedQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
