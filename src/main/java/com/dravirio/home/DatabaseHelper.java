package com.dravirio.home;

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

    public final LauncherModel model;

    public DatabaseHelper(LauncherModel model) {
        this.model = model;
    }

    /** The launcher the model binds to, or null. */
    public Object getCallbacks() {
        BindingHost host = model.host;
        return host == null ? null : host.launcherProvider.getLauncher();
    }
}
