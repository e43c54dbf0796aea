package model;

import android.appwidget.AppWidgetProviderInfo;

/**
 * A widget waiting to be placed; the widget list shows it once the launcher is resumed.
 */
public class PendingItem {
    public final AppWidgetProviderInfo info;

    public PendingItem(AppWidgetProviderInfo info) {
        this.info = info;
    }
}
