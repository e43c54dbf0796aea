package modules;

import android.content.Context;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.LauncherSettingsProvider;

import settings.SettingsStore;

/**
 * Provides the launcher settings.
 */
public final class SettingsModule {
    public SettingsStore provideSettingsStore() {
        return new SettingsStore(LauncherApp.instance.getSharedPreferences(LauncherSettingsProvider.PREFS_NAME, Context.MODE_PRIVATE));
    }
}
