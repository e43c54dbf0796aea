package com.dravirio.home.allapps;

/**
 * States representing various phases of a drag.
 */
public enum DragState {

    /**
     * A release enters SETTLING; a new touch may resume DRAGGING from it.
     */
    IDLE, DRAGGING, SETTLING,

}
