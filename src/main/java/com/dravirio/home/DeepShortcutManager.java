package com.dravirio.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

import com.dravirio.home.shortcuts.ShortcutKey;
import com.dravirio.home.shortcuts.ShortcutsEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import user.UserHandle2;

/**
 * The apps' deep shortcuts through LauncherApps; only the default launcher may read them, so a
 * query can fail (wasLastCallSuccess false).
 */
public class DeepShortcutManager {
    public final LauncherApps launcherApps;
    public boolean wasLastCallSuccess;

    public DeepShortcutManager(Context context) {
        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public List<ShortcutsEntry> query(int flags, String packageName, ComponentName activity, List<String> shortcutIds, UserHandle2 user) {
        LauncherApps.ShortcutQuery q = new LauncherApps.ShortcutQuery();
        q.setQueryFlags(flags);
        if (packageName != null) {
            q.setPackage(packageName);
            q.setActivity(activity);
            q.setShortcutIds(shortcutIds);
        }
        try {
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(q, user.handle);
            wasLastCallSuccess = true;
            ArrayList<ShortcutsEntry> entries = new ArrayList<>();
            if (shortcuts != null) {
                for (ShortcutInfo info : shortcuts) {
                    entries.add(new ShortcutsEntry(info));
                }
            }
            return entries;
        } catch (SecurityException | IllegalStateException e) {
            wasLastCallSuccess = false;
            return Collections.emptyList();
        }
    }

    public void unpinShortcut(ShortcutKey key) {
        String packageName = key.component.getPackageName();
        UserHandle2 user = key.user;
        ArrayList<String> pinned = new ArrayList<>();
        for (ShortcutsEntry entry : query(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED, packageName, null, null, user)) {
            pinned.add(entry.info.getId());
        }
        pinned.remove(key.getId());
        try {
            launcherApps.pinShortcuts(packageName, pinned, user.handle);
            wasLastCallSuccess = true;
        } catch (SecurityException | IllegalStateException e) {
            wasLastCallSuccess = false;
        }
    }
}
