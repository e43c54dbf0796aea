package com.dravirio.home.allapps;

import android.content.Intent;
import android.view.View;

/**
 * Starts an activity through the launcher when a view is clicked: kind 0 uses the state's default
 * intent, any other kind uses its search intent when one is set.
 */
public final class AppClickListener implements View.OnClickListener {
    public final int kind;
    public final AllAppsState holder;

    public AppClickListener(AllAppsState allAppsState, int i) {
        this.kind = i;
        this.holder = allAppsState;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AllAppsState allAppsState = this.holder;
                allAppsState.launcher.startActivitySafely(view, allAppsState.defaultIntent, null);
                return;
            default:
                AllAppsState allAppsState2 = this.holder;
                final Intent intent = allAppsState2.searchIntent;
                // A null search intent leaves nothing to open, so the click is ignored.
                if (intent != null) {
                    allAppsState2.launcher.startActivitySafely(view, intent, null);
                    return;
                }
                return;
        }
    }
}
