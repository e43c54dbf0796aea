package settings;

import android.content.SharedPreferences;

/**
 * The launcher settings, kept in the launcher preferences.
 */
public final class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
