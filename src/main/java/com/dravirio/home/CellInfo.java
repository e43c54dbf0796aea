package com.dravirio.home;

import android.view.View;

import com.dravirio.home.util.CellBounds;

/**
 * A cell's place and span together with its view, its screen and its container.
 */
public final class CellInfo extends CellBounds {

    public final View view;
    public final long screenId;
    public final long container;

    /**
     * Place, span, screen and container are copied from the item here. Later changes to the item
     * do not show up in this cell.
     */
    public CellInfo(View view, AppItem item) {
        this.cellX = item.cellX;
        this.cellY = item.cellY;
        this.spanX = item.spanX;
        this.spanY = item.spanY;
        this.view = view;
        this.screenId = item.screenId;
        this.container = item.container;
    }

    @Override
    public String toString() {
        // A null view prints as "null"; otherwise only the view's class is shown.
        return "Cell[view=" + ((view == null) ? "null" : view.getClass()) + ", x=" + cellX + ", y=" + cellY + "]";
    }
}
