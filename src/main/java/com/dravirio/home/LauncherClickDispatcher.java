/*
 * Serves three launcher buttons with one listener class, and clickType picks the action. Each
 * branch ignores the click while the workspace is switching state.
 */
package com.dravirio.home;

import android.view.View;

public final class LauncherClickDispatcher implements View.OnClickListener {
    public final int clickType;
    public final Launcher launcher;

    public LauncherClickDispatcher(final Launcher launcher, final int clickType) {
        super();
        this.clickType = clickType;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 opens the wallpaper picker and type 1 the add-widget action.
        switch (clickType) {
            case 0: {
                if (!launcher.workspace.isSwitchingState) {
                    launcher.onClickWallpaperPicker(view);
                    return;
                }
                return;
            }
            case 1: {
                if (!launcher.workspace.isSwitchingState) {
                    launcher.onClickAddWidgetButton(view);
                    return;
                }
                return;
            }
            // The default case catches every value other than 0 and 1, so an unexpected type opens
            // settings.
            default: {
                if (!launcher.workspace.isSwitchingState) {
                    launcher.onClickSettingsButton(view);
                }
            }
        }
    }
}
