/*
 * Orders views by the CellBounds that the grid state's callback map holds for each one, with
 * sortMode choosing the key.
 */
package com.dravirio.home;

import android.view.View;

import com.dravirio.home.util.CellBounds;

import java.util.Comparator;

public final class ViewSortComparator implements Comparator {
    public final GridLayoutState gridHolder;
    public int sortMode;

    public ViewSortComparator(final GridLayoutState gridHolder) {
        this.gridHolder = gridHolder;
        this.sortMode = 0;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final View view = (View) o;
        final View view2 = (View) o2;
        final GridLayoutState gridLayoutState = this.gridHolder;
        final CellBounds cellBounds = (CellBounds) gridLayoutState.callback.boundsByView.get(view);
        final CellBounds cellBounds2 = (CellBounds) gridLayoutState.callback.boundsByView.get(view2);
        // Mode 1 sorts by right edge (cellX + spanX) descending, so right edges of 5 and 3 give -2
        // and the 5 comes first. Mode 2 sorts by bottom edge descending, mode 4 by cellX
        // ascending, and any other mode, including 0, by cellY ascending. A view missing from the
        // map yields null bounds and a NullPointerException.
        switch (this.sortMode) {
            case 1: {
                return cellBounds2.cellX + cellBounds2.spanX - (cellBounds.cellX + cellBounds.spanX);
            }
            case 2: {
                return cellBounds2.cellY + cellBounds2.spanY - (cellBounds.cellY + cellBounds.spanY);
            }
            case 4: {
                return cellBounds.cellX - cellBounds2.cellX;
            }
            default: {
                return cellBounds.cellY - cellBounds2.cellY;
            }
        }
    }
}
