/*
 * State transition built with 0.3f whose onStart only reads the launcher's user-event dispatcher,
 * throwing if it is null, and samples uptime without keeping it.
 */
package com.dravirio.home;

import android.os.SystemClock;

public final class UptimeSampler extends AbstractStateTransition {
    public final AnimationController host;

    public UptimeSampler(AnimationController host) {
        super(0.3f);
        this.host = host;
    }

    @Override
    public final void onStart() {
        this.host.launcher.getUserEventDispatcher().getClass();
        SystemClock.uptimeMillis();
    }
}
