package launcher;

import com.dravirio.home.ItemInfo;
import com.dravirio.home.MainLauncher;

import java.util.ArrayList;

/**
 * Applies updated apps once the launcher is resumed.
 */
public final class BindAppsUpdatedTask implements Runnable {
    public final MainLauncher launcher;
    public final ArrayList<ItemInfo> apps;
    public final boolean animate;
    public final int kind;

    public BindAppsUpdatedTask(MainLauncher launcher, ArrayList<ItemInfo> apps, boolean animate, int kind) {
        this.launcher = launcher;
        this.apps = apps;
        this.animate = animate;
        this.kind = kind;
    }

    @Override
    public void run() {
        launcher.bindAppsUpdated(apps);
    }
}
