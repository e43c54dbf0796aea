package com.dravirio.home;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

import app.comparators.AppComparator;
import app.iconpack.IconPackManager;
import com.dravirio.home.shortcuts.ShortcutsEntry;
import com.dravirio.home.util.PackageUserKey;
import compat.ActivityInfoCompat;
import compat.LauncherActivityInfoCompat;
import compat.UserManagerCompat;
import shortcuts.ShortcutHelper;
import user.UserHandle2;
import timber.log.Timber;

/**
 * Loads the installed apps and the home-screen items (from the launcher provider, or a default
 * arrangement on first start) on the worker thread, binds them to the launcher on the UI thread,
 * and writes item changes back to the provider.
 */
public class LauncherModel {
    public static final Object bgLock = new Object();
    /** Every loaded item by id. */
    public static final LongArrayMap<ItemInfo> bgItemsIdMap = new LongArrayMap<>();
    /** Items of the desktop and the hotseat (folders included, folder contents not). */
    public static final ArrayList<ItemInfo> bgWorkspaceItems = new ArrayList<>();
    public static final LongArrayMap<FolderInfo> bgFolders = new LongArrayMap<>();
    public static final ArrayList<AppWidgetItem> bgAppWidgets = new ArrayList<>();
    public static final ArrayList<Long> bgWorkspaceScreens = new ArrayList<>();
    public static final ArrayList<DispatchRunnable> deferredRunnables = new ArrayList<>();

    private static LauncherModel instance;
    private static long maxItemId = 0L;

    public final Context context;
    public final ArrayList<AppInfo> allApps = new ArrayList<>();
    public final Handler uiWorker;
    public BindingHost host;
    public final IconCache iconCache;
    /** The apps' icons as last drawn (through the icon pack), stored by PackageBindTask. */
    public final AppLoader appLoader;
    public final UserManagerCompat userManager;
    public final DeepShortcutManager shortcutManager;
    /** Deep-shortcut ids of each app, by package and user. */
    public final HashMap<PackageUserKey, ArrayList<String>> deepShortcutMap = new HashMap<>();

