package com.dravirio.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import user.UserHandle2;

/**
 * Looks up the title and icon of the activity an intent opens; the icon loader of the app list.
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

    /**
     * Looks the title and icon of the model's apps up again: the apps of packageName, or every app
     * when it is null (after an icon pack change). A null user matches every profile.
     */
    public void load(UserHandle2 user, String packageName) {
        for (AppInfo app : LauncherModel.getInstance(context).allApps) {
            if ((user == null || user.equals(app.user))
                    && (packageName == null || packageName.equals(app.componentName.getPackageName()))) {
                ShortcutInfo2 result = new ShortcutInfo2();
                getTitleAndIcon(result, app.intent, app.user, false);
                if (result.iconBitmap != null) {
                    app.title = result.title;
                    app.icon = result.iconBitmap;
                }
            }
        }
    }
}
