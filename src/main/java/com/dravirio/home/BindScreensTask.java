/*
 * Runs one of three binding jobs on the Launcher activity the host resolves now, and does nothing
 * when there is none. Kinds 0 and 1 hand the app list to the launcher, and kind 1 also logs when
 * no activity is found. Any other kind treats the list as screen ids: it moves id 0 to the front,
 * installs the screens, adds custom content pages to the workspace and requests a relayout if the
 * layout state asks for one. The list is reordered in place, so the caller sees the change.
 */
package com.dravirio.home;

import android.os.SystemClock;

import app.home.ui.PrefsHelper;

import com.dravirio.home.customcontent.RightSwipeContentView;
import com.dravirio.home.shield.ui.ShieldMainView;

import java.util.ArrayList;

import timber.log.Timber;

public final class BindScreensTask implements Runnable {
    public final int kind;
    public final LauncherBase launcher;
    /**
     * Holds apps for kinds 0 and 1 and Long screen ids for every other kind.
     */
    public final ArrayList items;
    public final BindingHost host;

    public BindScreensTask(BindingHost bindingHost, LauncherBase launcherBase, ArrayList arrayList, int i) {
        this.kind = i;
        this.host = bindingHost;
        this.launcher = launcherBase;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SystemClock.uptimeMillis();
                LauncherBase resolveLauncher = this.host.resolveLauncher(this.launcher);
                if (resolveLauncher != null) {
                    ArrayList arrayList = this.items;
                    ((MainLauncher) resolveLauncher).onAllAppsBound(arrayList);
                    return;
                }
                return;
            case 1:
                SystemClock.uptimeMillis();
                LauncherBase launcherBase = this.launcher;
                LauncherBase resolveLauncher2 = this.host.resolveLauncher(launcherBase);
                if (resolveLauncher2 != null) {
                    ((MainLauncher) resolveLauncher2).onAllAppsBound(this.items);
                    return;
                } else {
                    Timber.f("not binding apps: no Launcher activity");
                    return;
                }
            default:
                LauncherBase launcherBase2 = this.host.resolveLauncher(this.launcher);
                if (launcherBase2 != null) {
                    final Launcher launcher = (Launcher) launcherBase2;
                    Timber.a("Binding Screens");
                    Long l = 0L;
                    ArrayList arrayList2 = this.items;
                    // The first screen must always be screen id 0
                    if (arrayList2.indexOf(l) != 0) {
                        arrayList2.remove(l);
                        arrayList2.add(0, l);
                        launcher.model.getClass();
                        LauncherModel.bindScreens(launcher, arrayList2);
                    }
                    launcher.setScreens(arrayList2);
                    final Workspace workspace = launcher.workspace;
                    workspace.getClass();
                    workspace.callbacks = new CustomScreenCallbacks(workspace);
                    final ArrayList arrayList3 = ((Launcher) workspace.getContext()).customContents;
                    // Custom content is built only while the launcher's list is empty, so a later
                    // bind skips both page creation and the page shift.
                    if (arrayList3.isEmpty()) {
                        PrefsHelper.getInstance(workspace.getContext());
                        arrayList3.add(new ShieldMainView(workspace.getContext()));
                        if (!arrayList3.isEmpty()) {
                            for (int i = 0; i < arrayList3.size(); i++) {
                                final RightSwipeContentView rightSwipeContentView = (RightSwipeContentView) arrayList3.get(i);
                                final long customScreenId = rightSwipeContentView.getCustomScreenId();
                                // A screen whose id is already in screenMap is not created again,
                                // so a repeated bind adds no duplicate page.
                                if (!workspace.screenMap.contains(customScreenId)) {
                                    try {
                                        // The list index and the view's screen id go to
                                        // createScreen. The new page loses its long-click listener
                                        // and is flagged as a full-screen page.
                                        CellLayout createScreen = workspace.createScreen(i, rightSwipeContentView.getCustomScreenId());
                                        createScreen.setOnLongClickListener(null);
                                        PagedView.LayoutParams layoutParams = (PagedView.LayoutParams) createScreen.getLayoutParams();
                                        layoutParams.isFullScreenPage = true;
                                        createScreen.setLayoutParams(layoutParams);
                                        Timber.a("Adding Custom Content: type=%s, index=%d", rightSwipeContentView.getType(), Integer.valueOf(i));
                                        // The view spans every cell, from (0,0) over the full
                                        // column and row counts, and is fixed. It is only added
                                        // when it has no parent, since a view can have one parent
                                        // at most.
                                        CellLayout.LayoutParams layoutParams2 = new CellLayout.LayoutParams(0, 0, createScreen.getCountX(), createScreen.getCountY());
                                        layoutParams2.isFixed = true;
                                        if (rightSwipeContentView.getParent() == null) {
                                            createScreen.addViewToCell(rightSwipeContentView, 0, 223, layoutParams2, false);
                                        }
                                    } catch (Exception e) {
                                        Timber.j(e, "error");
                                    }
                                }
                            }
                            // Shift the target page past the custom content screens
                            int i2 = workspace.targetPage;
                            // If targetPage holds -1001, the current page is shifted instead.
                            // Either way, with one custom view, page 2 becomes page 3.
                            if (i2 != -1001) {
                                workspace.targetPage = i2 + arrayList3.size();
                            } else {
                                int currentPage = workspace.getCurrentPage();
                                workspace.setCurrentPage(arrayList3.size() + currentPage);
                            }
                        }
                    }
                    Workspace workspace2 = launcher.workspace;
                    // needsLayout is set before requestLayout so the coming layout pass sees it.
                    if (workspace2.layoutState.needsRelayout) {
                        workspace2.needsLayout = true;
                        workspace2.requestLayout();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
