package com.dravirio.home;

import android.view.View;

/**
 * Kind 5: once the widget providers are back (or the wait is over), each widget of the timeout's
 * items is taken off its page and bound again.
 */
public final class LockscreenHost implements ItemOperator {
    public final WorkspaceLoadTimeout timeout;
    public final int kind;

    public LockscreenHost(WorkspaceLoadTimeout timeout, int kind) {
        this.timeout = timeout;
        this.kind = kind;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view) {
        if (info instanceof AppWidgetItem && timeout.items.contains(info)) {
            Launcher launcher = timeout.workspace.launcher;
            launcher.removeItem(view, info, false);
            launcher.bindAppWidget((AppWidgetItem) info);
        }
        return false;
    }
}
