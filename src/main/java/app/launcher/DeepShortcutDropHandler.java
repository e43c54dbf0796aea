/*
 * Handles one drop action for deep shortcuts. It builds a task from the shortcut's final info and
 * a target cell, then hands that task to the launcher. Any other action, or a view outside a
 * DeepShortcutView, returns false and changes nothing.
 */
package app.launcher;

import android.view.View;

import com.dravirio.home.AppItem;
import com.dravirio.home.Launcher;
import com.dravirio.home.ShortcutInfo2;
import com.dravirio.home.shortcuts.DeepShortcutView;

public final class DeepShortcutDropHandler extends DropHandler {

    public DeepShortcutDropHandler(Launcher launcher) {
        super(launcher);
    }

    /**
     * Returns true whenever the action matches and the parent is a DeepShortcutView, whether the
     * task runs now or later.
     */
    @Override
    public final boolean handleDrop(
            View view,
            AppItem item,
            int actionId
    ) {
        if (actionId == DropHandler.ACTION_DEEP_SHORTCUT_DROP) {
            if (!(view.getParent() instanceof DeepShortcutView)) {
                return false;
            }

            DeepShortcutView shortcutView = (DeepShortcutView) view.getParent();
            ShortcutInfo2 info = shortcutView.getFinalInfo();

            int[] coords = new int[2];
            // computeCellId receives the item and a two-slot coords array; its result is kept as
            // the screen id passed to the task.
            long screenId = computeCellId(item, coords);

            ExpandableLayout task =
                    new ExpandableLayout(
                            this,
                            info,
                            screenId,
                            coords,
                            1
                    );

            // If postRunnable returns false, the task was not queued, so it runs here at once
            // instead of being dropped.
            if (!launcher.postRunnable(true, task)) {
                task.run();
            }

            return true;
        }

        return false;
    }
}
