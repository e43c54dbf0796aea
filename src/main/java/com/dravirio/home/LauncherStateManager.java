package com.dravirio.home;

/**
 * Moves the launcher between its states.
 */
public class LauncherStateManager {
    public final Launcher launcher;

    public LauncherStateManager(Launcher launcher) {
        this.launcher = launcher;
    }

    public LauncherState getState() {
        return launcher.state;
    }

    public void goToState(LauncherState state, boolean animated) {
        if (state == LauncherState.APPS) {
            launcher.showAppsView(animated);
        } else {
            launcher.showWorkspace(animated, null);
        }
    }
}
