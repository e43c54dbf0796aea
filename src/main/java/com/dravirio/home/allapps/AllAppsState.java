package com.dravirio.home.allapps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.BubbleTextView;
import com.dravirio.home.Launcher;
import com.dravirio.home.LayoutIds;

/**
 * The drawer list's adapter: section headers, app icons (numAppsPerRow to a row), and while
 * searching the no-result message and the store-search row.
 */
public class AllAppsState extends RecyclerView.Adapter<AppViewHolder> {
    public static final int VIEW_TYPE_SECTION = 1;
    public static final int VIEW_TYPE_ICON = 2;
    public static final int VIEW_TYPE_RECENT_ICON = 4;
    public static final int VIEW_TYPE_EMPTY_SEARCH = 8;
    public static final int VIEW_TYPE_BOTTOM_PADDING = 16;
    public static final int VIEW_TYPE_MARKET_SEARCH = 32;
    public static final int VIEW_TYPE_SEARCH_DIVIDER = 64;

    public final Launcher launcher;
    public final Context context;
    public final AppListBuilder appList;
    public final LayoutInflater inflater;
    public final GridLayoutManager layoutManager;
    public int numAppsPerRow;
    public String emptySearchMessage;
    public Intent marketSearchIntent;
    public Intent defaultIntent;
    public Intent searchIntent;
    public SearchController searchCallback;

    public AllAppsState(Launcher launcher, AppListBuilder appList) {
        this.launcher = launcher;
        this.context = launcher;
        this.appList = appList;
        this.inflater = LayoutInflater.from(launcher);
        this.numAppsPerRow = launcher.deviceProfile.allAppsNumCols;
        this.layoutManager = new GridLayoutManager(launcher, numAppsPerRow);
        this.layoutManager.setSpanSizeLookup(new AllAppsSpanLookup(this));
        appList.setColumns(numAppsPerRow);
        appList.setAdapter(this);
    }

    public static boolean isViewType(int viewType, int mask) {
        return (viewType & mask) != 0;
    }

    public void refresh() {
        appList.rebuildItems();
    }

    @Override
    public int getItemCount() {
        return appList.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return appList.getItems().get(position).viewType;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isViewType(viewType, VIEW_TYPE_ICON | VIEW_TYPE_RECENT_ICON)) {
            BubbleTextView icon = (BubbleTextView) inflater.inflate(LayoutIds.all_apps_icon, parent, false);
            icon.setOnClickListener(launcher);
            return new AppViewHolder(icon);
        }
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        text.setTextColor(Color.WHITE);
        switch (viewType) {
            case VIEW_TYPE_SECTION:
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setAlpha(0.7f);
                break;
            case VIEW_TYPE_EMPTY_SEARCH:
                text.setGravity(Gravity.CENTER);
                break;
            case VIEW_TYPE_MARKET_SEARCH:
                text.setGravity(Gravity.CENTER);
                text.setOnClickListener(new AppClickListener(this, 0));
                break;
            default:
                break;
        }
        return new AppViewHolder(text);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AdapterItem item = appList.getItems().get(position);
        View view = holder.appView;
        switch (item.viewType) {
            case VIEW_TYPE_ICON:
            case VIEW_TYPE_RECENT_ICON:
                ((BubbleTextView) view).applyAppInfo(item.appInfo);
                break;
            case VIEW_TYPE_SECTION:
                // A header item carries no name; its section's first app follows it.
                AdapterItem next = position + 1 < getItemCount() ? appList.getItems().get(position + 1) : null;
                ((TextView) view).setText(next != null && next.sectionName != null ? next.sectionName : "");
                break;
            case VIEW_TYPE_EMPTY_SEARCH:
                ((TextView) view).setText(emptySearchMessage);
                break;
            case VIEW_TYPE_MARKET_SEARCH:
                defaultIntent = marketSearchIntent;
                ((TextView) view).setText(marketSearchIntent == null ? "" : context.getString(com.dravirio.home.StringResourceIds.all_apps_search_market_message));
                view.setVisibility(marketSearchIntent == null ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
