package com.dravirio.home;

/**
 * The app's build constants, as the Android build generates them.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dravirio.home";
    public static final String VERSION_NAME = "5.0.10";
}
