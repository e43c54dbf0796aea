/*
 * Packs a receiver and up to three arguments into untyped fields and, when run, casts them by
 * taskType to perform one action. The actions forward a close to a callback or listener, release a
 * shared resource whose refcount is zero, or bind added items or package changes in the launcher.
 * Others place new items in free workspace cells, reconcile a package's deep shortcuts with the
 * shortcut service, check whether a component's package has activities, store work progress, or
 * handle a menu close and submenu call. Callers must pass objects of exactly the types the chosen
 * case casts to, or run throws ClassCastException.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.LongSparseArray;
import android.util.Pair;

import androidx.work.impl.WorkDatabase;

import com.dravirio.home.AppInfo;
import com.dravirio.home.PageIndicatorManager;
import com.dravirio.home.ShortcutInfo2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

/** Runs one of several tasks, selected by {@code taskType}, on the objects it was created with. */
public final class TaskRunner implements Runnable {
    /**
     * Their meaning depends on taskType: owner is mostly the object acted on and first, second and
     * third its inputs, but case 7 reads the user from owner's d field and case 10 treats third as
     * the future to complete.
     */
    public final Object owner, first, second, third;
    /**
     * Values 0 to 10 each have a case; every other value falls to default, which handles menu
     * items.
     */
    public final int taskType;

    /**
     * Fixes taskType at 9 and stores the page indicator manager as owner, so running it asks
     * whether cn's package has activities for userHandle2 and passes the answer to the manager.
     */
    public TaskRunner(ComponentName cn, com.dravirio.home.Launcher launcher, app.compat.UserHandle2 userHandle2, PageIndicatorManager pageIndicatorManager) {
        this.taskType = 9;
        this.first = cn;
        this.second = launcher;
        this.third = userHandle2;
        this.owner = pageIndicatorManager;
    }

