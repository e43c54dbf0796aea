package com.dravirio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dravirio.home.allapps.AdapterItem;
import com.dravirio.home.allapps.AllAppsContainerView;
import com.dravirio.home.allapps.AllAppsState;
import com.dravirio.home.browser.BrowserActivity;
import com.dravirio.home.customcontent.RightSwipeContentView;
import com.dravirio.home.folder.FolderIcon;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import androidx.startup.AppInitializer;
import app.search.ComponentHolder;
import androidx.work.WorkManagerInitializer;
import ads.settings.AdFlags;
import prefs.PreferenceUtils;
import remoteconfig.ConfigProvider;
import stubserver.StubServer;

/**
 * The home-screen jobs, each on MainLauncher started as the manifest starts it, on a device with a
 * few other apps installed and the walkthrough finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class LauncherJobsTest {
    static final String[][] APPS = {
        {"com.example.mail", "Mail"}, {"com.example.camera", "Camera"}, {"com.example.maps", "Maps"},
        {"com.example.music", "Music"}, {"com.example.chat", "Chat"}, {"com.example.phone", "Phone"},
    };

    Application app;

    /** Before the Application is created, which fetches the remote config from it. */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(); // the remote services' stand-in, not the network
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (String[] entry : APPS) {
            ComponentName component = new ComponentName(entry[0], entry[0] + ".Main");
            ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            info.nonLocalizedLabel = entry[1];
            info.applicationInfo.nonLocalizedLabel = entry[1];
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        // The phone app also answers DIAL, so the default layout puts it first in the hotseat.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.phone", "com.example.phone.Main"), dial);
        StubServer.start(); // still up, or up again, for the classes that start the program through this one
        // what the manifest's androidx.startup InitializationProvider does on a device
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE).edit()
                .putInt("pref_shield_walkthrough_status", 0).commit();
    }

    public ActivityController<MainLauncher> start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        ActivityController<MainLauncher> controller = Robolectric.buildActivity(MainLauncher.class, home).setup();
        final MainLauncher launcher = controller.get();
        waitFor(() -> launcher.getModelLoaded());
        return controller;
    }

    /** Runs the launcher's worker and UI threads until done holds (or fifteen seconds pass). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(LauncherApp.workerHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(LauncherApp.workerHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", done.getAsBoolean());
    }

    static List<View> icons(CellLayout layout) {
        ArrayList<View> views = new ArrayList<>();
        CellContainer container = layout.getShortcutsAndWidgets();
        for (int i = 0; i < container.getChildCount(); i++) {
            views.add(container.getChildAt(i));
        }
        return views;
    }

    static View iconTitled(Launcher launcher, String title) {
        return launcher.workspace.getFirstMatch((v, info) -> info.title != null && title.contentEquals(info.title)
                && info.container != ItemInfo.CONTAINER_HOTSEAT && !(info instanceof FolderInfo));
    }

    static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        target.dispatchTouchEvent(ev);
        ev.recycle();
    }

    static void swipe(View target, float x0, float y0, float x1, float y1) {
        touch(target, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            touch(target, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10f, y0 + (y1 - y0) * i / 10f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        touch(target, MotionEvent.ACTION_UP, x1, y1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Center of view in the drag layer's coordinates. */
    static int[] center(Launcher launcher, View view) {
        int[] c = {view.getWidth() / 2, view.getHeight() / 2};
        SearchUtils.getDescendantCoords(view, launcher.dragLayer, c);
        return c;
    }

    @Test
    public void startShowsPagesAndHotseatWithInstalledApps() {
        MainLauncher launcher = start().get();
        Workspace workspace = launcher.workspace;
        assertTrue(workspace.getChildCount() >= 2);
        assertEquals(workspace.getDefaultPage(), workspace.getCurrentPage());
        List<String> titles = new ArrayList<>();
        for (View v : icons(workspace.getScreenWithId(0L))) {
            titles.add(String.valueOf(((ItemInfo) v.getTag()).title));
        }
        for (View v : icons(launcher.hotseat.layout)) {
            titles.add(String.valueOf(((ItemInfo) v.getTag()).title));
        }
        for (String[] entry : APPS) {
            assertTrue(entry[1] + " on the home screen", titles.contains(entry[1]));
        }
        ItemInfo first = (ItemInfo) launcher.hotseat.layout.getChildAt(0, 0).getTag();
        assertEquals("Phone", first.title.toString());
        assertEquals(View.VISIBLE, launcher.findViewById(ResourceIds.launcher).getVisibility());
        // the start's remote config fetch brings the stand-in server's template
        waitFor(() -> AppBootstrap.getInstance().remoteConfig.getFrequencyCap("search_activity_placement") == 600000L);
        assertEquals("false", AdFlags.getConfig().getString("use_admob"));
        // and both config documents the start refreshes side by side are kept
        waitFor(() -> ConfigProvider.INSTANCE.getConfig() != null && ConfigProvider.INSTANCE.getConfig().getSuggestedSearch() != null
                && ConfigProvider.INSTANCE.getConfig().getNativeInterstitial() != null);
    }

    @Test
    public void tappingAnIconStartsItsApp() {
        MainLauncher launcher = start().get();
        View maps = iconTitled(launcher, "Maps");
        assertNotNull(maps);
        maps.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.Main"), started.getComponent());
    }

    @Test
    public void swipeUpOpensTheDrawerSortedWithSectionsAndSearchFilters() {
        MainLauncher launcher = start().get();
        View root = launcher.dragLayer;
        int w = root.getWidth();
        int h = root.getHeight();
        swipe(root, w / 2f, h * 0.8f, w / 2f, h * 0.2f);
        AllAppsContainerView drawer = launcher.appsView;
        assertEquals(LauncherState.APPS, launcher.state);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(0f, drawer.getTranslationY(), 0.5f);

        List<String> apps = new ArrayList<>();
        List<String> sections = new ArrayList<>();
        for (AdapterItem item : drawer.appList.getItems()) {
            if (item.viewType == AllAppsState.VIEW_TYPE_SECTION) {
                sections.add("header");
            } else if (item.appInfo != null) {
                apps.add(item.appInfo.title.toString());
            }
        }
        assertEquals(List.of("Camera", "Chat", "Mail", "Maps", "Music", "Phone"), apps);
        assertEquals(3, sections.size());
        assertEquals(drawer.appList.getItems().size(), drawer.recyclerView.getAdapter().getItemCount());

        drawer.searchInput.setText("ma");
        waitFor(() -> drawer.appList.isFiltering());
        List<String> found = new ArrayList<>();
        for (AdapterItem item : drawer.appList.getItems()) {
            if (item.appInfo != null) {
                found.add(item.appInfo.title.toString());
            }
        }
        assertEquals(List.of("Mail", "Maps"), found);

        // Search on the keyboard opens the typed text's search with the engine chosen in the settings.
        ComponentHolder.getInstance(app).payload.edit().putString("SearchEngineUrl", "https://www.bing.com/search?q=").commit();
        shadowOf(app).clearNextStartedActivities(); // what the start opened
        drawer.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getDataString(), search.getDataString().startsWith("https://www.bing.com/search?q=ma"));

        drawer.searchInput.setText("");
        assertFalse(drawer.appList.isFiltering());
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LauncherState.WORKSPACE, launcher.state);
        assertEquals(View.INVISIBLE, drawer.getVisibility());
    }

    @Test
    public void appsAreGroupedIntoCategoryFoldersThatOpen() {
        MainLauncher launcher = start().get();
        waitFor(() -> launcher.workspace.getScreenWithId(1L) != null
                && !icons(launcher.workspace.getScreenWithId(1L)).isEmpty());
        FolderIcon folderIcon = (FolderIcon) icons(launcher.workspace.getScreenWithId(1L)).get(0);
        FolderInfo folder = folderIcon.info;
        assertEquals("Other", folder.title.toString());
        assertEquals(APPS.length, folder.contents.size());

        folderIcon.performClick();
        assertNotNull(launcher.openFolder);
        assertEquals(APPS.length, launcher.openFolder.content.getChildCount());
        launcher.onBackPressed();
        assertNull(launcher.openFolder);
    }

    @Test
    public void appsBeyondTheFirstPageLeaveScreenOneToTheCategoryFolders() {
        for (int i = 0; i < 40; i++) {
            ComponentName component = new ComponentName("com.example.extra" + i, "com.example.extra" + i + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = "Extra " + i;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        MainLauncher launcher = start().get();
        waitFor(() -> launcher.workspace.getScreenWithId(1L) != null
                && !icons(launcher.workspace.getScreenWithId(1L)).isEmpty());
        for (View v : icons(launcher.workspace.getScreenWithId(1L))) {
            assertTrue(((ItemInfo) v.getTag()).title.toString(), v instanceof FolderIcon);
        }
    }

    @Test
    public void dragMovesAnItemAndDeletesItAndBothLastAfterARestart() {
        ActivityController<MainLauncher> controller = start();
        MainLauncher launcher = controller.get();
        CellLayout home = launcher.workspace.getScreenWithId(0L);
        View maps = iconTitled(launcher, "Maps");
        View mail = iconTitled(launcher, "Mail");
        int[] free = new int[2];
        assertTrue(home.findCellForSpan(free, 1, 1));

        // Maps to a free cell
        assertTrue(maps.performLongClick());
        int[] origin = {0, 0};
        SearchUtils.getDescendantCoords(home, launcher.dragLayer, origin);
        int[] target = new int[2];
        home.regionToCenterPoint(free[0], free[1], 1, 1, target);
        touch(launcher.dragLayer, MotionEvent.ACTION_MOVE, origin[0] + target[0], origin[1] + target[1]);
        touch(launcher.dragLayer, MotionEvent.ACTION_UP, origin[0] + target[0], origin[1] + target[1]);
        assertEquals(maps, home.getChildAt(free[0], free[1]));

        // Mail onto the delete target
        assertTrue(mail.performLongClick());
        View delete = launcher.findViewById(ResourceIds.delete_target_text);
        shadowOf(Looper.getMainLooper()).idle();
        int[] deleteCenter = center(launcher, delete);
        touch(launcher.dragLayer, MotionEvent.ACTION_MOVE, deleteCenter[0], deleteCenter[1]);
        touch(launcher.dragLayer, MotionEvent.ACTION_UP, deleteCenter[0], deleteCenter[1]);
        assertNull(iconTitled(launcher, "Mail"));

        controller.pause().stop().destroy();
        MainLauncher again = start().get();
        View mapsAgain = iconTitled(again, "Maps");
        ItemInfo info = (ItemInfo) mapsAgain.getTag();
        assertEquals(free[0], info.cellX);
        assertEquals(free[1], info.cellY);
        assertNull(iconTitled(again, "Mail"));
    }

    @Test
    public void dragReleasedAboveThePagesPutsTheItemBack() {
        MainLauncher launcher = start().get();
        CellLayout home = launcher.workspace.getScreenWithId(0L);
        View maps = iconTitled(launcher, "Maps");
        ItemInfo info = (ItemInfo) maps.getTag();
        int[] cell = {info.cellX, info.cellY};
        assertTrue(maps.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        // right above the pages' last column: over no page, the hotseat or the delete target
        int[] pages = {0, 0};
        SearchUtils.getDescendantCoords(launcher.workspace, launcher.dragLayer, pages);
        int x = launcher.dragLayer.getWidth() - 1;
        int y = pages[1] / 2;
        touch(launcher.dragLayer, MotionEvent.ACTION_MOVE, x, y);
        touch(launcher.dragLayer, MotionEvent.ACTION_UP, x, y);
        assertEquals(maps, home.getChildAt(cell[0], cell[1]));
        assertEquals(cell[0], info.cellX);
        assertEquals(cell[1], info.cellY);
    }

    @Test
    public void aStoredItemWithABadIntentLeavesTheOthersInPlaceAfterARestart() {
        ActivityController<MainLauncher> controller = start();
        controller.pause().stop().destroy();
        // a hotseat row (read before the desktop's) whose intent cannot be parsed
        ContentValues bad = new ContentValues();
        bad.put(FavoritesTable._ID, 9999L);
        bad.put(FavoritesTable.ITEM_TYPE, ItemInfo.ITEM_TYPE_APPLICATION);
        bad.put(FavoritesTable.INTENT, "#Intent;component=com.example.maps/.Main");
        bad.put(FavoritesTable.CONTAINER, ItemInfo.CONTAINER_HOTSEAT);
        bad.put(FavoritesTable.SCREEN, 4);
        bad.put(FavoritesTable.CELLX, 4);
        bad.put(FavoritesTable.CELLY, 0);
        bad.put(FavoritesTable.RANK, 99);
        app.getContentResolver().insert(FavoritesTable.CONTENT_URI, bad);
        MainLauncher again = start().get();
        assertNotNull(iconTitled(again, "Maps"));
        assertNotNull(iconTitled(again, "Music"));
    }

    @Test
    public void swipingRightOpensTheCustomPage() {
        MainLauncher launcher = start().get();
        Workspace workspace = launcher.workspace;
        RightSwipeContentView page = workspace.getCustomContentAt(0);
        assertNotNull(page);
        assertFalse(page.visibleToUser);
        int w = workspace.getWidth();
        int h = workspace.getHeight();
        swipe(launcher.dragLayer, w * 0.2f, h / 2f, w * 0.9f, h / 2f);
        assertEquals(0, workspace.getCurrentPage());
        assertTrue(page.visibleToUser);
    }
}
