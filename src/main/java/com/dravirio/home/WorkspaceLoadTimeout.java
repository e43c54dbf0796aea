/*
 * Registers with the pin observer when created and fires once, ten seconds later on the main
 * handler, or sooner if run is called directly. Every run unregisters and cancels the delayed
 * post. The pending flag lets only the first run walk the workspace items with a kind-5
 * LockscreenHost.
 */
package com.dravirio.home;

import android.os.Handler;

import java.util.ArrayList;

public final class WorkspaceLoadTimeout implements Runnable {
    public final ArrayList items;
    public final Handler handler;
    public final PinObserver pinObserver;
    public boolean pending;
    public final Workspace workspace;

    public WorkspaceLoadTimeout(Workspace workspace, ArrayList arrayList, PinObserver pinObserver) {
        this.workspace = workspace;
        this.items = arrayList;
        this.pinObserver = pinObserver;
        this.handler = LauncherApp.mainHandler;
        this.pending = true;
        pinObserver.observers.add(this);
        this.handler.postDelayed(this, 10000L);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.pinObserver.observers.remove(this);
        this.handler.removeCallbacks(this);
        if (this.pending) {
            this.pending = false;
            LockscreenHost lockscreenHost = new LockscreenHost(this, 5);
            this.workspace.mapOverItems(false, lockscreenHost);
        }
    }
}
