package com.dravirio.home.shortcuts;

import android.content.pm.ShortcutInfo;

import user.UserHandle2;

/**
 * A deep shortcut as the system's LauncherApps returns it.
 */
public final class ShortcutsEntry {
    public final ShortcutInfo info;
    public final ShortcutInfo shortcutInfo;

    public ShortcutsEntry(ShortcutInfo info) {
        this.info = info;
        this.shortcutInfo = info;
    }

    public UserHandle2 user() {
        return new UserHandle2(info.getUserHandle());
    }
}
