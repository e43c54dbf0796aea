package com.dravirio.home;

import android.graphics.Rect;
import android.view.View;

import com.dravirio.home.util.CellBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Bounds for a set of cells (views).
 * Holds a map of view to bounds, a second map, a cell list and a flag,
 * and computes the union of the bounds of given views.
 */
public final class CellBoundsTracker extends CellBounds {

    public final HashMap boundsByView = new HashMap();
    public final HashMap cellsById = new HashMap();
    public final ArrayList cellList = new ArrayList();
    public boolean dirty = false;
    public ArrayList views;

    /**
     * Every view in the list needs an entry in boundsByView, or b is null. An empty list leaves
     * target unchanged.
     */
    public void unionBoundsOf(ArrayList viewList, Rect target) {
        boolean first = true;
        Iterator it = viewList.iterator();
        while (it.hasNext()) {
            View v = (View) it.next();
            CellBounds b = (CellBounds) boundsByView.get(v);
            if (first) {
                // The first view sets target rather than unioning with it, so old contents of
                // target never enter the result.
                target.set(b.cellX, b.cellY, b.cellX + b.spanX, b.cellY + b.spanY);
                first = false;
            } else {
                target.union(b.cellX, b.cellY, b.cellX + b.spanX, b.cellY + b.spanY);
            }
        }
    }
}
