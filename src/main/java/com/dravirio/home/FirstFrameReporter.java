package com.dravirio.home;

import android.os.SystemClock;
import android.view.Choreographer;

import com.dravirio.home.util.AnalyticsUtils;

import java.util.HashMap;

/**
 * Frame callback that marks the first frame as rendered and reports the
 * time to first frame after resume together with the startup flags.
 */
public final class FirstFrameReporter implements Choreographer.FrameCallback {

    public final Launcher activity;
    public final boolean nudged;
    public final boolean recreated;

    public FirstFrameReporter(Launcher activity, boolean nudged, boolean recreated) {
        this.activity = activity;
        this.nudged = nudged;
        this.recreated = recreated;
    }

    @Override
    public void doFrame(long l) {
        // Set on every frame, before the timing check, so the watchdog stops even when no timing
        // is pending.
        activity.firstFrameRendered = true;

        // Reported at most once per pending flag, because the flag is cleared before reporting.
        if (activity.firstFrameTimingPending) {
            activity.firstFrameTimingPending = false;
            // Uses the uptime clock, so resumeStartTime must come from uptimeMillis too; e.g.
            // resumed at 10000 and drawn at 10350 gives ttff_ms 350.
            long elapsedTimeMillis = SystemClock.uptimeMillis() - activity.resumeStartTime;

            // Report time to first frame and startup flags
            HashMap<String, String> params = new HashMap<>();
            params.put("ttff_ms", Long.toString(elapsedTimeMillis));
            params.put("nudged", nudged ? "1" : "0");
            params.put("recreated", recreated ? "1" : "0");
            params.put("gate_timed_out", activity.drawTimedOut ? "1" : "0");
            AnalyticsUtils.trackEventInternal("launcher_first_frame_after_resume", "resume", params, false);

            // Clear flags - they've been consumed
            activity.sharedPreferences.edit()
                    .putBoolean("nudged_pending", false)
                    .putBoolean("recreated_pending", false)
                    .apply();
        }
    }
}
