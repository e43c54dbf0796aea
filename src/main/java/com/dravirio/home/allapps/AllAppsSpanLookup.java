package com.dravirio.home.allapps;

import androidx.recyclerview.widget.E_2;

/**
 * Makes items whose view type matches 6 take one column. All others fill a whole row. The position
 * must index appList.items.
 */
public final class AllAppsSpanLookup extends E_2 {
    public final AllAppsState container;

    /** Creates a span size lookup for the given all apps state. */
    public AllAppsSpanLookup(AllAppsState allAppsState) {
        super(0);
        this.container = allAppsState;
        this.a = true;
    }

    /** Items of view type mask 6 take one span, all others take {@code numAppsPerRow}. */
    @Override
    public final int d(int position) {
        AllAppsState allAppsState = this.container;
        if (AllAppsState.isViewType(
                ((AdapterItem) allAppsState.appList.items.get(position)).viewType,
                6)) {
            return 1;
        }
        return allAppsState.numAppsPerRow;
    }
}
