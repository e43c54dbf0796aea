// Stand-in for Play in-app updates (com.google.android.play:app-update): AppUpdateOptions.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    /** No update flow is ever started, so the type is not kept. */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
