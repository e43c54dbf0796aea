package com.dravirio.home;

import android.os.SystemClock;
import android.view.Choreographer;

import timber.log.Timber;

/**
 * Logs how long the launcher took from onCreate to its first frame.
 */
public final class FirstFrameCallback implements Choreographer.FrameCallback {
    public final long startTime;

    public FirstFrameCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Timber.f("PERF_TRACE \u25b6 MainLauncher first frame after %dms", SystemClock.uptimeMillis() - startTime);
    }
}
