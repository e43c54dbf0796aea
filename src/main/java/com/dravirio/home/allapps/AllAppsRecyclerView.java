package com.dravirio.home.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.dravirio.home.BaseRecyclerView;

/**
 * The drawer's list of apps.
 */
public class AllAppsRecyclerView extends BaseRecyclerView {
    public final SparseIntArray cachedScrollPositions = new SparseIntArray();

    public AllAppsRecyclerView(Context context) {
        super(context);
    }

    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onSearchResultsChanged() {
        scrollToPosition(0);
    }
}
