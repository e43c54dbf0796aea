package com.dravirio.home;

/**
 * An item placed on the home screen or in a folder.
 */
public class AppItem extends ItemInfo {
    public int appWidgetId = -1;
}
