package com.dravirio.home;

import androidx.lifecycle.Observer;

import com.dravirio.home.shield.data.models.App;

import java.util.List;

/**
 * Keeps the launcher's set of locked packages up to date with the app-lock table.
 */
public final class LockedAppsObserver implements Observer<Object> {
    public final Launcher launcher;

    public LockedAppsObserver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onChanged(Object apps) {
        launcher.lockedPackages.clear();
        for (Object app : (List<?>) apps) {
            launcher.lockedPackages.add(((App) app).getPackageName());
        }
    }
}
