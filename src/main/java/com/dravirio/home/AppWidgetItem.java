package com.dravirio.home;

import android.content.ComponentName;

/**
 * A widget on the home screen.
 */
public class AppWidgetItem extends AppItem {
    public ComponentName providerName;
    public int installProgress = -1;

    public AppWidgetItem() {
        itemType = ITEM_TYPE_APPWIDGET;
    }
}
