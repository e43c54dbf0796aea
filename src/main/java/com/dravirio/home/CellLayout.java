package com.dravirio.home;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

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

    // Reorder while an item is dragged over the page

    /** Drag-over mode of performReorder: the moves are temporary until the drop commits them. */
    public static final int MODE_DRAG_OVER = 1;
    public static final long REORDER_ANIMATION_DURATION = 150L;
    /** The drop outline this page draws, while a drag shows it here. */
    public DragOutline dragOutline;

    /**
     * The top-left cell of the spanX by spanY region nearest to the pixel (in this view's
     * coordinates); with vacantOnly, among the free regions only ({-1, -1} when there is none).
     */
    public int[] findNearestArea(int pixelX, int pixelY, int minSpanX, int minSpanY, int spanX, int spanY,
                                 boolean vacantOnly, int[] result, int[] resultSpan) {
        int[] best = result != null ? result : new int[2];
        best[0] = -1;
        best[1] = -1;
        double bestDistance = Double.MAX_VALUE;
        int[] center = new int[2];
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (vacantOnly && !occupied.isRegionVacant(x, y, spanX, spanY)) {
                    continue;
                }
                regionToCenterPoint(x, y, spanX, spanY, center);
                double distance = Math.hypot(center[0] - pixelX, center[1] - pixelY);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best[0] = x;
                    best[1] = y;
                }
            }
        }
        if (resultSpan != null) {
            resultSpan[0] = spanX;
            resultSpan[1] = spanY;
        }
        return best;
    }

    /**
     * Makes room for dragView's spanX by spanY region at the preferred cell: each other item in the
     * way moves (temporarily, in drag-over mode) to the free cell nearest to it. Returns the cell
     * the item would land in, or {-1, -1} when the items cannot make way.
     */
    public int[] performReorder(int pixelX, int pixelY, int minSpanX, int minSpanY, int spanX, int spanY,
                                View dragView, int[] preferred, int[] resultSpan, int mode) {
        revertTempState();
        int[] target = preferred[0] >= 0 ? new int[]{preferred[0], preferred[1]}
                : findNearestArea(pixelX, pixelY, minSpanX, minSpanY, spanX, spanY, false, null, null);
        resultSpan[0] = spanX;
        resultSpan[1] = spanY;
        ArrayList<View> inTheWay = new ArrayList<>();
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View child = childContainer.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child != dragView && lp.cellX < target[0] + spanX && target[0] < lp.cellX + lp.cellHSpan
                    && lp.cellY < target[1] + spanY && target[1] < lp.cellY + lp.cellVSpan) {
                if (!lp.canReorder) {
                    return new int[]{-1, -1};
                }
                inTheWay.add(child);
            }
        }
        // The target region is held while the items in the way look for a place.
        occupied.markCells(target[0], target[1], spanX, spanY, true);
        int[] cell = new int[2];
        for (View child : inTheWay) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            regionToCenterPoint(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, tmpPoint);
            findNearestArea(tmpPoint[0], tmpPoint[1], lp.cellHSpan, lp.cellVSpan, lp.cellHSpan, lp.cellVSpan, true, cell, null);
            if (cell[0] < 0) {
                occupied.markCells(target[0], target[1], spanX, spanY, false);
                revertTempState();
                for (int i = 0; i < childContainer.getChildCount(); i++) {
                    markCellsAsOccupiedForView(childContainer.getChildAt(i));
                }
                return new int[]{-1, -1};
            }
            moveToTempCell(child, cell[0], cell[1], mode == MODE_DRAG_OVER);
        }
        for (View child : inTheWay) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            occupied.markCells(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, false);
        }
        occupied.markCells(target[0], target[1], spanX, spanY, false);
        markCellsAsOccupiedForView(dragView);
        requestLayout();
        return target;
    }

    /** child shows at (cellX, cellY) until the temp state is reverted or committed, sliding there. */
    private void moveToTempCell(View child, int cellX, int cellY, boolean animate) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int[] from = new int[2];
        cellToPoint(lp.cellX, lp.cellY, from);
        lp.tmpCellX = cellX;
        lp.tmpCellY = cellY;
        lp.useTmpCoords = true;
        occupied.markCells(cellX, cellY, lp.cellHSpan, lp.cellVSpan, true);
        if (animate) {
            int[] to = new int[2];
            cellToPoint(cellX, cellY, to);
            ViewTransformState move = new ViewTransformState(child);
            move.startTranslationX = from[0] - to[0];
            move.startTranslationY = from[1] - to[1];
            ValueAnimator slide = ValueAnimator.ofFloat(0f, 1f);
            slide.setDuration(REORDER_ANIMATION_DURATION);
            slide.addUpdateListener(new AnimationUpdateListener(move, 3));
            slide.start();
        }
    }

    /** Items moved aside by a reorder go back to their own cells. */
    public void revertTempState() {
        boolean changed = false;
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View child = childContainer.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.useTmpCoords) {
                occupied.markCells(lp.tmpCellX, lp.tmpCellY, lp.cellHSpan, lp.cellVSpan, false);
                lp.useTmpCoords = false;
                child.setTranslationX(0f);
                child.setTranslationY(0f);
                changed = true;
            }
        }
        if (changed) {
            for (int i = 0; i < childContainer.getChildCount(); i++) {
                markCellsAsOccupiedForView(childContainer.getChildAt(i));
            }
            requestLayout();
        }
    }

    /** The items moved aside by a reorder stay where they are, in the stored workspace too. */
    public void commitTempState() {
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View child = childContainer.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.useTmpCoords) {
                lp.cellX = lp.tmpCellX;
                lp.cellY = lp.tmpCellY;
                lp.useTmpCoords = false;
                Object tag = child.getTag();
                if (tag instanceof ItemInfo) {
                    ItemInfo info = (ItemInfo) tag;
                    LauncherModel.moveItemInDatabase(getContext(), info, info.container, info.screenId, lp.cellX, lp.cellY);
                }
            }
        }
        requestLayout();
    }

    /**
     * Shows outline at the region where view would be dropped, fading its colour in; resize draws
     * it at the region's span rather than the view's size.
     */
    public void visualizeDropLocation(View view, DragOutline outline, int cellX, int cellY, int spanX, int spanY,
                                      boolean resize, DragOptions options) {
        if (cellX < 0 || cellY < 0) {
            clearDropLocation(outline);
            return;
        }
        dragOutline = outline;
        outline.view = this;
        cellToPoint(cellX, cellY, tmpPoint);
        outline.origin.set(tmpPoint[0], tmpPoint[1]);
        outline.width = resize || view == null ? spanX * cellWidth : Math.min(spanX * cellWidth, view.getWidth());
        outline.height = resize || view == null ? spanY * cellHeight : Math.min(spanY * cellHeight, view.getHeight());
        outline.paint.setStyle(Paint.Style.STROKE);
        outline.paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ValueAnimator fade = ValueAnimator.ofObject(new ArgbEvaluator(), Color.TRANSPARENT, DROP_OUTLINE_COLOR);
        fade.setDuration(getResources().getInteger(ConfigResourceIds.config_dragOutlineFadeTime));
        fade.addUpdateListener(new AnimationUpdateListener(outline, 1));
        fade.start();
    }

    public void clearDropLocation(DragOutline outline) {
        if (dragOutline == outline) {
            dragOutline = null;
            invalidate();
        }
    }

    public static final int DROP_OUTLINE_COLOR = 0xCCFFFFFF;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        DragOutline outline = dragOutline;
        if (outline != null && outline.view == this) {
            canvas.drawRect(outline.origin.x, outline.origin.y, outline.origin.x + outline.width,
                    outline.origin.y + outline.height, outline.paint);
        }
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
