package com.dravirio.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dravirio.home.shortcuts.ShortcutKey;
import com.dravirio.home.shortcuts.ShortcutsEntry;

import compat.ActivityInfoCompat;

/**
 * A workspace or folder icon that opens an app (or another intent).
 */
public class ShortcutInfo2 extends AppItem {
    public Bitmap iconBitmap;
    public int status;
    public int installProgress;
    public int runtimeStatusFlags;
    /** The intent of an app still being installed; it takes over once the app is there. */
    public Intent promisedIntent;
    public boolean usingLowResIcon;

    public ShortcutInfo2() {
        itemType = ITEM_TYPE_APPLICATION;
    }

    public ShortcutInfo2(ActivityInfoCompat info, Context context) {
        this();
        componentName = info.componentName();
        title = info.label != null ? info.label : info.loadLabel();
        intent = AppInfo.makeLaunchIntent(componentName);
        iconBitmap = AppInfo.toBitmap(info.loadIcon());
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    public Intent getShortcutIntent() {
        return intent;
    }

    /** A deep shortcut's id, as the component of its ShortcutKey. */
    public ComponentName deepShortcutId() {
        return new ComponentName(intent.getPackage(), intent.getStringExtra(ShortcutKey.EXTRA_SHORTCUT_ID));
    }

    public void updateFromDeepShortcut(ShortcutsEntry entry, Context context) {
        title = entry.shortcutInfo.getShortLabel();
        android.content.pm.LauncherApps launcherApps =
                (android.content.pm.LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        iconBitmap = AppInfo.toBitmap(launcherApps.getShortcutIconDrawable(entry.shortcutInfo, 0));
    }
}
