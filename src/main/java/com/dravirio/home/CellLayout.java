package com.dravirio.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * One home-screen page (or the hotseat row): a grid of countX by countY cells. Children live in
 * the CellContainer and are placed by their LayoutParams' cell and span.
 */
public class CellLayout extends ViewGroup {
    public final Launcher launcher;
    public int countX;
    public int countY;
    public int cellWidth;
    public int cellHeight;
    public GridOccupancy occupied;
    public final CellContainer childContainer;
    public boolean isHotseat;
    public final int[] tmpPoint = new int[2];
    public float[] cellAlphas = new float[4];
    public Rect[] cellRects = new Rect[]{new Rect(), new Rect(), new Rect(), new Rect()};
    public float reorderPreviewAnimationMagnitude;

    public CellLayout(Context context, int countX, int countY) {
        super(context);
        this.launcher = Launcher.fromContext(context);
        this.countX = countX;
        this.countY = countY;
        this.occupied = new GridOccupancy(countX, countY);
        this.reorderPreviewAnimationMagnitude = 0.12f * launcher.deviceProfile.iconSizePx;
        setClipChildren(false);
        setClipToPadding(false);
        childContainer = new CellContainer(context);
        addView(childContainer);
    }

    public int getCountX() {
        return countX;
    }

    public int getCountY() {
        return countY;
    }

    public CellContainer getShortcutsAndWidgets() {
        return childContainer;
    }

    public void setGridSize(int x, int y) {
        countX = x;
        countY = y;
        occupied = new GridOccupancy(x, y);
        requestLayout();
    }

    public void setIsHotseat(boolean hotseat) {
        isHotseat = hotseat;
        childContainer.setIsHotseat(hotseat);
    }

    public float getChildrenScale() {
        return 1.0f;
    }

    public View getChildAt(int cellX, int cellY) {
        return childContainer.findChildAt(cellX, cellY);
    }

    /** Adds child at its cell; false when the cell is outside this grid. */
    public boolean addViewToCell(View child, int index, int childId, LayoutParams params, boolean markCells) {
        if (params.cellX < 0 || params.cellX > countX - 1 || params.cellY < 0 || params.cellY > countY - 1) {
            return false;
        }
        if (params.cellHSpan < 0) {
            params.cellHSpan = countX;
        }
        if (params.cellVSpan < 0) {
            params.cellVSpan = countY;
        }
        child.setId(childId);
        childContainer.addView(child, index, params);
        if (markCells) {
            markCellsAsOccupiedForView(child);
        }
        return true;
    }

    public void markCellsAsOccupiedForView(View view) {
        markCellsForView(view, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        markCellsForView(view, false);
    }

    private void markCellsForView(View view, boolean value) {
        if (view == null || view.getParent() != childContainer) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        occupied.markCells(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, value);
    }

    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        return occupied.findVacantCell(cellXY, spanX, spanY);
    }

    public boolean isOccupied(int x, int y) {
        return x < countX && y < countY && occupied.cells[x][y];
    }

    @Override
    public void removeView(View view) {
        markCellsAsUnoccupiedForView(view);
        childContainer.removeView(view);
    }

    public void removeAllItems() {
        occupied.clear();
        childContainer.removeAllViews();
    }

    /** The cell under the point (x, y) in this view's coordinates, clamped to the grid. */
    public void pointToCellExact(int x, int y, int[] result) {
        int cellW = Math.max(1, cellWidth);
        int cellH = Math.max(1, cellHeight);
        result[0] = Math.max(0, Math.min(countX - 1, (x - getPaddingLeft()) / cellW));
        result[1] = Math.max(0, Math.min(countY - 1, (y - getPaddingTop()) / cellH));
    }

    public void cellToPoint(int cellX, int cellY, int[] result) {
        result[0] = getPaddingLeft() + cellX * cellWidth;
        result[1] = getPaddingTop() + cellY * cellHeight;
    }

    public void regionToCenterPoint(int cellX, int cellY, int spanX, int spanY, int[] result) {
        result[0] = getPaddingLeft() + cellX * cellWidth + (spanX * cellWidth) / 2;
        result[1] = getPaddingTop() + cellY * cellHeight + (spanY * cellHeight) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = width - getPaddingLeft() - getPaddingRight();
        int innerH = height - getPaddingTop() - getPaddingBottom();
        cellWidth = innerW / Math.max(1, countX);
        cellHeight = innerH / Math.max(1, countY);
        childContainer.setCellGeometry(cellWidth, cellHeight, countX);
        childContainer.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        childContainer.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    /**
     * Cell position and span of a child; setup turns them into pixel bounds for the container.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;
        public int tmpCellX;
        public int tmpCellY;
        public int x;
        public int y;
        public boolean useTmpCoords;
        public boolean isLockedToGrid = true;
        public boolean canReorder = true;
        public boolean isFixed;
        public boolean fillsContainer;
        public boolean dropped;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.cellHSpan = 1;
            this.cellVSpan = 1;
        }

        public void setup(int cellWidth, int cellHeight, int colCount, boolean invertHorizontally) {
            if (isLockedToGrid) {
                int myCellX = useTmpCoords ? tmpCellX : cellX;
                int myCellY = useTmpCoords ? tmpCellY : cellY;
                if (invertHorizontally) {
                    myCellX = colCount - myCellX - cellHSpan;
                }
                width = cellHSpan * cellWidth - leftMargin - rightMargin;
                height = cellVSpan * cellHeight - topMargin - bottomMargin;
                x = myCellX * cellWidth + leftMargin;
                y = myCellY * cellHeight + topMargin;
            }
        }
    }
}
