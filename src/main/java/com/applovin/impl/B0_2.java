package com.applovin.impl;

import com.dravirio.home.MainLauncher;
import com.dravirio.home.util.AnalyticsUtils;

import java.util.HashMap;

/**
 * Launcher work run on the launcher's thread pool; kind 1 sends the app-open event, telling
 * whether this is the first resume after the activity was created.
 */
public final class B0_2 implements Runnable {
    public final int kind;
    public final MainLauncher launcher;
    public final boolean flag;

    public B0_2(int kind, MainLauncher launcher, boolean flag) {
        this.kind = kind;
        this.launcher = launcher;
        this.flag = flag;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cold_start", String.valueOf(flag));
        AnalyticsUtils.trackEventInternal("app_open", null, params, false);
    }
}
