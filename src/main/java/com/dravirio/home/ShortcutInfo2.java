package com.dravirio.home;

import android.content.Context;
import android.graphics.Bitmap;

import compat.ActivityInfoCompat;

/**
 * A workspace or folder icon that opens an app (or another intent).
 */
public class ShortcutInfo2 extends AppItem {
    public Bitmap iconBitmap;
    public int status;
    public int installProgress;
    public int runtimeStatusFlags;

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
}