    public LauncherModel(Context context) {
        this.context = context.getApplicationContext();
        this.uiWorker = LauncherApp.mainHandler;
        this.iconCache = new IconCache(this.context);
        this.appLoader = new AppLoader(this.context);
        this.userManager = new UserManagerCompat(this.context);
        this.shortcutManager = new DeepShortcutManager(this.context);
        IntentFilter added = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        added.addDataScheme("package");
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // An update of an installed app is not a new app.
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    onPackageAdded(intent.getData().getSchemeSpecificPart());
                }
            }
        }, added);
    }

    public static synchronized LauncherModel getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LauncherModel(context);
        }
        return instance;
    }

    public static void runOnWorkerThread(Runnable r) {
        LauncherApp.workerHandler.post(r);
    }

    public static void postRunnable(Runnable r) {
        LauncherApp.mainHandler.post(r);
    }

    public static ArrayList<ItemInfo> workspaceItems() {
        synchronized (bgLock) {
            return new ArrayList<>(bgWorkspaceItems);
        }
    }

    public FolderInfo findFolder(long id) {
        synchronized (bgLock) {
            return bgFolders.get(id);
        }
    }

    /** Loads on the worker, then binds to launcher. */
    public void startLoader(final Launcher launcher) {
        final BindingHost bindingHost = new BindingHost(launcher);
        host = bindingHost;
        runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<AppInfo> apps = loadAllApps();
                loadWorkspace(apps);
                final ArrayList<Long> screens;
                final ArrayList<ItemInfo> items;
                synchronized (bgLock) {
                    screens = new ArrayList<>(bgWorkspaceScreens);
                    items = new ArrayList<>(bgWorkspaceItems);
                }
                uiWorker.post(new Runnable() {
                    @Override
                    public void run() {
                        bind(bindingHost, launcher, screens, items, apps);
                    }
                });
                bindIconPack();
            }
        });
    }

    /**
     * With an icon pack applied, the launcher activities' icons are drawn through it and stored, one
     * app a worker turn (PackageBindTask), which then hands the apps to onPackagesUpdated.
     */
    public void bindIconPack() {
        bindIconPack(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The pass for the launcher activities that main resolves to (one package's, for an app installed while running). */
    private void bindIconPack(Intent main) {
        IconPackManager pack = iconCache.iconPack;
        if (pack == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        HashMap<String, PackageInfo> infos = new HashMap<>();
        Stack<ActivityInfoCompat> entries = new Stack<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            try {
                infos.put(info.activityInfo.packageName, pm.getPackageInfo(info.activityInfo.packageName, 0));
                entries.push(new LauncherActivityInfoCompat(context, info));
            } catch (PackageManager.NameNotFoundException e) {
                Timber.h(e, "bindIconPack: %s is gone", info.activityInfo.packageName);
            }
        }
        new PackageBindTask(appLoader, userManager.serialNumberForUser(UserHandle2.current()), infos, entries, pack).schedule();
    }

    /** Shows the apps' new icons in the drawer and on their shortcuts (home screen, hotseat, folders). */
    public void bindIconsChanged(final ArrayList<AppInfo> apps) {
        HashMap<ComponentName, AppInfo> byComponent = new HashMap<>();
        for (AppInfo app : apps) {
            byComponent.put(app.componentName, app);
        }
        ArrayList<ShortcutInfo2> shortcuts = new ArrayList<>();
        synchronized (bgLock) {
            for (int i = 0; i < bgItemsIdMap.size(); i++) {
                ItemInfo item = bgItemsIdMap.valueAt(i);
                AppInfo app = item instanceof ShortcutInfo2 ? byComponent.get(item.targetComponent()) : null;
                if (app != null && app.user.equals(item.user)) {
                    ((ShortcutInfo2) item).iconBitmap = app.icon;
                    shortcuts.add((ShortcutInfo2) item);
                }
            }
        }
        bindUpdatedShortcuts(shortcuts, new ArrayList<ItemInfo>(), null);
        final BindingHost bindingHost = host;
        uiWorker.post(new Runnable() {
            @Override
            public void run() {
                Launcher launcher = bindingHost == null ? null : (Launcher) bindingHost.launcherProvider.getLauncher();
                if (launcher != null) {
                    launcher.bindAppsUpdated(new ArrayList<ItemInfo>(apps));
                }
            }
        });
    }

    /** Shows the updated shortcuts again and removes the deleted ones from the home screen. */
    public void bindUpdatedShortcuts(final ArrayList<ShortcutInfo2> updated, final ArrayList<? extends ItemInfo> removed, UserHandle2 user) {
        final BindingHost bindingHost = host;
        uiWorker.post(new Runnable() {
            @Override
            public void run() {
                Launcher launcher = bindingHost == null ? null : (Launcher) bindingHost.launcherProvider.getLauncher();
                if (launcher == null || launcher.workspace == null) {
                    return;
                }
                for (ShortcutInfo2 info : updated) {
                    // An app in a folder has no view of its own: its folder's preview is drawn again.
                    FolderInfo folder = findFolder(info.container);
                    android.view.View view = launcher.workspace.getViewForTag(folder != null ? folder : info);
                    if (view instanceof BubbleTextView) {
                        ((BubbleTextView) view).applyFromShortcutInfo(info);
                        if (info.container == ItemInfo.CONTAINER_HOTSEAT) {
                            // The hotseat's labels stay hidden, as the launcher makes its icons.
                            ((BubbleTextView) view).setText(null);
                        }
                    } else if (view instanceof com.dravirio.home.folder.FolderIcon) {
                        ((com.dravirio.home.folder.FolderIcon) view).updatePreview();
                    }
                }
                for (ItemInfo info : removed) {
                    launcher.removeItem(null, info, false);
                }
            }
        });
    }

    /** Records the deep-shortcut ids of the given shortcuts under their app and user. */
    public static void updateDeepShortcutMap(LauncherModel model, String packageName, UserHandle2 user, List<ShortcutsEntry> shortcuts) {
        for (ShortcutsEntry entry : shortcuts) {
            PackageUserKey key = new PackageUserKey(entry.shortcutInfo.getPackage(), user);
            ArrayList<String> ids = model.deepShortcutMap.get(key);
            if (ids == null) {
                ids = new ArrayList<>();
                model.deepShortcutMap.put(key, ids);
            }
            ids.add(entry.shortcutInfo.getId());
        }
    }

    /** The launcher reads deepShortcutMap when it shows an app's shortcuts; nothing is bound ahead. */
    public void bindDeepShortcuts() {
        Timber.a("bindDeepShortcuts: %d apps", deepShortcutMap.size());
    }

    /** The titles and icons of the packages' apps are looked up again (their stored icons changed). */
    public void onPackagesUpdated(HashSet<String> packages, UserHandle2 user) {
        for (String packageName : packages) {
            iconCache.load(user, packageName);
        }
    }

    /** The launcher activities of a package installed while running go to the drawer, as a load shows them. */
    public void onPackageAdded(final String packageName) {
        final BindingHost bindingHost = host;
        runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
                final ArrayList<AppInfo> apps = new ArrayList<>();
                for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
                    apps.add(new AppInfo(context, info));
                }
                synchronized (allApps) {
                    allApps.addAll(apps);
                }
                uiWorker.post(new Runnable() {
                    @Override
                    public void run() {
                        Launcher launcher = bindingHost == null ? null : (Launcher) bindingHost.launcherProvider.getLauncher();
                        if (launcher instanceof MainLauncher && !apps.isEmpty()) {
                            ((MainLauncher) launcher).bindAppsAdded(null, null, null, new ArrayList<ItemInfo>(apps));
                        }
                    }
                });
                bindIconPack(main);
            }
        });
    }

    public void unbind(Launcher launcher) {
        if (host != null && host.resolveLauncher(launcher) == launcher) {
            host = null;
        }
    }

    private void bind(BindingHost bindingHost, Launcher launcher, ArrayList<Long> screens,
                      ArrayList<ItemInfo> items, ArrayList<AppInfo> apps) {
        if (bindingHost.resolveLauncher(launcher) == null) {
            return;
        }
        launcher.isBinding = true;
        new BindScreensTask(bindingHost, launcher, screens, 2).run();
        launcher.bindItems(items, 0, items.size(), false);
        new BindScreensTask(bindingHost, launcher, new ArrayList<ItemInfo>(apps), 1).run();
        launcher.finishBindingItems();
        if (launcher instanceof MainLauncher) {
            uiWorker.post(new AppCategoryTask((MainLauncher) launcher, 0));
            // The Shield card (not stored) is added after every bind; the category folders once.
            LauncherApp.prefsHandler.post(new LauncherCallbackTask(bindingHost, 0));
        }
    }

    /** The launcher activities of the installed apps, this launcher's own left out, sorted. */
    public ArrayList<AppInfo> loadAllApps() {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(main, 0);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            if (info.activityInfo == null || context.getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            apps.add(new AppInfo(context, info));
        }
        Collections.sort(apps, new AppComparator());
        synchronized (allApps) {
            allApps.clear();
            allApps.addAll(apps);
        }
        return apps;
    }

    /** Reads the items; with none stored yet, the default arrangement is made and stored. */
    public void loadWorkspace(ArrayList<AppInfo> apps) {
        synchronized (bgLock) {
            bgItemsIdMap.clear();
            bgWorkspaceItems.clear();
            bgFolders.clear();
            bgWorkspaceScreens.clear();
        }
        ContentResolver cr = context.getContentResolver();
        HashMap<String, AppInfo> appsByComponent = new HashMap<>();
        for (AppInfo app : apps) {
            appsByComponent.put(app.componentName.flattenToString(), app);
        }
        ArrayList<ItemInfo> loaded = new ArrayList<>();
        ArrayList<Long> obsolete = new ArrayList<>();
        try (Cursor c = cr.query(FavoritesTable.CONTENT_URI, null, null, null, FavoritesTable.CONTAINER + ", " + FavoritesTable.RANK)) {
            while (c != null && c.moveToNext()) {
                long id = c.getLong(c.getColumnIndexOrThrow(FavoritesTable._ID));
                maxItemId = Math.max(maxItemId, id);
                int itemType = c.getInt(c.getColumnIndexOrThrow(FavoritesTable.ITEM_TYPE));
                ItemInfo item;
                if (itemType == ItemInfo.ITEM_TYPE_FOLDER) {
                    item = new FolderInfo();
                } else {
                    String uri = c.getString(c.getColumnIndexOrThrow(FavoritesTable.INTENT));
                    Intent intent;
                    try {
                        intent = uri == null ? null : Intent.parseUri(uri, 0);
                    } catch (URISyntaxException e) {
                        Timber.j(e, "bad intent in favorites");
                        obsolete.add(id);
                        continue;
                    }
                    AppInfo app = intent == null || intent.getComponent() == null ? null
                            : appsByComponent.get(intent.getComponent().flattenToString());
                    boolean own = app == null && intent != null && intent.getComponent() != null
                            && context.getPackageName().equals(intent.getComponent().getPackageName());
                    if (app == null && !own) {
                        // The app is gone: its icon goes too. This app's own screens (the Shield
                        // shortcuts) are not in apps and stay.
                        obsolete.add(id);
                        continue;
                    }
                    item = own ? ShortcutHelper.makeShortcut(context, intent) : app.makeShortcut();
                }
                item.id = id;
                item.itemType = itemType;
                item.container = c.getLong(c.getColumnIndexOrThrow(FavoritesTable.CONTAINER));
                item.screenId = c.getLong(c.getColumnIndexOrThrow(FavoritesTable.SCREEN));
                item.cellX = c.getInt(c.getColumnIndexOrThrow(FavoritesTable.CELLX));
                item.cellY = c.getInt(c.getColumnIndexOrThrow(FavoritesTable.CELLY));
                item.spanX = c.getInt(c.getColumnIndexOrThrow(FavoritesTable.SPANX));
                item.spanY = c.getInt(c.getColumnIndexOrThrow(FavoritesTable.SPANY));
                item.rank = c.getInt(c.getColumnIndexOrThrow(FavoritesTable.RANK));
                String title = c.getString(c.getColumnIndexOrThrow(FavoritesTable.TITLE));
                if (title != null) {
                    item.title = title;
                }
                loaded.add(item);
            }
        }
        for (Long id : obsolete) {
            cr.delete(FavoritesTable.getContentUri(id), null, null);
        }
        if (loaded.isEmpty()) {
            loaded = makeDefaultLayout(apps);
            for (ItemInfo item : loaded) {
                insertItem(cr, item);
            }
            // Screen 1 starts empty; the category folders are made there.
            ArrayList<Long> defaultScreens = new ArrayList<>();
            defaultScreens.add(0L);
            defaultScreens.add(1L);
            writeScreens(cr, defaultScreens);
        }
        ArrayList<Long> screens = loadScreens(cr);
        synchronized (bgLock) {
            for (ItemInfo item : loaded) {
                bgItemsIdMap.put(item.id, item);
                if (item instanceof FolderInfo) {
                    bgFolders.put(item.id, (FolderInfo) item);
                }
            }
            for (ItemInfo item : loaded) {
                if (item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT) {
                    bgWorkspaceItems.add(item);
                    if (item.container == ItemInfo.CONTAINER_DESKTOP && !screens.contains(item.screenId)) {
                        screens.add(item.screenId);
                    }
                } else {
                    FolderInfo folder = bgFolders.get(item.container);
                    if (folder != null && item instanceof ShortcutInfo2) {
                        folder.contents.add((ShortcutInfo2) item);
                    }
                }
            }
            if (!screens.contains(0L)) {
                screens.add(0, 0L);
            }
            bgWorkspaceScreens.addAll(screens);
        }
    }

    private ArrayList<Long> loadScreens(ContentResolver cr) {
        ArrayList<Long> screens = new ArrayList<>();
        try (Cursor c = cr.query(WorkspaceScreensContract.CONTENT_URI, null, null, null, LauncherSettingsProvider.SCREEN_RANK)) {
            while (c != null && c.moveToNext()) {
                screens.add(c.getLong(c.getColumnIndexOrThrow(FavoritesTable._ID)));
            }
        }
        return screens;
    }

    /**
     * First start: the default-workspace layout is read, then the installed apps not placed by it
     * fill free cells: the first ones the hotseat, the others the desktop pages in rows.
     */
    public ArrayList<ItemInfo> makeDefaultLayout(ArrayList<AppInfo> apps) {
        DeviceProfile dp = new DeviceProfile(context);
        ResolveHost layout = new ResolveHost(context, null, null, context.getResources(),
                R.xml.default_workspace, "favorites");
        layout.loadLayout();
        ArrayList<ItemInfo> items = new ArrayList<>(layout.items);
        java.util.HashSet<String> placed = new java.util.HashSet<>();
        java.util.HashSet<String> taken = new java.util.HashSet<>();
        for (ItemInfo item : items) {
            if (item.targetComponent() != null) {
                placed.add(item.targetComponent().flattenToString());
            }
            taken.add(item.container + "/" + item.screenId + "/" + item.cellX + "/" + item.cellY);
        }
        ArrayList<AppInfo> rest = new ArrayList<>();
        for (AppInfo app : apps) {
            if (!placed.contains(app.componentName.flattenToString())) {
                rest.add(app);
            }
        }
        int hotseatCount = Math.min(dp.numHotseatIcons - 1, rest.size() / 2);
        int index = 0;
        for (int x = 0; x < dp.numHotseatIcons && index < hotseatCount; x++) {
            if (taken.contains(ItemInfo.CONTAINER_HOTSEAT + "/" + x + "/" + x + "/0")) {
                continue;
            }
            ShortcutInfo2 item = rest.get(index++).makeShortcut();
            item.container = ItemInfo.CONTAINER_HOTSEAT;
            item.screenId = x;
            item.cellX = x;
            item.cellY = 0;
            item.id = generateNewItemId();
            items.add(item);
        }
        int perScreen = dp.numColumns * (dp.numRows - 1);
        for (int i = 0; index < rest.size(); i++) {
            long page = i / perScreen;
            // Screen 1 is kept empty for the category folders.
            long screen = page == 0 ? 0 : page + 1;
            int x = (i % perScreen) % dp.numColumns;
            int y = (i % perScreen) / dp.numColumns;
            if (taken.contains(ItemInfo.CONTAINER_DESKTOP + "/" + screen + "/" + x + "/" + y)) {
                continue;
            }
            ShortcutInfo2 item = rest.get(index++).makeShortcut();
            item.container = ItemInfo.CONTAINER_DESKTOP;
            item.screenId = screen;
            item.cellX = x;
            item.cellY = y;
            item.id = generateNewItemId();
            items.add(item);
        }
        return items;
    }

    public static synchronized long generateNewItemId() {
        return ++maxItemId;
    }

    private static void insertItem(ContentResolver cr, ItemInfo item) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        values.put(FavoritesTable._ID, item.id);
        cr.insert(FavoritesTable.CONTENT_URI, values);
    }

    // Writes, run on the worker in the order they are made.

    /** Gives item (and a folder's contents) an id and stores it at the given place. */
    public static void addItemToDatabase(Context context, final ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        item.id = generateNewItemId();
        final ArrayList<ItemInfo> rows = new ArrayList<>();
        rows.add(item);
        if (item instanceof FolderInfo) {
            for (ShortcutInfo2 child : ((FolderInfo) item).contents) {
                child.container = item.id;
                child.screenId = 0;
                child.cellX = child.rank;
                child.cellY = 0;
                child.id = generateNewItemId();
                rows.add(child);
            }
        }
        synchronized (bgLock) {
            for (ItemInfo row : rows) {
                bgItemsIdMap.put(row.id, row);
            }
            if (container == ItemInfo.CONTAINER_DESKTOP || container == ItemInfo.CONTAINER_HOTSEAT) {
                bgWorkspaceItems.add(item);
            }
            if (item instanceof FolderInfo) {
                bgFolders.put(item.id, (FolderInfo) item);
            }
        }
        final ContentResolver cr = context.getContentResolver();
        runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                for (ItemInfo row : rows) {
                    insertItem(cr, row);
                }
            }
        });
    }

    public static void moveItemInDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        final ContentValues values = new ContentValues();
        values.put(FavoritesTable.CONTAINER, container);
        values.put(FavoritesTable.SCREEN, screenId);
        values.put(FavoritesTable.CELLX, cellX);
        values.put(FavoritesTable.CELLY, cellY);
        values.put(FavoritesTable.RANK, item.rank);
        final Uri uri = FavoritesTable.getContentUri(item.id);
        final ContentResolver cr = context.getContentResolver();
        runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                cr.update(uri, values, null, null);
            }
        });
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(item);
        deleteItemsFromDatabase(context, items);
    }

    public static void deleteItemsFromDatabase(Context context, final ArrayList<? extends ItemInfo> items) {
        synchronized (bgLock) {
            for (ItemInfo item : items) {
                bgItemsIdMap.remove(item.id);
                bgWorkspaceItems.remove(item);
            }
        }
        final ContentResolver cr = context.getContentResolver();
        runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                for (ItemInfo item : items) {
                    cr.delete(FavoritesTable.getContentUri(item.id), null, null);
                }
            }
        });
    }

    public static void deleteFolderAndContentsFromDatabase(Context context, final FolderInfo folder) {
        synchronized (bgLock) {
            bgItemsIdMap.remove(folder.id);
            bgFolders.remove(folder.id);
            bgWorkspaceItems.remove(folder);
            for (ShortcutInfo2 child : folder.contents) {
                bgItemsIdMap.remove(child.id);
            }
        }
        final ContentResolver cr = context.getContentResolver();
        runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                cr.delete(FavoritesTable.getContentUri(folder.id), null, null);
                cr.delete(FavoritesTable.CONTENT_URI, FavoritesTable.CONTAINER + "=?",
                        new String[]{String.valueOf(folder.id)});
            }
        });
    }

    /** Stores the order of the regular screens. */
    public static void updateWorkspaceScreenOrder(Context context, ArrayList<Long> screens) {
        final ArrayList<Long> order = new ArrayList<>();
        for (Long id : screens) {
            if (id != null && id >= 0) {
                order.add(id);
            }
        }
        synchronized (bgLock) {
            bgWorkspaceScreens.clear();
            bgWorkspaceScreens.addAll(order);
        }
        final ContentResolver cr = context.getContentResolver();
        runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                writeScreens(cr, order);
            }
        });
    }

    private static void writeScreens(ContentResolver cr, ArrayList<Long> order) {
        cr.delete(WorkspaceScreensContract.CONTENT_URI, null, null);
        for (int rank = 0; rank < order.size(); rank++) {
            ContentValues values = new ContentValues();
            values.put(FavoritesTable._ID, order.get(rank));
            values.put(LauncherSettingsProvider.SCREEN_RANK, rank);
            cr.insert(WorkspaceScreensContract.CONTENT_URI, values);
        }
    }

    public static void bindScreens(Launcher launcher, ArrayList<Long> screens) {
        updateWorkspaceScreenOrder(launcher, screens);
    }
}
