package com.dravirio.home;

import android.content.Context;
import android.util.MutableInt;

import com.dravirio.home.shortcuts.ShortcutKey;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The loaded home-screen data the model keeps in memory (the same collections as LauncherModel's),
 * and the launcher it binds to.
 */
public class DatabaseHelper {
    public static final Object bgLock = LauncherModel.bgLock;
    public static final LongArrayMap<ItemInfo> itemsIdMap = LauncherModel.bgItemsIdMap;
    public static final ArrayList<ItemInfo> workspaceItems = LauncherModel.bgWorkspaceItems;
    public static final LongArrayMap<FolderInfo> folders = LauncherModel.bgFolders;
    public static final ArrayList<AppWidgetItem> appWidgets = LauncherModel.bgAppWidgets;
    /** How many home-screen items pin each deep shortcut. */
    public static final HashMap<ShortcutKey, MutableInt> pinnedShortcutCounts = new HashMap<>();

    /** The lock the model's in-memory items are changed under. */
    public static final Object DEFAULT = bgLock;

    public final LauncherModel model;

    public DatabaseHelper(LauncherModel model) {
        this.model = model;
    }

    /** task, run while holding lock. */
    public static Runnable wrap(final Object lock, final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    task.run();
                }
            }
        };
    }

    /** Queues a change of the stored workspace on the model's worker. */
    public static void enqueue(Context context, Runnable task) {
        LauncherModel.runOnWorkerThread(task);
    }

    /** The launcher the model binds to, or null. */
    public Object getCallbacks() {
        BindingHost host = model.host;
        return host == null ? null : host.launcherProvider.getLauncher();
    }
}
