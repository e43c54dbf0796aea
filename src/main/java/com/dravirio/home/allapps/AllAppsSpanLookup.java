package com.dravirio.home.allapps;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Makes items whose view type matches 6 take one column. All others fill a whole row. The position
 * must index appList.items.
 */
public final class AllAppsSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final AllAppsState container;

    /** Creates a span size lookup for the given all apps state. */
    public AllAppsSpanLookup(AllAppsState allAppsState) {
        this.container = allAppsState;
        setSpanIndexCacheEnabled(true);
    }

    /** Items of view type mask 6 take one span, all others take {@code numAppsPerRow}. */
    @Override
    public final int getSpanSize(int position) {
        AllAppsState allAppsState = this.container;
        if (AllAppsState.isViewType(
                allAppsState.appList.getItems().get(position).viewType,
                6)) {
            return 1;
        }
        return allAppsState.numAppsPerRow;
    }
}
