package com.dravirio.home;

/**
 * Finishes a bind that had to wait for the launcher to resume.
 */
public final class FinishBindingTask implements Runnable {
    public final MainLauncher launcher;
    public final int kind;

    public FinishBindingTask(MainLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        launcher.onLauncherModelFinished();
    }
}
