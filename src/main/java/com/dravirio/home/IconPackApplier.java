package com.dravirio.home;

import iconpack.IconPack;
import launcherprefs.LauncherPreferences;

/**
 * The launcher's answer to an icon pack choice: the pack is stored, the apps' icons are looked up
 * again through it, and the drawer shows them.
 */
public final class IconPackApplier implements IconPackCallbacks {
    public final Launcher launcher;

    public IconPackApplier(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void applyIconPack(IconPack iconPack, Runnable onComplete) {
        LauncherPreferences.getInstance(launcher).preferences.edit().putString("pref_icon_pack", iconPack.packageName).apply();
        IconCache icons = LauncherModel.getInstance(launcher).iconCache;
        icons.setIconPack(iconPack.packageName);
        icons.load(null, null);
        if (launcher.appsView != null && launcher.appsView.adapter != null) {
            launcher.appsView.adapter.refresh();
            launcher.appsView.adapter.notifyDataSetChanged();
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
