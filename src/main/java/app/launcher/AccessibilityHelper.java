package app.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import app.accessibility.NodeInfoCompat;

import com.dravirio.home.CellLayout;

import java.util.List;

/**
 * Accessibility drop targets of a cell layout: each cell is a virtual view, described and
 * confirmed by the subclass.
 */
public abstract class AccessibilityHelper extends ExploreByTouchHelper {
    public final CellLayout cellLayout;
    public final Context context;
    public final int[] cellPoint = new int[2];

    public AccessibilityHelper(CellLayout cellLayout) {
        super(cellLayout);
        this.cellLayout = cellLayout;
        this.context = cellLayout.getContext();
    }

    /** What dropping on cell would do, read before the drop. */
    public abstract String getCellDescription(int cell);

    /** The cell the drop on cell goes to, or View.NO_ID when it can't go there. */
    public abstract int findDropTarget(int cell);

    /** What dropping on cell did, read after the drop. */
    public abstract String getDropMessage(int cell);

    /** Puts cell's bounds in the layout on the node. */
    public void updateNodeBounds(int cell, NodeInfoCompat info) {
        int countX = cellLayout.getCountX();
        cellLayout.cellToPoint(cell % countX, cell / countX, cellPoint);
        info.node.setBoundsInParent(new Rect(cellPoint[0], cellPoint[1],
                cellPoint[0] + cellLayout.cellWidth, cellPoint[1] + cellLayout.cellHeight));
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        cellLayout.pointToCellExact((int) x, (int) y, cellPoint);
        int target = findDropTarget(cellPoint[0] + cellPoint[1] * cellLayout.getCountX());
        return target == android.view.View.NO_ID ? INVALID_ID : target;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        int cells = cellLayout.getCountX() * cellLayout.getCountY();
        for (int cell = 0; cell < cells; cell++) {
            if (findDropTarget(cell) == cell) {
                virtualViewIds.add(cell);
            }
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        node.setContentDescription(getCellDescription(virtualViewId));
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        node.setClickable(true);
        updateNodeBounds(virtualViewId, new NodeInfoCompat(node.unwrap()));
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return false;
        }
        cellLayout.announceForAccessibility(getDropMessage(virtualViewId));
        return true;
    }
}
