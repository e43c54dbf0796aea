// Stand-in for sentry-android's AppStartMetrics hooks around Application.onCreate: no performance data is kept.
package io.sentry.android.core.performance;

import android.app.Application;

public final class AppStartMetrics {
    private AppStartMetrics() {
    }

    public static void onApplicationCreate(Application application) {
    }

    public static void onApplicationPostCreate(Application application) {
    }
}
