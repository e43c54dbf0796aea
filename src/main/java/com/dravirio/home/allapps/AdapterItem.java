/*
 * Holds one row of the all apps list: its view type, section, position and app.
 */
package com.dravirio.home.allapps;

import com.dravirio.home.AppInfo;

public final class AdapterItem {

    public int sectionIndex;
    public int viewType;

    public int position;

    public String sectionName = null;
    public AppInfo appInfo = null;
    public int order;
}
