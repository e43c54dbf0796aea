/*
 * Trampoline activity for the hide-apps home icon. It logs a click event, opens MainLauncher with
 * the hide-apps view action, and finishes at once, so only the launched screen stays on the back
 * stack.
 */
package com.dravirio.home.shield.ui.activities;

import app.shield.base.ShieldActivity;

import android.content.Intent;
import android.os.Bundle;

import com.dravirio.home.MainLauncher;
import com.dravirio.home.util.AnalyticsUtils;

public final class UtilityHideAppsIconActivity extends ShieldActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtils.trackEventWithOptions("hide_apps_home_icon_clicked", null, 14, null);

        Intent shieldIntent = new Intent(this, MainLauncher.class);
        shieldIntent.setAction("com.applock.launcher.action.VIEW_SHIELD_HIDE_APPS");
        startActivity(shieldIntent);
        finish();
    }
}
