package com.dravirio.home

import android.view.View

/**
 * A reorder that waits until the dragged item has rested over an occupied cell: it then makes
 * room there (moving the items in the way) and shows where the item would land. Split from the
 * header reader, it keeps that reader's field names: dynamicTable is the workspace,
 * maxTableSize/nextIndex the minimum span, tableCount/tableByteCount the span, source the dragged
 * view and headerList the drag options.
 */
class ReorderAlarm : HeaderReaderSource, Runnable {

    @JvmField
    var dynamicTable: Any?

    @JvmField
    var maxTableSize: Int = 0

    @JvmField
    var nextIndex: Int = 0

    @JvmField
    var tableCount: Int = 0

    @JvmField
    var tableByteCount: Int = 0

    @JvmField
    val source: Any?

    @JvmField
    val headerList: Any?

    /**
     * This mode reuses the header fields: the workspace, the four span values, the dragged view
     * and the drag options.
     */
    constructor(
        workspace: Workspace,
        maxTableSize: Int,
        nextIndex: Int,
        tableCount: Int,
        tableByteCount: Int,
        dragOptions: DragOptions,
        view: View
    ) {
        this.dynamicTable = workspace
        this.maxTableSize = maxTableSize
        this.nextIndex = nextIndex
        this.tableCount = tableCount
        this.tableByteCount = tableByteCount
        this.source = view
        this.headerList = dragOptions
    }

    override fun applyDragLayout() {
        val resultSpan = IntArray(2)
        val workspace = this.dynamicTable as Workspace
        val fs = workspace.dragCenter
        val mLocationHelper = workspace.dragTargetLayout
        val lastTargetCell = workspace.targetCell
        val iLongAxis = mLocationHelper.findNearestArea(
            fs[0].toInt(), fs[1].toInt(),
            this.maxTableSize, this.nextIndex,
            this.maxTableSize, this.nextIndex,
            false, lastTargetCell, null
        )
        // The nearest cell is recorded as the last reorder position and passed to performReorder
        // as the preferred cell.
        workspace.targetCell = iLongAxis
        workspace.lastReorderX = iLongAxis[0]
        workspace.lastReorderY = iLongAxis[1]
        val fs2 = workspace.dragCenter
        workspace.targetCell = workspace.dragTargetLayout.performReorder(
            fs2[0].toInt(), fs2[1].toInt(),
            this.maxTableSize, this.nextIndex,
            this.tableCount, this.tableByteCount,
            this.source as View, iLongAxis, resultSpan, 1
        )
        val reorderedCell = workspace.targetCell
        // A negative coordinate means the reorder found no place, so the layout's temporary state
        // is rolled back.
        if (reorderedCell[0] >= 0 && reorderedCell[1] >= 0) {
            workspace.setDragMode(3)
        } else {
            workspace.dragTargetLayout.revertTempState()
        }
        // The drop outline is drawn resized only when the span returned by the reorder differs
        // from the requested one.
        val resize = resultSpan[0] != this.tableCount || resultSpan[1] != this.tableByteCount
        val targetCell = workspace.targetCell
        workspace.dragTargetLayout.visualizeDropLocation(
            this.source as View,
            workspace.dragOutline,
            targetCell[0], targetCell[1],
            resultSpan[0], resultSpan[1],
            resize,
            this.headerList as DragOptions
        )
    }

    override fun run() {
        applyDragLayout()
    }
}
