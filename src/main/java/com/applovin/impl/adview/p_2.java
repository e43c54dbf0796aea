package com.applovin.impl.adview;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.MainLauncher;
import com.dravirio.home.util.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

import launcherprefs.LauncherPreferences;

/**
 * Launcher work posted to a handler, chosen by kind: 7 records the activity that resumed last
 * (for the exit reports), 8 sends the first-open event, 9 records when the launcher resumed.
 */
public final class p_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public p_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((LauncherApp) a).getSharedPreferences("exit_monitor_prefs", Context.MODE_PRIVATE).edit()
                        .putString("last_resumed_activity", (String) b).apply();
                return;
            case 8:
                AnalyticsUtils.trackEventInternal("first_open", null, new HashMap<>((Map<String, String>) b), false);
                return;
            case 9:
                SharedPreferences prefs = ((LauncherPreferences) b).preferences;
                prefs.edit().putLong("last_resume_time", System.currentTimeMillis()).apply();
                return;
            default:
        }
    }
}
