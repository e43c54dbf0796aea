package com.dravirio.home.allapps;

import com.dravirio.home.AppInfo;
import com.dravirio.home.ItemInfo;

import java.util.ArrayList;

/**
 * The drawer's apps: adds apps to the list builder, and shows only searchResults while a search
 * is on.
 */
public class AlphabeticalAppsList {
    public final AppListBuilder builder;
    /** Keys of the apps a search found, in result order; null when no search is on. */
    public ArrayList searchResults;

    public AlphabeticalAppsList(AppListBuilder builder) {
        this.builder = builder;
    }

    public void addOrUpdateApps(ArrayList<ItemInfo> items) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ItemInfo item : items) {
            if (item instanceof AppInfo) {
                apps.add((AppInfo) item);
            }
        }
        builder.setApps(apps);
    }

    public void updateAdapterItems() {
        builder.setFilterKeys(searchResults);
        builder.rebuildItems();
    }
}
