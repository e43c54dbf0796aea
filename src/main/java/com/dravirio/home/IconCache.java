package com.dravirio.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import user.UserHandle2;

/**
 * Looks up the title and icon of the activity an intent opens.
 */
public class IconCache {
    public final Context context;

    public IconCache(Context context) {
        this.context = context;
    }

    public void getTitleAndIcon(ShortcutInfo2 info, Intent intent, UserHandle2 user, boolean useLowResIcon) {
        if (intent == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        ResolveInfo resolved = pm.resolveActivity(intent, 0);
        if (resolved == null) {
            return;
        }
        info.title = resolved.loadLabel(pm);
        info.iconBitmap = AppInfo.toBitmap(resolved.loadIcon(pm));
        info.usingLowResIcon = useLowResIcon;
    }
}
