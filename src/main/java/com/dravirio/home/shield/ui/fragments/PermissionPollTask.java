/*
 * Polls one permission for AppLockPermissionsDialog. Mode 0 checks canDrawOverlays and any other
 * mode checks hasUsageStatsAccess, both as static calls on PermissionViewModel. While the
 * permission is missing a run does nothing, so a repeating schedule keeps checking.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.content.Intent;

import com.dravirio.home.shield.ui.activities.AppLockActivity;

import app.home.flows.PermissionViewModel;

import java.util.TimerTask;

// Once the checked permission is granted, opens the app lock screen and stops this task.
public final class PermissionPollTask extends TimerTask {
    /**
     * 0 selects the overlay check; every other value selects the usage stats check.
     */
    public final int mode;

    public final AppLockPermissionsDialog dialog;

    public PermissionPollTask(AppLockPermissionsDialog appLockPermissionsDialog, int i) {
        this.mode = i;
        this.dialog = appLockPermissionsDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The getViewModel result is discarded; the check itself is static.
                this.dialog.getViewModel();
                if (PermissionViewModel.canDrawOverlays()) {
                    Context context = this.dialog.getContext();
                    // With no context the activity is not started, yet cancel still runs, so
                    // polling stops either way.
                    if (context != null) {
                        Intent intent = new Intent(context, AppLockActivity.class);
                        intent.putExtra("placement", this.dialog.getPlacement());
                        context.startActivity(intent);
                    }
                    cancel();
                    break;
                }
                break;
            default:
                this.dialog.getViewModel();
                if (PermissionViewModel.hasUsageStatsAccess()) {
                    Context context2 = this.dialog.getContext();
                    if (context2 != null) {
                        Intent intent2 = new Intent(context2, AppLockActivity.class);
                        intent2.putExtra("placement", this.dialog.getPlacement());
                        context2.startActivity(intent2);
                    }
                    cancel();
                    break;
                }
                break;
        }
    }
}
