package com.dravirio.home.allapps;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.dravirio.home.AppInfo;
import com.dravirio.home.ExtendedEditText;
import com.dravirio.home.ItemInfo;
import com.dravirio.home.Launcher;
import com.dravirio.home.LauncherApp;
import com.dravirio.home.ResourceIds;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app drawer: a search box over the sorted, sectioned list of installed apps. Typing in the
 * box filters the list.
 */
public class AllAppsContainerView extends FrameLayout {
    public static boolean searchBoxFocused;
    public static boolean isSearchActive;

    public final Launcher launcher;
    public final AppListBuilder appList;
    public final AlphabeticalAppsList apps;
    public final AlphabeticalAppsList appsList;
    public AllAppsState adapter;
    public AllAppsRecyclerView recyclerView;
    public ExtendedEditText searchInput;
    public View contentView;
    public View focusTarget;
    public DefaultSearchController searchController;
    public final ColorDrawable revealDrawable = new ColorDrawable();

    public AllAppsContainerView(Context context) {
        this(context, null);
    }

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.fromContext(context);
        appList = new AppListBuilder(context);
        apps = new AlphabeticalAppsList(appList);
        appsList = apps;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(ResourceIds.all_apps);
        recyclerView = findViewById(ResourceIds.apps_list_view);
        searchInput = findViewById(ResourceIds.search_box_input);
        focusTarget = recyclerView;
        adapter = new AllAppsState(launcher, appList);
        recyclerView.setLayoutManager(adapter.layoutManager);
        recyclerView.setAdapter(adapter);

        DefaultSearchController controller = new DefaultSearchController();
        controller.launcher = launcher;
        controller.containerView = this;
        controller.adapter = appList;
        controller.searchBox = searchInput;
        controller.inputMethod = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        controller.searchDispatcher = new SearchDispatcher(appList.getSortedApps());
        searchController = controller;
        adapter.searchCallback = controller;
        searchInput.addTextChangedListener(controller);
        searchInput.setOnEditorActionListener(controller);
        searchInput.clearable = controller;
        revealDrawable.setColor(((android.graphics.drawable.ColorDrawable) getBackground()).getColor());
        setBackground(revealDrawable);
    }

    public void setApps(ArrayList<ItemInfo> items) {
        appsList.addOrUpdateApps(items);
    }

    public void setRevealDrawableColor(int color) {
        revealDrawable.setColor(color);
    }

    /** Shows all apps again after a search. */
    public void clearSearchResult() {
        apps.searchResults = null;
        apps.updateAdapterItems();
        adapter.searchIntent = null;
        adapter.marketSearchIntent = null;
    }

    public void clearSearch() {
        searchController.clearSearch();
    }

    /** Back to the top of an unfiltered list, as when the drawer opens. */
    public void reset() {
        if (searchController.query != null && !searchController.query.isEmpty()) {
            clearSearch();
        }
        recyclerView.scrollToPosition(0);
    }

    /**
     * Removes this launcher's own entry from a list of apps about to be shown in the drawer.
     */
    public static void filterLauncherIcons(ArrayList<ItemInfo> items) {
        String ownPackage = LauncherApp.instance.getPackageName();
        Iterator<ItemInfo> it = items.iterator();
        while (it.hasNext()) {
            ItemInfo item = it.next();
            if (item instanceof AppInfo && item.componentName != null
                    && ownPackage.equals(item.componentName.getPackageName())) {
                it.remove();
            }
        }
    }
}
