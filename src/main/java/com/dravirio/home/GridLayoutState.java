/*
 * Working state for a CellLayout grid pass. It keeps its own copy of the item list, two arrays
 * sized by the layout's countY and two by countX, a scratch Rect and a ViewSortComparator bound to
 * this state. The constructor sizes the arrays before calling resetState, which needs them to
 * exist.
 */
package com.dravirio.home;

import android.graphics.Rect;

import java.util.ArrayList;

public final class GridLayoutState {
    public int dirtyFlags;
    public final CellLayout layout;
    public final ViewSortComparator listener;
    public final ArrayList items;
    public final CellBoundsTracker callback;
    public final int[] occupiedX;
    public final int[] occupiedY;
    public final int[] spanX;
    public final int[] spanY;
    public final Rect tmpRect;
    public boolean valid;

    public GridLayoutState(CellLayout layout, ArrayList items, CellBoundsTracker callback) {
        this.layout = layout;
        this.tmpRect = new Rect();
        this.occupiedX = new int[layout.countY];
        this.occupiedY = new int[layout.countY];
        this.spanX = new int[layout.countX];
        this.spanY = new int[layout.countX];
        this.listener = new ViewSortComparator(this);
        // ArrayList.clone is shallow: adding or removing items in the caller's list later leaves
        // this copy alone, but the item objects are shared.
        this.items = (ArrayList) items.clone();
        this.callback = callback;
        resetState();
    }

    /**
     * Marks every slot of all four arrays with -1 as "unset", using countX for spanX and spanY and
     * countY for the occupied arrays.
     */
    public final void resetState() {
        int i = 0;
        while (true) {
            CellLayout cellLayout = this.layout;
            if (i >= cellLayout.countX) {
                break;
            }
            this.spanX[i] = -1;
            this.spanY[i] = -1;
            i++;
        }
        int i2 = 0;
        while (true) {
            CellLayout cellLayout2 = this.layout;
            if (i2 >= cellLayout2.countY) {
                // 15 sets the four low bits of dirtyFlags at once.
                this.dirtyFlags = 15;
                this.valid = true;
                return;
            }
            this.occupiedX[i2] = -1;
            this.occupiedY[i2] = -1;
            i2++;
        }
    }
}
