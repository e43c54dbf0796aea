/*
 * Accessibility support for one launcher grid, where each cell is a virtual node numbered row by
 * row, so cell n sits at column n % countX and row n / countX. For each node it does four things,
 * taking the dragged view, its type and its item from DragController.dragInfo. It describes what a
 * drop there would do. It picks the cell a dragged item would really land in. It reports the
 * result after a drop. It converts node bounds into drag-layer coordinates. describeDropTarget is
 * static and is shared with the description path.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import app.accessibility.NodeInfoCompat;

import com.dravirio.home.AppInfo;
import com.dravirio.home.AppItem;
import com.dravirio.home.CellLayout;
import com.dravirio.home.DragController;
import com.dravirio.home.FolderInfo;
import com.dravirio.home.Launcher;
import com.dravirio.home.SearchUtils;
import com.dravirio.home.ShortcutInfo2;
import com.dravirio.home.StringResourceIds;
import com.dravirio.home.dragndrop.DragLayer;
import com.facebook.applinks.a_2;

import java.util.Iterator;

public final class CellLayoutAccessibilityHelper extends AccessibilityHelper {

    /**
     * Scratch rectangle reused by updateNodeBounds; each call overwrites it before use.
     */
    public final Rect boundsRect = new Rect();
    /**
     * Scratch x and y offset of this grid inside the drag layer, filled by updateNodeBounds on
     * each call.
     */
    public final int[] layoutOffset = new int[2];

    /**
     * Returns the label for dropping onto an occupied cell, chosen by the view's tag. A shortcut
     * means a new folder, a folder means the item is added to it, and anything else gives an empty
     * string. A null tag also gives the empty string, because instanceof is false for null.
     */
    public static String describeDropTarget(Context context, View dropTarget) {
        AppItem info = (AppItem) dropTarget.getTag();

        if (info instanceof ShortcutInfo2) {
            return context.getString(
                    StringResourceIds.create_folder_with,
                    info.title
            );
        }

        if (info instanceof FolderInfo) {
            FolderInfo folderInfo = (FolderInfo) info;
            AppItem lastShortcut = null;

            // An untitled folder is described by its lowest-ranked item.
            if (TextUtils.isEmpty(info.title)) {
                Iterator iterator = folderInfo.contents.iterator();

                // The outer loop runs at most once: after one scan it either returns or breaks. An
                // equal rank is skipped, so ties keep the earliest item; for example, ranks 3, 1,
                // 1 pick the first rank-1 item.
                while (true) {
                    while (iterator.hasNext()) {
                        AppItem innerInfo = (ShortcutInfo2) iterator.next();

                        if (lastShortcut != null
                                && lastShortcut.rank <= innerInfo.rank) {
                            continue;
                        }

                        lastShortcut = innerInfo;
                    }

                    if (lastShortcut != null) {
                        return context.getString(
                                StringResourceIds.add_to_folder_with_app,
                                lastShortcut.title
                        );
                    }
                    // An untitled folder with no contents leaves lastShortcut null and falls back
                    // to the generic add-to-folder text with its empty title.
                    break;
                }
            }

            return context.getString(
                    StringResourceIds.add_to_folder,
                    info.title
            );
        }

        return "";
    }

    public CellLayoutAccessibilityHelper(CellLayout parent) {
        super(parent);
    }

    /**
     * Describes a cell before a drop. A cell that is empty, or that holds the dragged view itself,
     * counts as free. On the hotseat a free cell is announced by its 1-based position; elsewhere
     * by 1-based row, then column. For example, with 4 columns, cell 9 reads row 3, column 2.
     */
    @Override
    public final String getCellDescription(int cell) {
        int cx = cell % cellLayout.getCountX();
        int cy = cell / cellLayout.getCountX();

        a_2 dragInfo = DragController.dragInfo;
        View view = cellLayout.getChildAt(cx, cy);

        Context context = this.context;

        if (view == null || view == (View) dragInfo.d) {
            if (cellLayout.isHotseat) {
                return context.getString(
                        StringResourceIds.move_to_hotseat_position,
                        cell + 1
                );
            }

            return context.getString(
                    StringResourceIds.move_to_empty_cell,
                    cy + 1,
                    cx + 1
            );
        }

        return describeDropTarget(context, view);
    }

    /**
     * Maps a focused cell to the cell index a drop would actually use, or to View.NO_ID when the
     * drop is refused.
     */
    @Override
    public final int findDropTarget(int cell) {
        CellLayout layout = this.cellLayout;

        int countX = layout.getCountX();
        int countY = layout.getCountY();

        int cx = cell % countX;
        int cy = cell / countX;

        a_2 dragInfo = DragController.dragInfo;

        // Widgets are never accepted on the hotseat.
        if ((ItemType) dragInfo.b == ItemType.WIDGET && layout.isHotseat) {
            return View.NO_ID;
        }

        if ((ItemType) dragInfo.b == ItemType.WIDGET) {
            AppItem item = (AppItem) dragInfo.c;

            // The widget's span decides which origins can cover the focused cell. For example, a
            // 2x2 widget over column 2, row 1 tries origins (2,1), (2,0), (1,1), (1,0) in that
            // order.
            int spanX = item.spanX;
            int spanY = item.spanY;

            // Try every origin whose span would cover this cell; take the first fully free one.
            for (int rx = 0; rx < spanX; ++rx) {
                for (int ry = 0; ry < spanY; ++ry) {
                    int left = cx - rx;
                    int top = cy - ry;

                    // Origins left of column 0 or above row 0 are skipped. Spans that run past the
                    // right or bottom edge are rejected by the bounds test in the check below.
                    if (left < 0 || top < 0) {
                        continue;
                    }

                    boolean found = true;

                    // Any cell outside the grid, or any occupied cell, clears found. The inner
                    // break ends the row scan, and the found condition then stops the column loop.
                    for (int w = left; w < left + spanX && found; w++) {
                        for (int t = top; t < top + spanY; ++t) {
                            if (w < countX
                                    && t < countY
                                    && !layout.isOccupied(w, t)) {
                                continue;
                            }

                            found = false;
                            break;
                        }
                    }

                    if (found) {
                        // Returns the origin cell, not the focused cell. For example, with 4
                        // columns an origin at column 1, row 1 gives 5.
                        return (top * countX) + left;
                    }
                }
            }

            // No origin leaves the whole span free and inside the grid.
            return View.NO_ID;
        }

        View view = layout.getChildAt(cx, cy);

        // Non-widget items may drop on an empty cell or back on their own cell.
        if (view == null || view == (View) dragInfo.d) {
            return cell;
        }

        // A dragged folder cannot be dropped onto an occupied cell.
        if ((ItemType) dragInfo.b == ItemType.FOLDER) {
            return View.NO_ID;
        }

        // Other items may drop onto an app, folder or shortcut, which makes or extends a folder as
        // getDropMessage reports. Any other occupant refuses the drop.
        AppItem tag = (AppItem) view.getTag();

        return (!(tag instanceof AppInfo)
                && !(tag instanceof FolderInfo)
                && !(tag instanceof ShortcutInfo2))
                ? View.NO_ID
                : cell;
    }

    /**
     * Starts from the bounds the superclass has set, then scales and shifts them by the grid's
     * position in the drag layer before storing them as screen bounds.
     */
    @Override
    public final void updateNodeBounds(int cell, NodeInfoCompat info) {
        super.updateNodeBounds(cell, info);

        View parent = cellLayout;
        DragLayer dragLayer = Launcher.getLauncher(parent.getContext()).dragLayer;

        // The offset array is reused across calls, so it is zeroed before getDescendantCoords
        // fills it.
        layoutOffset[1] = 0;
        layoutOffset[0] = 0;

        float scale = SearchUtils.getDescendantCoords(parent, dragLayer, layoutOffset);

        Rect rect = boundsRect;
        info.getBounds(rect);

        int leftOffset = layoutOffset[0];

        // Each edge is scaled, then shifted. For example, scale 0.5, left 100 and offset 20 give
        // 70.
        rect.left = (int) (rect.left * scale) + leftOffset;
        rect.right = (int) (rect.right * scale) + leftOffset;

        int topOffset = layoutOffset[1];

        rect.top = (int) (rect.top * scale) + topOffset;
        rect.bottom = (int) (rect.bottom * scale) + topOffset;

        info.node.setBoundsInScreen(rect);
    }

    /**
     * Text announced after a drop on the cell. A free cell (empty, or the dragged view's own)
     * means the item moved. An app or shortcut there means a folder was created. A folder there
     * means the item was added to it. Anything else gives an empty string.
     */
    @Override
    public final String getDropMessage(int cell) {
        CellLayout layout = cellLayout;

        int cx = cell % layout.getCountX();
        int cy = cell / layout.getCountX();

        a_2 dragInfo = DragController.dragInfo;

        View view = layout.getChildAt(cx, cy);
        Context context = this.context;

        if (view == null || view == (View) dragInfo.d) {
            return context.getString(StringResourceIds.item_moved);
        }

        AppItem info = (AppItem) view.getTag();

        return info instanceof AppInfo || info instanceof ShortcutInfo2
                ? context.getString(StringResourceIds.folder_created)
                : info instanceof FolderInfo
                ? context.getString(StringResourceIds.added_to_folder)
                : "";
    }
}
