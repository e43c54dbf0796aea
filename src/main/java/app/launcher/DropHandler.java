package app.launcher;

import android.view.View;

import com.dravirio.home.AppItem;
import com.dravirio.home.CellLayout;
import com.dravirio.home.Launcher;
import com.dravirio.home.Workspace;

/**
 * An accessibility action that drops an item on the workspace.
 */
public abstract class DropHandler {
    public static final int ACTION_DEEP_SHORTCUT_DROP = 1;

    public final Launcher launcher;

    public DropHandler(Launcher launcher) {
        this.launcher = launcher;
    }

    public abstract boolean handleDrop(View view, AppItem item, int actionId);

    /**
     * A free cell for item: on the current page first, then on the regular pages in order, else on
     * a new page. coords gets the cell; the screen id is returned.
     */
    public long computeCellId(AppItem item, int[] coords) {
        Workspace workspace = launcher.workspace;
        long screenId = workspace.getScreenIdForPageIndex(workspace.getCurrentPage());
        CellLayout layout = workspace.getScreenWithId(screenId);
        if (screenId >= 0 && layout != null && layout.findCellForSpan(coords, item.spanX, item.spanY)) {
            return screenId;
        }
        for (Long id : workspace.screenOrder) {
            layout = workspace.getScreenWithId(id);
            if (layout != null && layout.findCellForSpan(coords, item.spanX, item.spanY)) {
                return id;
            }
        }
        long newId = 0;
        for (Long id : workspace.screenOrder) {
            newId = Math.max(newId, id + 1);
        }
        layout = workspace.insertNewWorkspaceScreen(newId);
        com.dravirio.home.LauncherModel.updateWorkspaceScreenOrder(launcher, workspace.screenOrder);
        layout.findCellForSpan(coords, item.spanX, item.spanY);
        return newId;
    }
}
