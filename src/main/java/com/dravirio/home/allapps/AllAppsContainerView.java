package com.dravirio.home.allapps;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravirio.home.AppInfo;
import com.dravirio.home.ExtendedEditText;
import com.dravirio.home.ItemInfo;
import com.dravirio.home.Launcher;
import com.dravirio.home.LauncherApp;
import com.dravirio.home.ResourceIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.AdImpression;
import app.shortcuts2.RMTag;
import app.shortcuts2.TagLayoutListener;

import com.cunoraz.tagview.Tag;
import com.dravirio.home.BaseContainerView;
import com.dravirio.home.R;
import com.dravirio.home.views.RMTagView;
import app.json.GsonHolder;
import com.quarevel.adp.PostTrackingMeta;
import com.quarevel.adp.brarono.BraroNoUnit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app drawer: a search box over the sorted, sectioned list of installed apps. Typing in the
 * box filters the list.
 */
public class AllAppsContainerView extends BaseContainerView implements CoroutineScope {
    public static boolean searchBoxFocused;
    public static boolean isSearchActive;

    public final Launcher launcher;
    public final AppListBuilder appList;
    public final AlphabeticalAppsList apps;
    public final AlphabeticalAppsList appsList;
    public AllAppsState adapter;
    public AllAppsRecyclerView recyclerView;
    public ExtendedEditText searchInput;
    public View focusTarget;
    public DefaultSearchController searchController;
    public final ColorDrawable revealDrawable = new ColorDrawable();

    // The search header and its keyword tags

    /** The search box's row, raised over the list as it scrolls. */
    public View header;
    /** Keyword tags and their title, shown while the search box is focused and empty. */
    public View buzzwordContainer;
    public View suggestionsHeader;
    public RMTagView buzzwordTagView;
    public final BuzzwordLoader adController = new BuzzwordLoader();
    /** Drawn tags count as impressions of the keyword ads in adImpressions (same order). */
    public static boolean trackImpressions;
    public final ArrayList<AdImpression> adImpressions = new ArrayList<>();
    /** The search's coroutines run in searchJob; idleJob waits for the box to stay empty. */
    public Job searchJob = JobKt.Job(null);
    public Job idleJob;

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
        header = findViewById(ResourceIds.search_container);
        buzzwordContainer = findViewById(ResourceIds.ll_kwb_container);
        suggestionsHeader = findViewById(R.id.all_apps_suggestions_header);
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
        recyclerView.addOnScrollListener(new AppsHeaderScrollListener(header));
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this, 1));
        // The drawer takes focus when it opens and hands it to the list.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setOnFocusChangeListener(new SearchFocusListener(this, 0));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(searchJob);
    }

    /** No AI search in this launcher: the keyword tags always take the empty search's place. */
    public boolean isAiSearchEnabled() {
        return false;
    }

    /** The loaded keywords become the tags (each with its ad's impression), drawn after the next layout. */
    public void showKeywords(List<BraroNoUnit> units) {
        if (buzzwordTagView == null) {
            return;
        }
        adImpressions.clear();
        buzzwordTagView.tags.clear();
        for (BraroNoUnit unit : units) {
            if (unit.getKeyword() == null) {
                continue;
            }
            buzzwordTagView.tags.add(new RMTag(new Tag(unit.getKeyword())));
            AdImpression impression = new AdImpression();
            impression.keyword = unit.getKeyword();
            impression.clickUrl = unit.getClickUrl();
            impression.impressionUrl = unit.getImpressionUrl();
            PostTrackingMeta meta = unit.getPostTrackingMeta();
            if (meta != null) {
                impression.postImpressionUrl = meta.getPostImpressionUrl();
                try {
                    impression.postBody = new JSONObject(GsonHolder.gson.toJson(meta.getPostBody()));
                } catch (JSONException e) {
                    impression.postBody = null;
                }
            }
            adImpressions.add(impression);
        }
        trackImpressions = !adImpressions.isEmpty();
        buzzwordTagView.layoutDone = false;
        buzzwordTagView.getViewTreeObserver().addOnGlobalLayoutListener(new TagLayoutListener(buzzwordTagView, 1));
        buzzwordTagView.requestLayout();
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
