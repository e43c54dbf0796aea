package com.dravirio.home;

import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import app.iconpack.IconPackManager;
import io.sentry.internal.debugmeta.c_2;
import launcherprefs.LauncherPreferences;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

import user.UserHandle2;

/**
 * Looks up the title and icon of the activity an intent opens; the icon loader of the app list.
 */
public class IconCache {
    public final Context context;

    /** The applied icon pack (stored as "pref_icon_pack"), parsed; null for the apps' own icons. */
    public IconPackManager iconPack;

    public IconCache(Context context) {
        this.context = context;
        setIconPack(LauncherPreferences.getInstance(context).preferences.getString("pref_icon_pack", null));
    }

    /** Uses the pack of packageName for the icons looked up from now on (null: the apps' own). */
    public void setIconPack(String packageName) {
        iconPack = null;
        if (packageName == null) {
            return;
        }
        IconPackManager pack = new IconPackManager(new c_2(0, null, context));
        pack.packageName = packageName;
        pack.loadAppFilter();
        iconPack = pack;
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
        // With a pack applied, its drawable for the component, else the app's icon on the pack's
        // backgrounds and masks.
        IconPackManager pack = iconPack;
        if (pack != null && pack.loaded) {
            Object drawable = pack.componentDrawables.get(new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name).toString());
            Bitmap packIcon = drawable == null ? null : pack.loadBitmap((String) drawable);
            info.iconBitmap = packIcon != null ? packIcon : pack.composeIcon(info.iconBitmap);
        }
        info.usingLowResIcon = useLowResIcon;
    }

    /**
     * Looks the title and icon of the model's apps up again, and shows them: the apps of
     * packageName, or every app when it is null (after an icon pack change). A null user matches
     * every profile.
     */
    public void load(UserHandle2 user, String packageName) {
        LauncherModel model = LauncherModel.getInstance(context);
        ArrayList<AppInfo> updated = new ArrayList<>();
        for (AppInfo app : model.allApps) {
            if ((user == null || user.equals(app.user))
                    && (packageName == null || packageName.equals(app.componentName.getPackageName()))) {
                ShortcutInfo2 result = new ShortcutInfo2();
                getTitleAndIcon(result, app.intent, app.user, false);
                if (result.iconBitmap != null) {
                    app.title = result.title;
                    app.icon = result.iconBitmap;
                    updated.add(app);
                }
            }
        }
        if (!updated.isEmpty()) {
            model.bindIconsChanged(updated);
        }
    }
}
