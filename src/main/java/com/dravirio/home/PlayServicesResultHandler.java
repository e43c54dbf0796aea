package com.dravirio.home;

import android.content.Context;

import timber.log.Timber;

/**
 * Keeps the advertising id Play services answered with.
 */
public final class PlayServicesResultHandler {
    public final MainLauncher launcher;

    public PlayServicesResultHandler(MainLauncher launcher) {
        this.launcher = launcher;
    }

    public void onResult(Object advertisingId) {
        if (advertisingId != null) {
            launcher.getSharedPreferences(LauncherSettingsProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString("advertising_id", advertisingId.toString()).apply();
        }
    }

    public void onError(Exception e) {
        Timber.j(e, "Play services request failed");
    }
}
