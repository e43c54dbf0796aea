package binding;

import com.dravirio.home.ItemInfo;
import com.dravirio.home.MainLauncher;

import java.util.ArrayList;

/**
 * Binds newly added apps once the launcher is resumed.
 */
public final class BindAppsAddedTask implements Runnable {
    public final MainLauncher launcher;
    public final ArrayList<Long> screens;
    public final ArrayList<ItemInfo> items;
    public final ArrayList<ItemInfo> lockedApps;
    public final ArrayList<ItemInfo> apps;
    public final int kind;

    public BindAppsAddedTask(MainLauncher launcher, ArrayList<Long> screens, ArrayList<ItemInfo> items,
                             ArrayList<ItemInfo> lockedApps, ArrayList<ItemInfo> apps, int kind) {
        this.launcher = launcher;
        this.screens = screens;
        this.items = items;
        this.lockedApps = lockedApps;
        this.apps = apps;
        this.kind = kind;
    }

    @Override
    public void run() {
        launcher.bindAppsAdded(screens, items, lockedApps, apps);
    }
}
