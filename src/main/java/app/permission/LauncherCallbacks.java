package app.permission;

import com.dravirio.home.ItemInfo;

import java.util.ArrayList;

/**
 * What the model tells the launcher about the installed apps.
 */
public interface LauncherCallbacks {
    void bindAllApplications(ArrayList<ItemInfo> apps);

    void bindAppsUpdated(ArrayList<ItemInfo> apps);
}
