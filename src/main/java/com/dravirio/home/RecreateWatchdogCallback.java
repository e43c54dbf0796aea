package com.dravirio.home;

import android.view.Choreographer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Frame callback that recreates the activity while its first frame has not
 * been rendered, and gives up after two attempts.
 */
public final class RecreateWatchdogCallback implements Choreographer.FrameCallback {

    public final Launcher activity;

    public RecreateWatchdogCallback(Launcher activity) {
        this.activity = activity;
    }

    @Override
    public void doFrame(long l) {
        // Stops once the first frame has drawn or the activity is going away, so a late callback
        // never recreates a dying activity.
        if (activity.firstFrameRendered || activity.isFinishing() || activity.isDestroyed()) return;

        // Cap the number of recreates.
        activity.recreateAttempts++;
        // Starting from zero, the first pass recreates and the second logs and gives up.
        if (activity.recreateAttempts >= 2) {
            Timber.c("First frame not rendered after %d attempts \u2014 stopping recreate loop to prevent ANR",
                    activity.recreateAttempts);
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            String message = "Watchdog: exhausted " + activity.recreateAttempts +
                    " recreate attempts, continuing as-is";
            // The message goes to the crash log
            crashReporter.log(message);
            return;
        }

        // Flag the pending recreate before recreating
        activity.sharedPreferences.edit().putBoolean("recreated_pending", true).apply();
        // apply() updates the in-memory preferences at once, so the flag is already set when
        // recreate() runs.
        activity.recreate();
    }
}
