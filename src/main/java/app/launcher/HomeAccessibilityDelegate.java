/*
 * Adds home-screen actions to a view's accessibility node: overview, wallpaper, widgets and
 * settings. It performs them through the Launcher found from the view's context. Each action's id
 * is also the string resource for its label, so one constant both names the action and selects its
 * handler.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.dravirio.home.Launcher;
import com.dravirio.home.SearchUtils;
import com.dravirio.home.StringResourceIds;

public final class HomeAccessibilityDelegate extends View.AccessibilityDelegate {

    /**
     * Dispatch compares these ids in order, so if two were equal, both actions would reach the
     * first matching branch.
     */
    public static final int overviewActionId = StringResourceIds.accessibility_action_overview;
    public static final int wallpaperActionId = StringResourceIds.wallpaper_button_text;
    public static final int widgetActionId = StringResourceIds.widget_button_text;
    public static final int settingsActionId = StringResourceIds.settings_button_text;

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View host,
            AccessibilityNodeInfo info
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        Context context = host.getContext();

        info.addAction(
                new AccessibilityNodeInfo.AccessibilityAction(
                        overviewActionId,
                        context.getText(overviewActionId)
                )
        );

        // The wallpaper action is offered only when a wallpaper picker is available; the other
        // three are always added.
        if (SearchUtils.hasWallpaperPicker(context)) {
            info.addAction(
                    new AccessibilityNodeInfo.AccessibilityAction(
                            wallpaperActionId,
                            context.getText(wallpaperActionId)
                    )
            );
        }

        info.addAction(
                new AccessibilityNodeInfo.AccessibilityAction(
                        widgetActionId,
                        context.getText(widgetActionId)
                )
        );

        info.addAction(
                new AccessibilityNodeInfo.AccessibilityAction(
                        settingsActionId,
                        context.getText(settingsActionId)
                )
        );
    }

    /**
     * Checks the ids in a fixed order and returns true once a launcher method has been called. Ids
     * that match none go to the default delegate.
     */
    @Override
    public final boolean performAccessibilityAction(
            View host,
            int action,
            Bundle arguments
    ) {
        Launcher launcher = Launcher.getLauncher(host.getContext());

        if (action == overviewActionId) {
            launcher.setOverviewVisible(false);
            return true;
        }

        if (action == wallpaperActionId) {
            launcher.onClickWallpaperPicker(host);
            return true;
        }

        if (action == widgetActionId) {
            launcher.onClickAddWidgetButton(host);
            return true;
        }

        if (action == settingsActionId) {
            launcher.onClickSettingsButton(host);
            return true;
        }

        return super.performAccessibilityAction(host, action, arguments);
    }
}
