package com.dravirio.home;

/**
 * What the launcher shows: the home screen or the app drawer.
 */
public enum LauncherState {
    WORKSPACE,
    APPS
}
