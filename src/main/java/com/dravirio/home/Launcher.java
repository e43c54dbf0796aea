package com.dravirio.home;

import android.app.AlertDialog;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dravirio.home.allapps.AllAppsContainerView;
import com.dravirio.home.allapps.AllAppsTransitionController;
import com.dravirio.home.dragndrop.DragLayer;
import com.dravirio.home.folder.Folder;
import com.dravirio.home.folder.FolderIcon;
import com.dravirio.home.search.SearchActivity;
import com.dravirio.home.settings.SettingsLauncherActivity;
import com.dravirio.home.widget.WidgetsContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.ads.AdPlacement2;
import app.bridge.TaskDispatcher;
import app.launcher.HomeAccessibilityDelegate;
import model.PendingItem;

import com.dravirio.home.util.AnalyticsUtils;

import notifpanel.NotifPanelHolder;
import theme.ThemeColors;
import timber.log.Timber;
import onboarding.WalkthroughState;

/**
 * The home-screen activity: workspace pages, hotseat, app drawer and folders. The model loads the
 * items and binds them here. While the walkthrough is not finished the views are not built
 * (startupDeferred); finishDeferredCreate builds them later.
 */
public class Launcher extends LauncherBase implements View.OnClickListener, View.OnLongClickListener {
    public static final String TAG = "Launcher";

    public DeviceProfile deviceProfile;
    public DeviceProfile cellMetrics;
    public LauncherModel model;
    public SharedPreferences sharedPreferences;
    public SharedPreferences prefs;
    public LauncherState state = LauncherState.WORKSPACE;
    public LauncherStateManager stateManager;

    public DragLayer dragLayer;
    public View contentRoot;
    public View focusView;
    public Workspace workspace;
    public Hotseat hotseat;
    public AllAppsContainerView appsView;
    public AllAppsTransitionController allAppsController;
    public DragController dragController;
    public Folder openFolder;

    /** Custom-content pages (the right-swipe page); customContents is the same list. */
    public final ArrayList<Object> mCustomScreens = new ArrayList<>();
    public final ArrayList<Object> customContents = mCustomScreens;

    public NotifPanelHolder notifPanelHolder;
    public IconPackCallbacks iconPackCallbacks = new IconPackApplier(this);
    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    /** Uptime after which a held-back first draw goes ahead; drawTimedOut records that it did. */
    public long drawDeadline;
    public boolean drawTimedOut;

    public boolean startupDeferred;
    public Bundle deferredSavedState;
    public Bundle savedState;
    public boolean launcherReady;
    public boolean workspaceLoading = true;
    public boolean hasBoundItems;
    public boolean isBinding;
    public boolean isResumedState;
    public boolean closing;
    public boolean firstFrameRendered;
    public Runnable firstDrawRunnable;
    /** Deep-shortcut ids by app, as the model last bound them. */
    public Object deepShortcutMap;
    public PendingActivityResult pendingActivityResult;

