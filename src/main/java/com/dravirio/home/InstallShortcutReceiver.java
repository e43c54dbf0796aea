package com.dravirio.home;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shortcuts other apps asked to add while the launcher was loading; they are added once it is
 * ready.
 */
public final class InstallShortcutReceiver {
    public static boolean useInstallQueue;
    public static final ArrayList<ShortcutInfo2> installQueue = new ArrayList<>();

    private InstallShortcutReceiver() {
    }

    public static void flushInstallQueue(Context context) {
        Launcher launcher = Launcher.fromContext(context);
        ArrayList<ShortcutInfo2> queued;
        synchronized (installQueue) {
            queued = new ArrayList<>(installQueue);
            installQueue.clear();
        }
        if (launcher == null || queued.isEmpty()) {
            return;
        }
        ArrayList<ItemInfo> added = new ArrayList<>();
        int[] cell = new int[2];
        for (ShortcutInfo2 item : queued) {
            CellLayout layout = launcher.workspace.getScreenWithId(0L);
            if (layout != null && layout.findCellForSpan(cell, 1, 1)) {
                LauncherModel.addItemToDatabase(launcher, item, ItemInfo.CONTAINER_DESKTOP, 0L, cell[0], cell[1]);
                layout.occupied.markCells(cell[0], cell[1], 1, 1, true);
                added.add(item);
            } else {
                synchronized (installQueue) {
                    installQueue.add(item);
                }
            }
        }
        launcher.bindItems(added, 0, added.size(), true);
    }
}
