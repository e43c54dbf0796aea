package com.dravirio.home;

import android.view.View;

import com.dravirio.home.util.CellBounds;

/**
 * A cell's bounding rect together with its view and animation timing.
 */
public final class CellInfo extends CellBounds {

    public final View view;
    public final long animDuration;
    public final long animDelay;

    /**
     * Position, size and timing are copied from the item here. Later changes to the item do not
     * show up in this cell.
     */
    public CellInfo(View view, AppItem item) {
        this.left = item.left;
        this.top = item.top;
        this.width = item.width;
        this.height = item.height;
        this.view = view;
        this.animDuration = item.duration;
        this.animDelay = item.delay;
    }

    @Override
    public String toString() {
        // A null view prints as "null"; otherwise only the view's class is shown.
        return "Cell[view=" + ((view == null) ? "null" : view.getClass()) + ", x=" + left + ", y=" + top + "]";
    }
}