    public final ArrayList<Runnable> bindOnResumeCallbacks = new ArrayList<>();
    public ArrayList<ItemInfo> pendingAllApps;
    public final Runnable bindAllAppsRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<ItemInfo> apps = pendingAllApps;
            pendingAllApps = null;
            if (apps != null) {
                bindAllApplications(apps);
            }
        }
    };

    /** The launcher activity behind context, or null. */
    public static Launcher fromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Launcher) {
                return (Launcher) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(LauncherSettingsProvider.PREFS_NAME, Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        deviceProfile = new DeviceProfile(this);
        cellMetrics = deviceProfile;
        stateManager = new LauncherStateManager(this);
        model = LauncherModel.getInstance(this);
        // The icon loader that the icon pack chooser's Default reloads.
        TaskDispatcher.getInstance().listener = model.iconCache;
        appWidgetHost = new PinObserver(this);
        if (!WalkthroughState.isWalkthroughComplete(this)) {
            // The home screen waits for the walkthrough; only an empty root is shown meanwhile.
            startupDeferred = true;
            deferredSavedState = savedInstanceState;
            contentRoot = new FrameLayout(this);
            setContentView(contentRoot);
            return;
        }
        finishDeferredCreate(savedInstanceState);
    }

    /** Builds the home-screen views; the model can bind from then on. */
    public void finishDeferredCreate(Bundle state) {
        startupDeferred = false;
        setContentView(LayoutIds.launcher);
        dragLayer = findViewById(ResourceIds.drag_layer);
        contentRoot = findViewById(ResourceIds.launcher);
        workspace = findViewById(ResourceIds.workspace);
        hotseat = findViewById(ResourceIds.hotseat);
        appsView = findViewById(ResourceIds.apps_view);
        workspace.setPageIndicator((com.dravirio.home.pageindicators.PageIndicatorDots) findViewById(ResourceIds.page_indicator));
        focusView = workspace;
        dragController = new DragController(this);
        allAppsController = new AllAppsTransitionController(this);
        dragLayer.setup(this, dragController, allAppsController);
        firstDrawRunnable = new Runnable() {
            @Override
            public void run() {
                firstFrameRendered = true;
            }
        };
        workspace.getViewTreeObserver().addOnDrawListener(new FirstDrawListener(this));
        allAppsController.setup(appsView);
        setupOverview();
        animationController = AppBootstrap.getInstance().animationController;
        animationController.launcher = this;
        watchWallpaperColors();
        savedState = state;
        launcherReady = true;
    }

    public void initLauncherModel() {
        workspaceLoading = true;
        model.startLoader(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumedState = true;
        watchFirstFrame();
        // The discovery bounce, and (once) the observer of the locked apps that startActivitySafely asks a PIN for.
        handler.post(new LauncherTask(this, 8));
        if (!bindOnResumeCallbacks.isEmpty()) {
            ArrayList<Runnable> callbacks = new ArrayList<>(bindOnResumeCallbacks);
            bindOnResumeCallbacks.clear();
            for (Runnable r : callbacks) {
                r.run();
            }
        }
        if (workspace != null && workspace.callbacks != null) workspace.callbacks.onResumed();
    }

    @Override
    protected void onPause() {
        isResumedState = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closing = true;
        if (wallpaperColorsListener != null) {
            WallpaperManager.getInstance(this).removeOnColorsChangedListener(wallpaperColorsListener);
        }
        if (model != null) {
            model.unbind(this);
        }
        super.onDestroy();
    }

    /**
     * While the activity is paused, run is kept for onResume and true is returned; otherwise the
     * caller runs the work itself.
     */
    public boolean waitUntilResume(boolean deletePreviousRunnables, Runnable run) {
        if (isResumedState) {
            return false;
        }
        if (deletePreviousRunnables) {
            while (bindOnResumeCallbacks.remove(run)) {
                // drop earlier copies
            }
        }
        bindOnResumeCallbacks.add(run);
        return true;
    }

    public boolean deferUntilResumed(boolean deletePreviousRunnables, Runnable run) {
        return waitUntilResume(deletePreviousRunnables, run);
    }

    public boolean isWorkspaceLoading() {
        return workspaceLoading;
    }

    // Binding

    public void setScreens(ArrayList<Long> screenIds) {
        bindAddScreens(screenIds);
    }

    public void bindAddScreens(ArrayList<Long> screenIds) {
        for (Long id : screenIds) {
            if (id != null && workspace.getScreenWithId(id) == null) {
                workspace.insertNewWorkspaceScreen(id);
            }
        }
    }

    public void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons) {
        for (int i = start; i < end; i++) {
            ItemInfo item = items.get(i);
            if (item == null) {
                continue;
            }
            if (item.container == ItemInfo.CONTAINER_DESKTOP && workspace.getScreenWithId(item.screenId) == null) {
                workspace.insertNewWorkspaceScreen(item.screenId);
            }
            View view = createItemView(item);
            if (view != null) {
                workspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY,
                        item.spanX, item.spanY, false, false);
            }
        }
    }

    /** The icon or folder view for item; null for kinds this launcher does not show. */
    public View createItemView(ItemInfo item) {
        if (item instanceof FolderInfo) {
            CellLayout parent = getCellLayout(item.container, item.screenId);
            return FolderIcon.fromXml(LayoutIds.folder_icon, this, parent, (FolderInfo) item);
        }
        if (item instanceof ShortcutInfo2) {
            BubbleTextView icon = createShortcut((ShortcutInfo2) item);
            if (item.container == ItemInfo.CONTAINER_HOTSEAT) {
                icon.setText(null);
            }
            return icon;
        }
        return null;
    }

    public BubbleTextView createShortcut(ShortcutInfo2 info) {
        BubbleTextView view = (BubbleTextView) getLayoutInflater().inflate(LayoutIds.app_icon, null, false);
        view.applyFromShortcutInfo(info);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    public CellLayout getCellLayout(long container, long screenId) {
        if (container == ItemInfo.CONTAINER_HOTSEAT) {
            return hotseat == null ? null : hotseat.layout;
        }
        return workspace == null ? null : workspace.getScreenWithId(screenId);
    }

    /** Widgets are not hosted by this launcher; a widget item stays in the model only. */
    public void bindAppWidget(AppWidgetItem item) {
        Timber.g("Widget %s not shown", item.providerName);
    }

    public void onAllAppsBound(ArrayList apps) {
        bindAllApplications(apps);
    }

    public void bindAllApplications(ArrayList<ItemInfo> apps) {
        if (appsView != null) {
            appsView.setApps(apps);
        }
    }

    public void bindAppsUpdated(ArrayList<ItemInfo> apps) {
    }

    /** Takes the apps out of the drawer. */
    public void removeApps(ArrayList<AppInfo> apps) {
        if (appsView != null) {
            appsView.apps.builder.removeApps(apps);
        }
    }

    public void onAppsUpdated(ArrayList<AppItem> apps) {
        bindAppsUpdated(new ArrayList<ItemInfo>(apps));
    }

    /** Last step of a bind; the subclass reacts in onLauncherModelFinished. */
    public void finishBindingItems() {
        workspaceLoading = false;
        hasBoundItems = true;
        isBinding = false;
        workspace.bindFinished();
        if (pendingActivityResult != null) {
            handler.post(new LauncherTask(this, 4));
        }
        workspace.post(new ActivityActionRunnable(this, 4));
    }

    // Items

    /**
     * Removes info's view (v, or the one found by tag) from the workspace, hotseat or its folder;
     * with deleteFromDb the item's row goes too.
     */
    public boolean removeItem(View v, ItemInfo info, boolean deleteFromDb) {
        if (info instanceof ShortcutInfo2 && info.container >= 0) {
            FolderInfo folder = model.findFolder(info.container);
            if (folder != null) {
                folder.remove((ShortcutInfo2) info);
            }
        } else {
            View view = v != null ? v : workspace.getViewForTag(info);
            if (view != null) {
                workspace.removeWorkspaceItem(view);
            }
        }
        if (deleteFromDb) {
            if (info instanceof FolderInfo) {
                LauncherModel.deleteFolderAndContentsFromDatabase(this, (FolderInfo) info);
            } else {
                LauncherModel.deleteItemFromDatabase(this, info);
            }
        }
        return true;
    }

    // States

    /**
     * Back to the workspace: from the drawer (or a pull that is still moving it) through the
     * pull-up transition, which lets the workspace scroll again once it is done.
     */
    public void showWorkspace(boolean animated, final Runnable onCompleteRunnable) {
        closeFolder();
        hideOverview(animated);
        boolean fromApps = state == LauncherState.APPS
                || (allAppsController != null && allAppsController.isTransitioning());
        state = LauncherState.WORKSPACE;
        if (fromApps && appsView != null) {
            final Runnable scrollAgain = new ActivityActionRunnable(this, 2);
            animationController.startAnimationToWorkspaceFromAllApps(animated, new Runnable() {
                @Override
                public void run() {
                    scrollAgain.run();
                    if (onCompleteRunnable != null) {
                        onCompleteRunnable.run();
                    }
                }
            });
        } else if (workspace != null && animationController != null && animationController.currentAnimation == null
                && (workspace.workspaceAlpha.values[1] < 1f || workspace.getTranslationY() != 0f)) {
            animationController.startAnimationToNewWorkspaceState(animated, onCompleteRunnable);
        } else if (onCompleteRunnable != null) {
            onCompleteRunnable.run();
        }
    }

    public void showWorkspace(boolean animated, int delay, Runnable onCompleteRunnable) {
        showWorkspace(animated, onCompleteRunnable);
    }

    public void showAppsView(boolean animated) {
        showAppsView(animated, false);
    }

    /** Opens the drawer through the pull-up transition; focusSearch puts the cursor in its search box. */
    public void showAppsView(boolean animated, boolean focusSearch) {
        if (appsView == null) {
            return;
        }
        closeFolder();
        state = LauncherState.APPS;
        workspace.setScrollingEnabled(false);
        animationController.startAnimationToAllApps(animated, focusSearch);
    }

    /** Shows the current state again (after the workspace changed under it). */
    public void refreshState(boolean animated, Runnable onComplete) {
        if (state == LauncherState.APPS) {
            showAppsView(animated);
            if (onComplete != null) {
                onComplete.run();
            }
        } else {
            showWorkspace(animated, onComplete);
        }
    }

    public void moveToCustomScreen(long screenId) {
        int index = workspace.getPageIndexForScreenId(screenId);
        if (index >= 0) {
            workspace.snapToPage(index);
        }
    }

    @Override
    public void onBackPressed() {
        if (openFolder != null) {
            closeFolder();
        } else if (isOverviewVisible()) {
            showWorkspace(true, null);
        } else if (state == LauncherState.APPS) {
            showWorkspace(true, null);
        } else if (workspace != null && workspace.getNextPage() != workspace.getDefaultPage()) {
            workspace.moveToDefaultScreen();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (launcherReady && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_HOME)) {
            showWorkspace(true, null);
            workspace.moveToDefaultScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (workspaceLoading) {
            pendingActivityResult = new PendingActivityResult(requestCode, resultCode, data);
        } else {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.a("handleActivityResult %d %d", requestCode, resultCode);
        // Code 122 is the Shield card's voice search: the first result is searched, as the search bar does.
        if (requestCode == 122 && resultCode == RESULT_OK && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results.isEmpty()) return;
            startActivity(new Intent(this, SearchActivity.class).putExtra("search_query", results.get(0))
                    .putExtra("source", AdPlacement2.SHIELD_HOMESCREEN_PLACEMENT.getLocation()).putExtra("auto_search", true));
        }
    }

    /** Leaves drag mode after delay ms, then runs onComplete. */
    public void exitDragModeDelayed(boolean animate, int delay, final Runnable onComplete) {
        Runnable exit = new Runnable() {
            @Override
            public void run() {
                if (dragController != null) {
                    dragController.finishDrag();
                }
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        };
        if (delay > 0) {
            workspace.postDelayed(exit, delay);
        } else {
            exit.run();
        }
    }

    public void exitSpringLoadedMode(boolean animate, int delay, Runnable onComplete) {
        exitDragModeDelayed(animate, delay, onComplete);
    }

    /** An item is being deleted from a drop on the delete target. */
    public void onDeleteStarted() {
        if (state == LauncherState.APPS) {
            showWorkspace(false, null);
        }
    }

    // Folders

    public void openFolder(FolderIcon folderIcon) {
        closeFolder();
        Folder folder = Folder.fromXml(this, folderIcon.info);
        openFolder = folder;
        dragLayer.addView(folder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        folder.open();
    }

    public void closeFolder() {
        Folder folder = openFolder;
        openFolder = null;
        if (folder != null) {
            folder.close();
        }
    }

    // Clicks

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo2 && isAppMissing((ShortcutInfo2) tag)) {
            showRemoveDialog(v, ((ShortcutInfo2) tag).targetComponent().getPackageName());
        } else if (tag instanceof ShortcutInfo2 || tag instanceof AppInfo) {
            startActivitySafely(v, ((ItemInfo) tag).intent, tag);
        } else if (tag instanceof FolderInfo && v instanceof FolderIcon) {
            openFolder((FolderIcon) v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        if (v instanceof CellLayout && v.getParent() == workspace && workspace.indexOfChild(v) >= workspace.numCustomPages()) {
            // An empty spot of a page opens the overview.
            if (state == LauncherState.WORKSPACE && !isOverviewVisible() && !dragController.isDragging()) {
                setOverviewVisible(true);
            }
            return true;
        }
        if (!(tag instanceof ItemInfo) || dragController == null || dragController.isDragging()) {
            return false;
        }
        return dragController.startDrag(v, (ItemInfo) tag, workspace);
    }

    public boolean startActivitySafely(View v, Intent intent, Object tag) {
        if (intent == null) {
            return false;
        }
        // A locked app asks for the PIN first: as the default home this launcher shows the lock screen that
        // AppCheckService shows otherwise, and the right PIN opens the app.
        ComponentName target = intent.getComponent();
        if (target != null && lockedPackages.contains(target.getPackageName())
                && app.launcher.setup.LauncherDefaults.refreshShieldDefaultState(this)) {
            intent = new Intent(this, com.dravirio.home.shield.ui.activities.TransparentActivity.class)
                    .putExtra("PACKAGE_NAME", target.getPackageName());
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
            Timber.j(e, "Unable to launch %s", intent);
            return false;
        }
    }

    // Search bar host, overview, widget list, item dialogs and launcher messages

    public PinObserver appWidgetHost;
    public View overviewPanel;
    public WidgetsContainerView widgetsView;
    public final HashMap<View, AppWidgetProviderInfo> widgetsToAdvance = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), new LauncherMessageHandler(this));
    public long autoAdvanceSentTime;
    public PendingItem pendingItem;
    public final Runnable bindPendingItemTask = new LauncherTask(this, 5);
    public int lockedOrientation = -1;
    public boolean discoveryBounceEnabled;
    public boolean lockedAppsObserved;
    /** The packages the app lock protects, as its table last listed them. */
    public final HashSet<String> lockedPackages = new HashSet<>();

    /** The launcher behind context; for another context (the application), the one the model binds to. */
    public static Launcher getLauncher(Context context) {
        Launcher launcher = fromContext(context);
        if (launcher == null) {
            launcher = (Launcher) new DatabaseHelper(LauncherModel.getInstance(context)).getCallbacks();
        }
        return launcher;
    }

    /** The overview buttons, the widget list and the search bar's dimming of the launcher layout, and the home view's actions. */
    public void setupOverview() {
        overviewPanel = findViewById(ResourceIds.overview_panel);
        widgetsView = findViewById(ResourceIds.widgets_view);
        if (overviewPanel != null) {
            overviewPanel.findViewById(ResourceIds.wallpaper_button).setOnClickListener(new LauncherClickDispatcher(this, 0));
            overviewPanel.findViewById(ResourceIds.widget_button).setOnClickListener(new LauncherClickDispatcher(this, 1));
            overviewPanel.findViewById(ResourceIds.settings_button).setOnClickListener(new LauncherClickDispatcher(this, 2));
        }
        workspace.setAccessibilityDelegate(new HomeAccessibilityDelegate());
        ViewGroup qsb = findViewById(ResourceIds.qsb_container);
        if (qsb != null) {
            // Dims the search bar while the pages are in the overview.
            qsb.addView(getLayoutInflater().inflate(LayoutIds.qsb_blocker_view, qsb, false));
        }
    }

    public boolean isOverviewVisible() {
        return workspace != null && workspace.getState() == Workspace.State.OVERVIEW
                || widgetsView != null && widgetsView.getVisibility() == View.VISIBLE;
    }

    /** Shows the pages as the overview, with its wallpaper, widgets and settings buttons. */
    public void setOverviewVisible(boolean animated) {
        workspace.setState(Workspace.State.OVERVIEW, animated);
        if (overviewPanel != null) {
            overviewPanel.setVisibility(View.VISIBLE);
        }
    }

    /** Back from the overview and the widget list to the pages. */
    public void hideOverview(boolean animated) {
        if (workspace != null) {
            workspace.setState(Workspace.State.NORMAL, animated);
        }
        if (overviewPanel != null) {
            overviewPanel.setVisibility(View.GONE);
        }
        if (widgetsView != null && widgetsView.getVisibility() == View.VISIBLE) {
            // The widget list goes back into its button through the overlay transition.
            animationController.startAnimationToWorkspaceFromOverlay(widgetsView,
                    overviewPanel == null ? null : overviewPanel.findViewById(ResourceIds.widget_button), animated, null);
        }
    }

    public void onClickWallpaperPicker(View v) {
        startActivitySafely(v, Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                getText(StringResourceIds.wallpaper_button_text)), null);
    }

    /** Reveals the list of the widgets the installed apps offer out of the widgets button. */
    public void onClickAddWidgetButton(View v) {
        if (widgetsView == null) {
            return;
        }
        widgetsView.refreshWidgets();
        animationController.startAnimationToOverlay(widgetsView, v, true);
        if (overviewPanel != null) {
            overviewPanel.setVisibility(View.GONE);
        }
    }

    public void onClickSettingsButton(View v) {
        startActivitySafely(v, new Intent(this, SettingsLauncherActivity.class), null);
    }

    /** Whether the app of item is not installed (or is still to be installed). */
    public boolean isAppMissing(ShortcutInfo2 item) {
        ComponentName component = item.targetComponent();
        if (component == null) {
            return false;
        }
        if (item.hasStatusFlag(3)) {
            return true;
        }
        try {
            getPackageManager().getPackageInfo(component.getPackageName(), 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** The dialog of an icon whose app is not installed: look for the app, or remove its icons. */
    public void showRemoveDialog(View v, String packageName) {
        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.abandoned_promises_title)
                .setMessage(StringResourceIds.abandoned_promise_explanation)
                .setPositiveButton(StringResourceIds.abandoned_search, new RemoveItemClickListener(this, v, 1))
                .setNeutralButton(StringResourceIds.abandoned_clean_this, new RemoveItemClickListener(this, packageName, 0))
                .create().show();
    }

    /** Looks for the app of v's item in the store. */
    public void handleView(View v) {
        ComponentName component = ((ItemInfo) v.getTag()).targetComponent();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + component.getPackageName()));
        startActivitySafely(v, market, v.getTag());
    }

    /** Like waitUntilResume: true when r was kept for onResume. */
    public boolean postRunnable(boolean deletePreviousRunnables, Runnable r) {
        return waitUntilResume(deletePreviousRunnables, r);
    }

    /** The home screen held back for the walkthrough is built now. */
    public void runDeferredTask() {
        if (startupDeferred) {
            finishDeferredCreate(deferredSavedState);
        }
    }

    public void handlePendingResult(PendingActivityResult result) {
        if (result != null) {
            handleActivityResult(result.requestCode, result.resultCode, result.data);
        }
    }

    /** An activity result kept while the workspace loaded is handled once it has loaded. */
    public void handlePendingUpdate() {
        if (!workspaceLoading && pendingActivityResult != null) {
            new LauncherTask(this, 4).run();
        }
    }

    // State transitions, theme colours and the first frame

    public AnimationController animationController;
    /** The wallpaper's colours; instantColor applies the next ones without animating. */
    public ThemeColors themeColors;
    public boolean instantColor;
    /** Colours changed while the launcher was away: refreshWorkspace applies them on return. */
    public boolean pendingRefresh;
    public boolean firstFrameTimingPending;
    public long resumeStartTime;
    public int recreateAttempts;

    /** The launcher's user events go through the analytics utility. */
    public AnalyticsUtils getUserEventDispatcher() {
        return AnalyticsUtils.INSTANCE;
    }

    /** Whether the drawer is already out, so a new pull does not show it again. */
    public boolean isSlidingDrawerMode() {
        return state == LauncherState.APPS;
    }

    public View getPageIndicator() {
        return workspace == null ? null : workspace.getPageIndicator();
    }

    /** Status-bar icons for the wallpaper's colours: dark ones when dark text reads on it. */
    public int getThemeFlag() {
        return themeColors != null && themeColors.darkText ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
    }

    public void updateTheme(int flag) {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | flag);
    }

    /** Light status-bar icons while the dark drawer covers the top of the screen, the theme's otherwise. */
    public void setDarkStatusBar(boolean dark) {
        updateTheme(dark ? 0 : getThemeFlag());
    }

    public void refreshWorkspace() {
        if (themeColors == null || workspace == null) {
            return;
        }
        instantColor = true;
        new ActivityActionRunnable(this, 0).run();
        instantColor = false;
    }

    /** The first bind is done: the wallpaper's colours as they are now. */
    public void finishStartup() {
        WallpaperColors colors = WallpaperManager.getInstance(this).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        if (colors != null) {
            themeColors = ThemeColors.from(colors);
            refreshWorkspace();
        }
    }

    /** New wallpaper colours animate in, or wait for the launcher's return. */
    public void watchWallpaperColors() {
        wallpaperColorsListener = new WallpaperManager.OnColorsChangedListener() {
            @Override
            public void onColorsChanged(WallpaperColors colors, int which) {
                if (colors == null || (which & WallpaperManager.FLAG_SYSTEM) == 0 || closing) {
                    return;
                }
                themeColors = ThemeColors.from(colors);
                if (isResumedState) {
                    workspace.post(new ActivityActionRunnable(Launcher.this, 0));
                } else {
                    pendingRefresh = true;
                }
            }
        };
        WallpaperManager.getInstance(this).addOnColorsChangedListener(wallpaperColorsListener, LauncherApp.mainHandler);
    }

    public WallpaperManager.OnColorsChangedListener wallpaperColorsListener;

    /**
     * Reports the time from this resume to the next frame; if no frame is drawn within
     * FIRST_FRAME_NUDGE_MS, the window is nudged and, failing that, recreated.
     */
    public void watchFirstFrame() {
        if (pendingRefresh && workspace != null) {
            workspace.post(new ActivityActionRunnable(this, 1));
        }
        resumeStartTime = SystemClock.uptimeMillis();
        firstFrameTimingPending = true;
        Choreographer.getInstance().postFrameCallback(new FirstFrameReporter(this,
                sharedPreferences.getBoolean("nudged_pending", false),
                sharedPreferences.getBoolean("recreated_pending", false)));
        LauncherApp.mainHandler.postDelayed(new ActivityActionRunnable(this, 5), FIRST_FRAME_NUDGE_MS);
    }

    public static final long FIRST_FRAME_NUDGE_MS = 2000L;
}
