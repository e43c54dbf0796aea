package com.dravirio.home;

import iconpack.IconPack;
import launcherprefs.LauncherPreferences;

/**
 * The launcher's answer to an icon pack choice: the pack is stored, and the apps' icons are drawn
 * through it again and shown on every surface.
 */
public final class IconPackApplier implements IconPackCallbacks {
    public final Launcher launcher;

    public IconPackApplier(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void applyIconPack(IconPack iconPack, Runnable onComplete) {
        LauncherPreferences.getInstance(launcher).preferences.edit().putString("pref_icon_pack", iconPack.packageName).apply();
        LauncherModel model = LauncherModel.getInstance(launcher);
        model.iconCache.setIconPack(iconPack.packageName);
        model.bindIconPack();
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
