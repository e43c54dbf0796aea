/*
 * Writes app entries to the loader one per run, then reposts itself on the loader's handler a
 * millisecond later, so each step is a separate message tagged with AppLoader.TOKEN. Kind 0 first
 * drains the source stack with full entries, then the pending stack with entries built with false.
 * Kind 1 drains only the pending stack, building entries with the icon pack. An entry whose
 * package is missing from infos is skipped. Packages written from the first-drained stack are
 * reported to the model once, when that stack empties.
 */
package com.dravirio.home;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import compat.ActivityInfoCompat;
import user.UserHandle2;
import app.iconpack.IconPackManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;

public final class PackageBindTask implements Runnable {
    public final AppLoader loader;
    /**
     * Collects each package written from the reported stack once, however many entries it has.
     */
    public final HashSet packageNames;
    public final int kind;
    public final HashMap infos;
    public final long serial;
    /**
     * For kind 0 this is the stack drained second; for kind 1 it is the only stack.
     */
    public final Stack pending;
    /**
     * Holds the first stack for kind 0 and the IconPackManager for kind 1, and run casts it by
     * kind.
     */
    public final Object source;

    public PackageBindTask(AppLoader appLoader, long j, HashMap hashMap, Stack stack, Stack stack2) {
        this.kind = 0;
        this.loader = appLoader;
        this.packageNames = new HashSet();
        this.serial = j;
        this.infos = hashMap;
        this.pending = stack;
        this.source = stack2;
    }

    public PackageBindTask(AppLoader appLoader, long j, HashMap hashMap, Stack stack, IconPackManager iconPackManager) {
        this.kind = 1;
        this.loader = appLoader;
        this.packageNames = new HashSet();
        this.serial = j;
        this.infos = hashMap;
        this.pending = stack;
        this.source = iconPackManager;
    }

    /**
     * The shared token lets every queued step be removed from the handler in one call.
     */
    public void schedule() {
        this.loader.handler.postAtTime(this, AppLoader.TOKEN, SystemClock.uptimeMillis() + 1);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Stack stack = (Stack) this.source;
                boolean isEmpty = stack.isEmpty();
                HashMap hashMap = this.infos;
                long j = this.serial;
                AppLoader appLoader = this.loader;
                if (!isEmpty) {
                    ActivityInfoCompat appEntry = (ActivityInfoCompat) stack.pop();
                    String packageName = appEntry.componentName().getPackageName();
                    PackageInfo packageInfo = (PackageInfo) hashMap.get(packageName);
                    HashSet hashSet = this.packageNames;
                    if (packageInfo != null) {
                        ContentValues buildValues = appLoader.buildValues(appEntry, true, null);
                        ComponentName component = appEntry.componentName();
                        this.loader.writeEntry(buildValues, component, packageInfo, j);
                        hashSet.add(packageName);
                    }
                    // The report fires on the run that pops the last entry, for example the third
                    // run with three entries, and only if at least one package matched. The task
                    // still reposts afterwards, so the next run moves on to the pending stack.
                    if (stack.isEmpty() && !hashSet.isEmpty()) {
                        AppBootstrap appContainer = AppBootstrap.getInstance();
                        UserHandle2 userHandle = appLoader.userCache.getUserHandle(j);
                        appContainer.getModel().onPackagesUpdated(hashSet, userHandle);
                    }
                    schedule();
                    return;
                }
                Stack stack2 = this.pending;
                if (!stack2.isEmpty()) {
                    ActivityInfoCompat appEntry2 = (ActivityInfoCompat) stack2.pop();
                    PackageInfo packageInfo2 = (PackageInfo) hashMap.get(appEntry2.componentName().getPackageName());
                    if (packageInfo2 != null) {
                        ContentValues buildValues2 = appLoader.buildValues(appEntry2, false, null);
                        ComponentName component2 = appEntry2.componentName();
                        appLoader.writeEntry(buildValues2, component2, packageInfo2, j);
                    }
                    // Unlike the first stack, this branch stops reposting as soon as the pending
                    // stack is empty.
                    if (!stack2.isEmpty()) {
                        schedule();
                    }
                    return;
                }
                return;
            default:
                Stack stack3 = this.pending;
                if (!stack3.isEmpty()) {
                    ActivityInfoCompat appEntry3 = (ActivityInfoCompat) stack3.pop();
                    String packageName2 = appEntry3.componentName().getPackageName();
                    PackageInfo packageInfo3 = (PackageInfo) this.infos.get(packageName2);
                    HashSet hashSet2 = this.packageNames;
                    AppLoader appLoader2 = this.loader;
                    if (packageInfo3 != null) {
                        ContentValues buildValues3 = appLoader2.buildValues(appEntry3, true, (IconPackManager) this.source);
                        ComponentName component3 = appEntry3.componentName();
                        this.loader.writeEntry(buildValues3, component3, packageInfo3, this.serial);
                        hashSet2.add(packageName2);
                    }
                    if (stack3.isEmpty() && !hashSet2.isEmpty()) {
                        AppBootstrap appContainer2 = AppBootstrap.getInstance();
                        UserHandle2 userHandle2 = appLoader2.userCache.getUserHandle(this.serial);
                        appContainer2.getModel().onPackagesUpdated(hashSet2, userHandle2);
                    }
                    // This kind reposts after every entry, so it only stops on the run that finds
                    // the stack already empty.
                    appLoader2.handler.postAtTime(this, AppLoader.TOKEN, SystemClock.uptimeMillis() + 1);
                    return;
                }
                return;
        }
    }
}
