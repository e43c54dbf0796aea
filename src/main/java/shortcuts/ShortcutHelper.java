package shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dravirio.home.AppInfo;
import com.dravirio.home.CellLayout;
import com.dravirio.home.ItemInfo;
import com.dravirio.home.Launcher;
import com.dravirio.home.LauncherModel;
import com.dravirio.home.ShortcutInfo2;
import com.dravirio.home.Workspace;

import java.util.ArrayList;

/**
 * Adds the Shield feature shortcuts (antivirus scan, Wi-Fi scan) to the first home screen.
 */
public final class ShortcutHelper {
    private ShortcutHelper() {
    }

    public static CellLayout getFirstScreen(Workspace workspace) {
        return workspace.getScreenWithId(0L);
    }

    /**
     * Adds a shortcut to activityClass at (cellX, cellY) of the first screen, or at its first free
     * cell when the cell is -1 or taken.
     */
    public static void addShortcut(Workspace workspace, Launcher launcher, Object appState, Class<?> activityClass,
                                   int cellX, int cellY, String location) {
        CellLayout layout = getFirstScreen(workspace);
        if (layout == null) {
            return;
        }
        int[] cell = {cellX, cellY};
        if (cellX < 0 || cellY < 0 || !layout.occupied.isRegionVacant(cellX, cellY, 1, 1)) {
            if (!layout.findCellForSpan(cell, 1, 1)) {
                return;
            }
        }
        ComponentName component = new ComponentName(launcher, activityClass);
        ShortcutInfo2 info = makeShortcut(launcher, AppInfo.makeLaunchIntent(component).putExtra("source", location));
        LauncherModel.addItemToDatabase(launcher, info, ItemInfo.CONTAINER_DESKTOP, 0L, cell[0], cell[1]);
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(info);
        launcher.bindItems(items, 0, 1, true);
    }

    /** The shortcut item opening intent, one of this app's own screens: the screen's label and icon. */
    public static ShortcutInfo2 makeShortcut(Context context, Intent intent) {
        ComponentName component = intent.getComponent();
        ShortcutInfo2 info = new ShortcutInfo2();
        info.itemType = ItemInfo.ITEM_TYPE_SHORTCUT;
        info.componentName = component;
        info.intent = intent;
        try {
            android.content.pm.ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(component, 0);
            info.title = activityInfo.loadLabel(context.getPackageManager());
            info.iconBitmap = AppInfo.toBitmap(activityInfo.loadIcon(context.getPackageManager()));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            info.title = component.getClassName().substring(component.getClassName().lastIndexOf('.') + 1);
            info.iconBitmap = AppInfo.toBitmap(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        }
        return info;
    }
}
