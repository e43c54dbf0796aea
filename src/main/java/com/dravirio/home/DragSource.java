package com.dravirio.home;

/**
 * Where a dragged item comes from.
 */
public interface DragSource {
    boolean supportsDeleteDropTarget();

    /** Called after the item was dropped on a target other than the source itself. */
    void onDropCompleted();
}
