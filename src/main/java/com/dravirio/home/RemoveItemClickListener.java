/*
 * Handles a dialog button by mode. Mode 0 treats the payload as a package name: it queues an
 * AppContainer task for the current user through DatabaseHelper, then removes workspace items that
 * match the package and user. Any other mode passes the payload as a View to the launcher's
 * handleView. The payload's type must fit the mode, or the cast throws.
 */
package com.dravirio.home;

import android.content.DialogInterface;
import android.view.View;

import com.dravirio.home.util.UrlReadyListener;

import java.util.HashSet;

import user.UserHandle2;

public final class RemoveItemClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Launcher owner;
    public final Object payload;

    public RemoveItemClickListener(Launcher owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Launcher launcher = owner;
        // The clicked button index i is ignored; only the mode fixed at construction decides the
        // action.
        switch (mode) {
            case 0:
                UserHandle2 current = UserHandle2.current();
                Workspace workspace = launcher.workspace;
                // The set holds just the one package, so the matcher removes only that package's
                // items.
                HashSet<String> toRemoveNight = new HashSet<>(1);
                String str = (String) payload;
                toRemoveNight.add(str);
                final Launcher workspaceLauncher = workspace.launcher;
                AppContainer task = new AppContainer(28, str, current);
                DatabaseHelper.enqueue(workspaceLauncher, DatabaseHelper.wrap(DatabaseHelper.DEFAULT, task));
                workspace.removeItems(new ItemPackageMatcher(toRemoveNight, current));
                break;
            default:
                launcher.handleView((View) payload);
        }
    }
}
