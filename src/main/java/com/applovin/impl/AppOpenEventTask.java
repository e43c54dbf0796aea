package com.applovin.impl;

import com.dravirio.home.MainLauncher;
import com.dravirio.home.util.AnalyticsUtils;

import java.util.HashMap;

/**
 * Launcher work run on the launcher's thread pool; kind 1 sends the app-open event, telling
 * whether this is the first resume after the activity was created.
 */
public final class AppOpenEventTask implements Runnable {
    public final int kind;
    public final MainLauncher launcher;
    public final boolean coldStart;

    public AppOpenEventTask(int kind, MainLauncher launcher, boolean coldStart) {
        this.kind = kind;
        this.launcher = launcher;
        this.coldStart = coldStart;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cold_start", String.valueOf(coldStart));
        AnalyticsUtils.trackEventInternal("app_open", null, params, false);
    }
}
