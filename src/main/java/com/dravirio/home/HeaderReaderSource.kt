package com.dravirio.home

/** Runs once a drag has rested over the same spot long enough to lay the page out around it. */
interface HeaderReaderSource {
    fun applyDragLayout()
}
