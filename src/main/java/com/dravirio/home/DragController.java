package com.dravirio.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import events.DropTargetEvent;

/**
 * Drags a home-screen item after a long press: the item's picture follows the finger; released
 * over a drop target (the delete bar) the target takes it, released over a free cell of a page or
 * of the hotseat the item moves there, anywhere else it goes back.
 */
public class DragController {
    /** An accessibility drag under way: its ItemType (b), its item (c) and its view (d). */
    public static com.facebook.applinks.a_2 dragInfo;

    public final Launcher launcher;
    public final ArrayList<DropTarget> dropTargets = new ArrayList<>();
    public DragOptions options;
    public View dragOrigin;
    public DropTarget lastTarget;
    private final Rect hitRect = new Rect();

    public DragController(Launcher launcher) {
        this.launcher = launcher;
    }

    public boolean isDragging() {
        return options != null;
    }

    public void addDropTarget(DropTarget target) {
        dropTargets.add(target);
    }

    public boolean startDrag(View v, ItemInfo info, DragSource source) {
        if (!(info instanceof AppItem) || !(v.getParent() instanceof CellContainer)
                || v.getWidth() <= 0 || v.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The centred single-line label scrolls the view sideways; the picture is taken as it shows.
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(canvas);
        DragView dragView = new DragView(launcher, bitmap);
        launcher.dragLayer.addView(dragView, new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        int[] center = {v.getWidth() / 2, v.getHeight() / 2};
        SearchUtils.getDescendantCoords(v, launcher.dragLayer, center);
        options = new DragOptions();
        options.dragInfo = (AppItem) info;
        options.dragSource = source;
        options.dragView = dragView;
        dragOrigin = v;
        v.setVisibility(View.INVISIBLE);
        launcher.dragLayer.onDragStart();
        onDragMove(center[0], center[1]);
        return true;
    }

    public void onDragMove(int x, int y) {
        options.x = x;
        options.y = y;
        options.dragView.move(x, y);
        DropTarget target = findDropTarget(x, y);
        if (target != lastTarget) {
            if (lastTarget != null) {
                lastTarget.onDragExit(options);
            }
            if (target != null) {
                target.onDragEnter(options, new DropTargetEvent(x, y));
            }
            lastTarget = target;
        }
        dragOverPage(target == null ? pageUnder(x, y) : null, x, y);
    }

    /** The regular page under (x, y) of the drag layer, or null (the hotseat, a custom page). */
    public CellLayout pageUnder(int x, int y) {
        Workspace workspace = launcher.workspace;
        if (hitTest(launcher.hotseat, x, y) || !hitTest(workspace, x, y)) {
            return null;
        }
        return currentRegularPage();
    }

    /** The page the workspace shows or moves to, when it is a regular page; else null. */
    private CellLayout currentRegularPage() {
        Workspace workspace = launcher.workspace;
        View page = workspace.getChildAt(workspace.getNextPage());
        return page instanceof CellLayout && workspace.getCustomContentAt(workspace.getNextPage()) == null
                ? (CellLayout) page : null;
    }

    private void dragOverPage(CellLayout page, int x, int y) {
        if (page == null || dragOrigin == null || !(dragOrigin.getLayoutParams() instanceof CellLayout.LayoutParams)) {
            launcher.workspace.onDragExitLayout();
            return;
        }
        int[] origin = {0, 0};
        SearchUtils.getDescendantCoords(page, launcher.dragLayer, origin);
        launcher.workspace.onDragOver(page, x - origin[0], y - origin[1], options, dragOrigin);
    }

    public DropTarget findDropTarget(int x, int y) {
        for (DropTarget target : dropTargets) {
            if (!target.isDropEnabled()) {
                continue;
            }
            target.getHitRectRelativeToDragLayer(hitRect);
            if (hitRect.contains(x, y)) {
                return target;
            }
        }
        return null;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (options == null) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                onDragMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                drop(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                break;
            default:
                break;
        }
        return true;
    }

    public void drop(int x, int y) {
        onDragMove(x, y);
        DropTarget target = lastTarget;
        if (target != null) {
            target.onDragExit(options);
            if (target.acceptDrop(options.dragSource, options.dragInfo)) {
                target.onDrop(options);
                options.dragSource.onDropCompleted();
            }
        } else {
            dropOnGrid(x, y);
        }
        finishDrag();
    }

    /** Moves the item to the free cell under (x, y); false when there is none. */
    public boolean dropOnGrid(int x, int y) {
        AppItem info = options.dragInfo;
        if (!launcher.workspace.dropEnabled) {
            return false;
        }
        CellLayout layout;
        long container;
        long screenId;
        if (hitTest(launcher.hotseat, x, y)) {
            layout = launcher.hotseat.layout;
            container = ItemInfo.CONTAINER_HOTSEAT;
            screenId = -1;
        } else {
            layout = pageUnder(x, y);
            if (layout == null) {
                return false;
            }
            container = ItemInfo.CONTAINER_DESKTOP;
            screenId = launcher.workspace.getScreenIdForPageIndex(launcher.workspace.getNextPage());
        }
        int[] origin = {0, 0};
        SearchUtils.getDescendantCoords(layout, launcher.dragLayer, origin);
        int[] cell = new int[2];
        layout.pointToCellExact(x - origin[0], y - origin[1], cell);
        Workspace workspace = launcher.workspace;
        if (layout == workspace.dragTargetLayout && workspace.dragMode == Workspace.DRAG_MODE_REORDER
                && cell[0] == workspace.targetCell[0] && cell[1] == workspace.targetCell[1]) {
            // The items that made way for it stay where they went.
            layout.commitTempState();
        }
        View occupant = layout.getChildAt(cell[0], cell[1]);
        if (occupant != null && occupant != dragOrigin) {
            return false;
        }
        if (container == ItemInfo.CONTAINER_HOTSEAT) {
            screenId = cell[0];
        }
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) dragOrigin.getLayoutParams();
        boolean fits = occupant == dragOrigin || layout.occupied.isRegionVacant(cell[0], cell[1], lp.cellHSpan, lp.cellVSpan);
        if (!fits) {
            return false;
        }
        launcher.workspace.removeWorkspaceItem(dragOrigin);
        if (dragOrigin instanceof BubbleTextView) {
            ((BubbleTextView) dragOrigin).setText(container == ItemInfo.CONTAINER_HOTSEAT ? null : info.title);
        }
        launcher.workspace.addInScreen(dragOrigin, container, screenId, cell[0], cell[1], info.spanX, info.spanY, false, false);
        LauncherModel.moveItemInDatabase(launcher, info, container, screenId, cell[0], cell[1]);
        return true;
    }

    private boolean hitTest(View view, int x, int y) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] origin = {0, 0};
        SearchUtils.getDescendantCoords(view, launcher.dragLayer, origin);
        return x >= origin[0] && x < origin[0] + view.getWidth() && y >= origin[1] && y < origin[1] + view.getHeight();
    }

    /** Ends the drag: the picture goes away and the item's view shows again. */
    public void finishDrag() {
        if (options == null) {
            return;
        }
        launcher.workspace.onDragExitLayout();
        launcher.dragLayer.removeView(options.dragView);
        if (dragOrigin != null) {
            dragOrigin.setVisibility(View.VISIBLE);
        }
        options = null;
        dragOrigin = null;
        lastTarget = null;
        launcher.dragLayer.onDragEnd();
    }
}
