/*
 * Runnable that runs one deferred Launcher action, picked by the code given at construction. The
 * codes show the workspace with or without animation, refocus, or prebuild each workspace page's
 * layers. Others run deferred work or a stored activity result, show a pending item in the widgets
 * view, or release a locked orientation. Any other code may play the all-apps discovery bounce
 * and, once per launcher, starts observing locked apps in the database.
 */
package com.dravirio.home;

import com.dravirio.home.shield.data.database.ShieldDatabase;
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl;
import com.dravirio.home.widget.WidgetsContainerView;

import app.dao.AppsDao;
import app.dao.AppsQueryCallable;
import androidx.room.RoomSQLiteQuery;
import model.PendingItem;

public final class LauncherTask implements Runnable {
    public final int action;
    public final Launcher launcher;

    public LauncherTask(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                launcher.showWorkspace(true, 500, null);
                return;
            case 1:
                launcher.focusView.requestFocusFromTouch();
                return;
            case 2:
                Workspace workspace = launcher.workspace;

                if (workspace != null) {
                    // Layers are enabled around buildLayer and disabled afterward; building only
                    // happens with a window token because buildLayer needs an attached view.
                    workspace.setLayersEnabled(true);

                    if (workspace.getWindowToken() != null) {
                        int childCount = workspace.getChildCount();

                        for (int i = 0; i < childCount; ++i) {
                            // Every workspace child is cast to CellLayout, so each page must be
                            // one.
                            CellLayout cellLayout = (CellLayout) workspace.getChildAt(i);
                            cellLayout.childContainer.buildLayer();
                        }
                    }

                    workspace.setLayersEnabled(false);
                    break;
                }
                break;
            case 3:
                launcher.runDeferredTask();
                return;
            case 4:
                launcher.handlePendingResult(launcher.pendingActivityResult);
                // Clearing the stored result means it is handled once.
                launcher.pendingActivityResult = null;
                return;
            case 5:
                // The item is read before deferUntilResumed and written back when that call
                // returns true, so it is still there for a later attempt.
                PendingItem pendingActivityInfo = launcher.pendingItem;
                if (launcher.deferUntilResumed(true, launcher.bindPendingItemTask)) {
                    launcher.pendingItem = pendingActivityInfo;
                } else {
                    WidgetsContainerView widgetsContainerView = launcher.widgetsView;
                    if (widgetsContainerView != null && pendingActivityInfo != null) {
                        widgetsContainerView.showPendingItem(pendingActivityInfo);
                        // Cleared only after the widgets view has shown it; with no view or no
                        // item, pendingItem is left as is.
                        launcher.pendingItem = null;
                    }
                }
                return;
            case 6:
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED; the orientation is reset only when one was
                // locked.
                if (-1 != launcher.lockedOrientation) {
                    launcher.lockedOrientation = -1;
                    launcher.setRequestedOrientation(-1);
                }
                return;
            case 7:
                launcher.showWorkspace(false, 0, null);
                return;
            default:
                Launcher launcher = this.launcher;

                // Nothing runs while the launcher is closing, finishing or destroyed.
                if (!launcher.closing && !launcher.isFinishing() && !launcher.isDestroyed()) {
                    // The bounce plays only in WORKSPACE state, with the bounce enabled and the
                    // apps view never recorded as shown.
                    if (launcher.state == LauncherState.WORKSPACE && launcher.discoveryBounceEnabled && !launcher.prefs.getBoolean("launcher.apps_view_shown", false)) {
                        launcher.allAppsController.showDiscoveryBounce();
                    }

                    if (!launcher.lockedAppsObserved) {
                        // Setting the flag before registering means the observer is added only
                        // once.
                        launcher.lockedAppsObserved = true;

                        AppsDao dao = ShieldDatabase.lock.getInstance(launcher).vulnerabilityDao();
                        dao.getClass();
                        // Selects locked apps sorted by name; the query has no bind arguments,
                        // hence 0.
                        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM app_table WHERE isLocked = 1 ORDER BY islocked DESC, name ASC", 0);
                        ShieldDatabase_Impl database = (ShieldDatabase_Impl) dao.database;

                        String[] tables = new String[]{"app_table"};
                        AppsQueryCallable callable = new AppsQueryCallable(dao, statement, 3);

                        // The LiveData re-runs the query whenever app_table is invalidated and
                        // delivers results to the observer while the launcher, as lifecycle owner,
                        // is active.
                        database.getInvalidationTracker().createLiveData(tables, false, callable).observe(launcher, new LockedAppsObserver(launcher));
                    }
                }

                return;
        }
    }
}
