package com.dravirio.home.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravirio.home.BaseContainerView;
import com.dravirio.home.Launcher;
import com.dravirio.home.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import model.PendingItem;

/**
 * The list of the widgets the installed apps offer, by label: the overlay that the launcher's
 * overlay transition reveals over the workspace.
 */
public class WidgetsContainerView extends BaseContainerView {
    public ListView listView;
    public final ArrayList<AppWidgetProviderInfo> widgets = new ArrayList<>();

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = findViewById(ResourceIds.widgets_list_view);
    }

    /** Reads the installed widget providers into the list. */
    public void refreshWidgets() {
        List<AppWidgetProviderInfo> providers = AppWidgetManager.getInstance(getContext()).getInstalledProviders();
        widgets.clear();
        widgets.addAll(providers);
        ArrayList<String> labels = new ArrayList<>();
        for (AppWidgetProviderInfo info : widgets) {
            labels.add(info.loadLabel(getContext().getPackageManager()));
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
    }

    /** Shows the list with the pending widget's row in view. */
    public void showPendingItem(PendingItem item) {
        refreshWidgets();
        Launcher.getLauncher(getContext()).animationController.startAnimationToOverlay(this, null, true);
        for (int i = 0; i < widgets.size(); i++) {
            if (widgets.get(i).provider.equals(item.info.provider)) {
                listView.setSelection(i);
                return;
            }
        }
    }
}
