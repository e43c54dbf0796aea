package com.dravirio.home;

import android.graphics.Rect;

import events.DropTargetEvent;

/**
 * A view that dragged items can be dropped on.
 */
public interface DropTarget {
    boolean acceptDrop(DragSource source, AppItem item);

    void onDrop(DragOptions dragOptions);

    void onDragEnter(DragOptions dragOptions, DropTargetEvent event);

    void onDragExit(DragOptions dragOptions);

    /** This target's bounds in the coordinates of the drag layer. */
    void getHitRectRelativeToDragLayer(Rect outRect);

    boolean isDropEnabled();
}
