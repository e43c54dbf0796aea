/*
 * Draw listener that acts only on the first draw it sees: it schedules the launcher's first-draw
 * runnable on the workspace 500 ms later and posts a TaskRunnable wrapping this listener.
 */
package com.dravirio.home;

import android.view.ViewTreeObserver;

import app.ads.TaskRunnable;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Launcher launcher;
    public boolean posted;

    public FirstDrawListener(Launcher launcher) {
        this.launcher = launcher;
        this.posted = false;
    }

    @Override
    public final void onDraw() {
        Launcher launcher = this.launcher;
        // The flag keeps later frames from posting again.
        if (!this.posted) {
            this.posted = true;
            launcher.workspace.postDelayed(launcher.firstDrawRunnable, 500L);
            launcher.workspace.post(new TaskRunnable(this, this, false, 21));
        }
    }
}