    public TaskRunner(Object owner, Object arg1, Object arg2, Object arg3, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Cases 0 to 2 deliver the same status, progress and metadata triple and differ only
            // in the receiver and, for 2, in marking the request closed first.
            case 0:
                ((CloseCallback) this.owner).onClose((P9.q0_2) this.first, (LayoutIdMap) this.second, (P9.d0_2) this.third);
                break;
            case 1:
                ((ListenerHolder) this.owner).listener.closed((P9.q0_2) this.first, (LayoutIdMap) this.second, (P9.d0_2) this.third);
                break;
            case 2:
                ActiveRequest request = (ActiveRequest) this.owner;
                // The closed flag is set before the listener is called, so code reached from the
                // listener already sees the request as closed.
                request.closed = true;
                request.listener.closed((P9.q0_2) this.first, (LayoutIdMap) this.second, (P9.d0_2) this.third);
                break;
            case 3:
                // Holding the SharedResources monitor, the entry's refcount is checked; only at
                // zero is the resource closed, and a nonzero count leaves the resource and the
                // destroyer untouched.
                synchronized (((SharedResources) this.owner)) {
                    if (((ResourceEntry) this.first).refcount == 0) {
                        // Removal and destroyer shutdown happen whether close succeeds or throws;
                        // when the last instance goes, the destroyer is shut down and set to null,
                        // and any close error is rethrown only after that cleanup.
                        try {
                            ((Resource) this.second).close(this.third);
                            ((SharedResources) this.owner).instances.remove((Resource) this.second);
                            if (((SharedResources) this.owner).instances.isEmpty()) {
                                ((SharedResources) this.owner).destroyer.shutdown();
                                ((SharedResources) this.owner).destroyer = null;
                            }
                        } catch (Throwable th) {
                            ((SharedResources) this.owner).instances.remove((Resource) this.second);
                            if (((SharedResources) this.owner).instances.isEmpty()) {
                                ((SharedResources) this.owner).destroyer.shutdown();
                                ((SharedResources) this.owner).destroyer = null;
                            }
                            throw th;
                        }
                    }
                }
                break;
            case 4:
                ((com.dravirio.home.Launcher) this.owner).bindItemsAdded((ArrayList) this.first, (ArrayList) this.second, (app.compat.UserHandle2) this.third);
                break;
            case 5:
                ((com.dravirio.home.Launcher) this.owner).bindPackageChanges((HashSet) this.first, (HashSet) this.second, (app.compat.UserHandle2) this.third);
                break;
            case 6:
                // addedItems gathers every item actually placed, screenIds only the screens
                // created during this run, and shortcutIdsForItem caches, per user, the intent
                // URIs of shortcuts already stored.
                ArrayList addedItems = new ArrayList();
                ArrayList screenIds = new ArrayList();
                HashMap shortcutIdsForItem = new HashMap();
                ArrayList allScreenIds = com.dravirio.home.DatabaseHelper.loadWorkspaceScreens((Context) this.first);
                for (com.dravirio.home.AppItem launcherInfo : (ArrayList<com.dravirio.home.AppItem>) this.second) {
                    // Skip shortcuts whose intent is already on the workspace for the same user.
                    if (launcherInfo instanceof ShortcutInfo2) {
                        // A user's cache entry is filled on first need by scanning all stored
                        // items; each shortcut of that user contributes its alternateIntent's URI,
                        // or its intent's when no alternate is set.
                        Set shortcutUrisForUser = (Set) shortcutIdsForItem.get(launcherInfo.user);
                        if (shortcutUrisForUser == null) {
                            app.compat.UserHandle2 userHandle = launcherInfo.user;
                            HashSet hashSet = new HashSet();
                            Iterator it = ((ArrayList) com.dravirio.home.DatabaseHelper.getAllItems()).iterator();
                            while (it.hasNext()) {
                                com.dravirio.home.AppItem item = (com.dravirio.home.AppItem) it.next();
                                if (item instanceof ShortcutInfo2) {
                                    ShortcutInfo2 shortcut = (ShortcutInfo2) item;
                                    Intent intent = shortcut.alternateIntent;
                                    if (intent == null) {
                                        intent = shortcut.intent;
                                    }
                                    if (intent != null && shortcut.user.equals(userHandle)) {
                                        hashSet.add(intent.toUri(0));
                                    }
                                }
                            }
                            shortcutIdsForItem.put(launcherInfo.user, hashSet);
                            shortcutUrisForUser = hashSet;
                        }
                        Intent p = ((ShortcutInfo2) launcherInfo).intent;
                        String withPackage;
                        String withoutPackage;
                        // The URIs with and without an explicit package are both built, so a match
                        // stored in either form counts as a duplicate. Example: an intent with
                        // component pkg/.Main and no package gives withoutPackage as its own URI
                        // and withPackage as a copy with package pkg set. With no component, both
                        // are the same URI.
                        if (p.getComponent() != null) {
                            String packageName = p.getComponent().getPackageName();
                            if (p.getPackage() != null) {
                                withPackage = p.toUri(0);
                                withoutPackage = new Intent(p).setPackage(null).toUri(0);
                            } else {
                                withPackage = new Intent(p).setPackage(packageName).toUri(0);
                                withoutPackage = p.toUri(0);
                            }
                        } else {
                            withPackage = p.toUri(0);
                            withoutPackage = p.toUri(0);
                        }
                        if (shortcutUrisForUser.contains(withPackage) || shortcutUrisForUser.contains(withoutPackage)) {
                            continue;
                        }
                    }
                    // The per-screen map is rebuilt from getAllItems for every item being added,
                    // keeping only items in container -100 and grouping them by screenId.
                    LongSparseArray workspaceItems = new LongSparseArray();
                    String tag = app.util.AppConstants.TAG;
                    for (com.dravirio.home.AppItem item : (ArrayList<com.dravirio.home.AppItem>) com.dravirio.home.DatabaseHelper.getAllItems()) {
                        if (item.container == -100L) {
                            ArrayList screenItems = (ArrayList) workspaceItems.get(item.screenId);
                            if (screenItems == null) {
                                screenItems = new ArrayList();
                                workspaceItems.put(item.screenId, screenItems);
                            }
                            screenItems.add(item);
                        }
                    }
                    // Look for a free cell, starting after the first screen when there is one.
                    int[] cell = new int[2];
                    int sz = allScreenIds.size();
                    // startIndex is 1 whenever a screen exists, and the loop below also starts at
                    // 1, so the screen at index 0 is never offered. Example: with screens [10, 11,
                    // 12], screen 11 is tried first and the loop then tries 11 and 12. With only
                    // [10], nothing is tried and a new screen is made. With none, screenId starts
                    // at 0 and found is false.
                    int startIndex = !allScreenIds.isEmpty() ? 1 : 0;
                    long screenId;
                    boolean found;
                    if (startIndex < sz) {
                        screenId = (Long) allScreenIds.get(startIndex);
                        found = com.dravirio.home.DatabaseHelper.findVacantCell((ArrayList) workspaceItems.get(screenId), cell);
                    } else {
                        screenId = 0L;
                        found = false;
                    }
                    if (!found) {
                        for (int i = 1; i < sz; i++) {
                            screenId = (Long) allScreenIds.get(i);
                            if (com.dravirio.home.DatabaseHelper.findVacantCell((ArrayList) workspaceItems.get(screenId), cell)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        // When no existing screen has room, a new id comes from the settings
                        // provider's generate_new_screen_id call and is added to both allScreenIds
                        // and screenIds. If findVacantCell still fails on it, the task throws, so
                        // the screen list is not saved and no placed items are bound.
                        screenId = com.dravirio.home.SettingsProviderHelper.call(((Context) this.first).getContentResolver(), "generate_new_screen_id").getLong("value");
                        allScreenIds.add(Long.valueOf(screenId));
                        screenIds.add(Long.valueOf(screenId));
                        if (!com.dravirio.home.DatabaseHelper.findVacantCell((ArrayList) workspaceItems.get(screenId), cell)) {
                            throw new RuntimeException("Can't find space to add the item");
                        }
                    }
                    // cell holds the x and y that findVacantCell wrote for the chosen screen, used
                    // as the position passed to addItemToDatabase.
                    Pair placement = Pair.create(Long.valueOf(screenId), cell);
                    long longValue = ((Long) placement.first).longValue();
                    int[] cellXY = (int[]) placement.second;
                    // Shortcuts and folders are stored as they are, an AppInfo is first turned
                    // into a shortcut with makeShortcut, and any other type throws before anything
                    // is written for it.
                    if (!(launcherInfo instanceof ShortcutInfo2) && !(launcherInfo instanceof com.dravirio.home.FolderInfo)) {
                        if (launcherInfo instanceof AppInfo) {
                            launcherInfo = ((AppInfo) launcherInfo).makeShortcut();
                        } else {
                            throw new RuntimeException("Unexpected info type");
                        }
                    }
                    com.dravirio.home.DatabaseHelper.addItemToDatabase((Context) this.first, launcherInfo, -100L, longValue, cellXY[0], cellXY[1]);
                    addedItems.add(launcherInfo);
                }
                // The screen list is saved even when nothing was added, while the main-thread bind
                // is posted only when at least one item was placed, carrying the added items and
                // the new screen ids.
                com.dravirio.home.DatabaseHelper.saveWorkspaceScreens((Context) this.first, allScreenIds);
                if (!addedItems.isEmpty()) {
                    ((com.dravirio.home.DatabaseHelper) this.owner).runOnMainThread(new app.listeners.ScanRunnable(this, addedItems, 19, screenIds));
                    break;
                }
                break;
            case 7:
                androidx.recyclerview.widget.g_2 holder = (androidx.recyclerview.widget.g_2) this.owner;
                com.dravirio.home.ModelCallbacks currentCallbacks = ((com.dravirio.home.DatabaseHelper) holder.e).getCallbacks();
                com.dravirio.home.ModelCallbacks callbacks = (com.dravirio.home.ModelCallbacks) this.first;
                // Binds only when the callbacks captured in first are still the model's current
                // callbacks and not null; if they were replaced, the changes are dropped.
                if (callbacks == currentCallbacks && currentCallbacks != null) {
                    ((com.dravirio.home.Launcher) callbacks).bindPackageChanges((HashSet) this.second, (HashSet) this.third, (app.compat.UserHandle2) holder.d);
                    break;
                }
                break;
            case 8:
                com.dravirio.home.DatabaseHelper databaseHelper = (com.dravirio.home.DatabaseHelper) this.owner;
                Timber.a("onShortcutsChanged");
                ArrayList removedItems = new ArrayList();
                // Collects the deep shortcuts (itemType 6) whose intent package equals first and
                // whose user equals third, keyed by their shortcut_id extra; several items can
                // share one id.
                app.collection.ItemMap packageUserToItemsMap = new app.collection.ItemMap((byte) 0, 2);
                for (int i4 = 0; i4 < com.dravirio.home.DatabaseHelper.itemsIdMap.size(); i4++) {
                    com.dravirio.home.AppItem itemInfo = (com.dravirio.home.AppItem) com.dravirio.home.DatabaseHelper.itemsIdMap.valueAt(i4);
                    if (itemInfo.itemType == 6) {
                        ShortcutInfo2 shortcutItem = (ShortcutInfo2) itemInfo;
                        if (shortcutItem.getIntent().getPackage().equals((String) this.first) && shortcutItem.user.equals((app.compat.UserHandle2) this.third)) {
                            String id = shortcutItem.itemType == 6 ? shortcutItem.getIntent().getStringExtra("shortcut_id") : null;
                            ArrayList existing = (ArrayList) packageUserToItemsMap.get(id);
                            if (existing == null) {
                                ArrayList newList = new ArrayList();
                                newList.add(shortcutItem);
                                packageUserToItemsMap.put(id, newList);
                            } else {
                                existing.add(shortcutItem);
                            }
                        }
                    }
                }
                // ensureInitialized runs before AppBootstrap.context is read, and that context is
                // then used for the shortcut updates and the delete.
                com.dravirio.home.AppBootstrap.ensureInitialized();
                Context context = com.dravirio.home.AppBootstrap.context;
                ArrayList updatedItems = new ArrayList();
                // The service is queried once for all collected ids. Each returned id is removed
                // from the map, and its items are refreshed if the shortcut is still pinned or
                // marked for removal if not.
                if (!packageUserToItemsMap.isEmpty()) {
                    app.shortcuts.ShortcutController shortcutController = databaseHelper.shortcutController;
                    ArrayList allShortcutIds = new ArrayList(packageUserToItemsMap.keySet());
                    for (com.dravirio.home.shortcuts.ShortcutsEntry entry : (List<com.dravirio.home.shortcuts.ShortcutsEntry>) shortcutController.queryShortcuts(11, (String) this.first, null, allShortcutIds, (app.compat.UserHandle2) this.third)) {
                        List items = (List) packageUserToItemsMap.remove(entry.shortcutInfo.getId());
                        if (!entry.shortcutInfo.isPinned()) {
                            removedItems.addAll(items);
                        } else {
                            for (ShortcutInfo2 info5 : (List<ShortcutInfo2>) items) {
                                info5.updateFromDeepShortcut(entry, context);
                                updatedItems.add(info5);
                            }
                        }
                    }
                }
                // Ids the query did not return are still in the map, so their items are removed as
                // well. Example: stored ids a, b and c with a result of a pinned and b unpinned
                // give updated items for a and removed items for b and c.
                Iterator remaining = packageUserToItemsMap.keySet().iterator();
                while (remaining.hasNext()) {
                    String key = (String) remaining.next();
                    removedItems.addAll((Collection) packageUserToItemsMap.get(key));
                }
                // Updated and removed items are bound before the removed ones are deleted from the
                // database, and package items are updated with second only after that, followed by
                // onShortcutsUpdated.
                databaseHelper.bindUpdatedShortcuts(updatedItems, removedItems, (app.compat.UserHandle2) this.third);
                if (!removedItems.isEmpty()) {
                    com.dravirio.home.DatabaseHelper.deleteItemsFromDatabase(context, removedItems);
                }
                com.dravirio.home.DatabaseHelper.updatePackageItems(databaseHelper, (String) this.first, (app.compat.UserHandle2) this.third, (ArrayList) this.second);
                databaseHelper.onShortcutsUpdated();
                break;
            case 9:
                String componentPackage = ((ComponentName) this.first).getPackageName();
                // empty is true when no activities are listed for the component's package and
                // user, and that value is what the manager receives.
                boolean empty = app.compat.LauncherAppsHelper.getInstance((com.dravirio.home.Launcher) this.second).getActivityList(componentPackage, (app.compat.UserHandle2) this.third).isEmpty();
                PageIndicatorManager manager = (PageIndicatorManager) this.owner;
                manager.setActivityListEmpty(empty);
                break;
            case 10:
                k1.j_2 progressFuture = (k1.j_2) this.third;
                UUID workId = (UUID) this.first;
                String workIdString = workId.toString();
                Z0.u_2 logger = Z0.u_2.i();
                String updaterTag = j1.p_2.c;
                workId.toString();
                Z0.j_2 progressData = (Z0.j_2) this.second;
                Objects.toString(progressData);
                logger.c();
                WorkDatabase database = ((j1.p_2) this.owner).a;
                // f() in the finally block runs on every path, while i() is reached only after the
                // future has been completed with null.
                database.c();
                try {
                    try {
                        i1.h_2 workSpec = database.o().o(workIdString);
                        // A missing spec is thrown here but caught below, so it fails the future
                        // instead of reaching the caller.
                        if (workSpec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Progress is written only while the spec is RUNNING; in any other state a
                        // warning is logged and the future still succeeds.
                        if (workSpec.b == Z0.G_2.RUNNING) {
                            database.n().j(new i1.e_2(workIdString, progressData));
                        } else {
                            Z0.u_2.i().l(updaterTag, "Ignoring setProgressAsync(...). WorkSpec (" + workIdString + ") is not in a RUNNING state.");
                        }
                        progressFuture.j(null);
                        database.i();
                    } catch (Throwable error) {
                        Z0.u_2.i().g(j1.p_2.c, "Error updating Worker progress", new Throwable[] {error});
                        // Any error from the lookup, the write or the missing spec is logged and
                        // used to fail the future, and i() is skipped.
                        progressFuture.k(error);
                    }
                } finally {
                    database.f();
                }
                break;
            default:
                o.f_2 menuInfo = (o.f_2) this.first;
                // With a non-null first, the z field of the owner's a is true only around the
                // c(false) call on the info's b, then set back to false.
                if (menuInfo != null) {
                    o.e_2 popupCallback = (o.e_2) this.owner;
                    ((o.g_2) popupCallback.a).z = true;
                    menuInfo.b.c(false);
                    ((o.g_2) popupCallback.a).z = false;
                }
                o.o_2 menuItem = (o.o_2) this.second;
                // q is called on third with the item and flag 4 only when the item is enabled and
                // has a submenu.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((o.m_2) this.third).q(menuItem, null, 4);
                }
                break;
        }
    }
}
