package com.dravirio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.animations.AnimationSettingsActivity;
import com.dravirio.home.folder.FolderIcon;
import com.dravirio.home.search.SearchActivity;
import com.dravirio.home.settings.SettingsLauncherActivity;
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity;
import com.dravirio.home.shield.ui.activities.WifiScanActivity;
import com.dravirio.home.themes.packs.IconPackChooserActivity;
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import app.search.HistoryStore;

/**
 * The home screen's search bar, overview and item dialog, each on MainLauncher started as
 * LauncherJobsTest starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class HomeScreenJobsTest {
    final LauncherJobsTest home = new LauncherJobsTest();
    Application app;

    @Before
    public void setUp() throws Exception {
        home.setUp();
        app = home.app;
    }

    QsbContainerView.QsbFragment searchBar(MainLauncher launcher) {
        return (QsbContainerView.QsbFragment) launcher.getSupportFragmentManager().findFragmentById(ResourceIds.qsb_widget);
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    int storedRows(String packageName) {
        try (Cursor c = app.getContentResolver().query(FavoritesTable.CONTENT_URI, null,
                FavoritesTable.INTENT + " LIKE ?", new String[]{"%" + packageName + "%"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void searchBarOpensTheSearchScreenWithTheQuery() {
        MainLauncher launcher = home.start().get();
        QsbContainerView.QsbFragment bar = searchBar(launcher);
        assertNotNull(bar);
        bar.searchField.setText("weather today");
        assertEquals(View.VISIBLE, bar.searchButton.getVisibility());
        assertEquals(View.GONE, bar.micButton.getVisibility());
        bar.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("weather today", search.getStringExtra("search_query"));
    }

    int historyRows(String selection, String... args) {
        try (Cursor c = HistoryStore.getInstance(app).database.query("history", null, selection, args, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void micAsksForVoiceInputOnlyWhenARecognizerIsThereAndTheSpokenQueryIsStoredOnce() {
        MainLauncher launcher = home.start().get();
        QsbContainerView.QsbFragment bar = searchBar(launcher);
        shadowOf(app).clearNextStartedActivities(); // what the start opened
        bar.micButton.performClick();
        assertEquals(View.GONE, bar.micButton.getVisibility());
        assertNull(nextStarted());

        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        bar.reloadWidget();
        assertEquals(View.VISIBLE, bar.micButton.getVisibility());
        bar.micButton.performClick();
        Intent asked = nextStarted();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(View.VISIBLE, bar.micButton.getVisibility());

        ArrayList<String> spoken = new ArrayList<>(List.of("star map for tonight"));
        shadowOf(launcher).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken));
        Intent search = nextStarted();
        assertEquals("star map for tonight", search.getStringExtra("search_query"));
        Robolectric.buildActivity(SearchActivity.class, search).setup();
        // The search screen stores the search under its address; nothing else stores it.
        LauncherJobsTest.waitFor(() -> historyRows("title = ? AND url LIKE 'http%'", "star map for tonight") == 1);
        assertEquals(1, historyRows("title = ?", "star map for tonight"));
    }

    @Test
    public void longPressOnAnEmptySpotOpensTheOverviewAndItsButtonsWork() {
        MainLauncher launcher = home.start().get();
        Workspace workspace = launcher.workspace;
        assertTrue(workspace.getScreenWithId(0L).performLongClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Workspace.State.OVERVIEW, workspace.getState());
        assertFalse(workspace.isSwitchingState);
        View panel = launcher.findViewById(ResourceIds.overview_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.findViewById(ResourceIds.settings_button).performClick();
        assertEquals(SettingsLauncherActivity.class.getName(), nextStarted().getComponent().getClassName());

        panel.findViewById(ResourceIds.wallpaper_button).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = new ComponentName("com.example.music", "com.example.music.Clock");
        clock.providerInfo = new ActivityInfo();
        clock.providerInfo.packageName = "com.example.music";
        clock.providerInfo.name = "com.example.music.Clock";
        clock.providerInfo.nonLocalizedLabel = "Music clock";
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(clock);
        panel.findViewById(ResourceIds.widget_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // revealed by the overlay transition, the workspace faded out under it
        assertEquals(View.VISIBLE, launcher.widgetsView.getVisibility());
        assertEquals(1f, launcher.widgetsView.getAlpha(), 0.01f);
        assertEquals(0f, workspace.getAlpha(), 0.01f);
        assertEquals("Music clock", launcher.widgetsView.listView.getAdapter().getItem(0));

        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Workspace.State.NORMAL, workspace.getState());
        assertEquals(View.INVISIBLE, launcher.widgetsView.getVisibility());
        assertEquals(1f, workspace.getAlpha(), 0.01f);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void removingAnIconThroughItsDialogTakesItOffTheHomeScreenAndTheStore() {
        MainLauncher launcher = home.start().get();
        LauncherJobsTest.waitFor(() -> launcher.workspace.getScreenWithId(1L) != null
                && !LauncherJobsTest.icons(launcher.workspace.getScreenWithId(1L)).isEmpty());
        FolderInfo folder = (FolderInfo) LauncherJobsTest.icons(launcher.workspace.getScreenWithId(1L)).get(0).getTag();
        LauncherJobsTest.waitFor(() -> storedRows("com.example.maps") == 2);
        View maps = LauncherJobsTest.iconTitled(launcher, "Maps");
        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        shadowOf(app).clearNextStartedActivities(); // what the start opened

        maps.performClick();
        assertNull(nextStarted());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        LauncherJobsTest.waitFor(() -> storedRows("com.example.maps") == 0);
        assertNull(LauncherJobsTest.iconTitled(launcher, "Maps"));
        for (ShortcutInfo2 item : folder.contents) {
            assertFalse("Maps".contentEquals(item.title));
        }
        assertEquals(LauncherJobsTest.APPS.length - 1, folder.contents.size());
    }

    static Bitmap previewOf(FolderIcon icon) {
        return ((BitmapDrawable) icon.preview.getDrawable()).getBitmap();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anIconPackAppliedChangesTheFolderIconsPreview() throws Exception {
        // A pack whose appfilter.xml (in its assets) draws each icon over a red silhouette.
        ComponentName themes = new ComponentName("com.example.icons", "com.example.icons.Themes");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(themes).nonLocalizedLabel = "Mono icons";
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(themes, new IntentFilter("org.adw.launcher.THEMES"));
        File apk = new File(app.getCacheDir(), "icons.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/appfilter.xml"));
            zip.write("<resources><layer value1=\"255,255,0,0\"/></resources>".getBytes());
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        ShadowPackageManager.resources.put("com.example.icons",
                new Resources(assets, app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()));

        MainLauncher launcher = home.start().get();
        LauncherJobsTest.waitFor(() -> launcher.workspace.getScreenWithId(1L) != null
                && !LauncherJobsTest.icons(launcher.workspace.getScreenWithId(1L)).isEmpty());
        FolderIcon folder = (FolderIcon) LauncherJobsTest.icons(launcher.workspace.getScreenWithId(1L)).get(0);
        Bitmap before = previewOf(folder);

        IconPackChooserActivity chooser = Robolectric.buildActivity(IconPackChooserActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pack's icons reach the folder's apps, and the preview is drawn again from them.
        Bitmap firstIcon = folder.info.contents.get(0).iconBitmap;
        LauncherJobsTest.waitFor(() -> folder.info.contents.get(0).iconBitmap != firstIcon && previewOf(folder) != before);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theChosenVelocityIsThePageScrollsDuration() {
        MainLauncher launcher = home.start().get();
        AnimationSettingsActivity animations = Robolectric.buildActivity(AnimationSettingsActivity.class).setup().get();
        RecyclerView list = animations.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Velocity
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2); // Smooth

        View root = launcher.dragLayer;
        float y = root.getHeight() / 2f;
        LauncherJobsTest.touch(root, MotionEvent.ACTION_DOWN, root.getWidth() * 0.8f, y);
        for (int i = 1; i <= 10; i++) {
            LauncherJobsTest.touch(root, MotionEvent.ACTION_MOVE, root.getWidth() * (0.8f - 0.06f * i), y);
        }
        LauncherJobsTest.touch(root, MotionEvent.ACTION_UP, root.getWidth() * 0.2f, y);
        assertEquals(400L, launcher.workspace.scrollAnimator.getDuration());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aLongPressLiftedWithoutMovingLeavesNoDragRunning() {
        MainLauncher launcher = home.start().get();
        View maps = LauncherJobsTest.iconTitled(launcher, "Maps");
        ItemInfo info = (ItemInfo) maps.getTag();
        int cellX = info.cellX;
        int cellY = info.cellY;
        int[] at = LauncherJobsTest.center(launcher, maps);
        LauncherJobsTest.touch(launcher.dragLayer, MotionEvent.ACTION_DOWN, at[0], at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertTrue(launcher.dragController.isDragging());

        LauncherJobsTest.touch(launcher.dragLayer, MotionEvent.ACTION_UP, at[0], at[1]);
        assertFalse(launcher.dragController.isDragging());
        assertEquals(View.VISIBLE, maps.getVisibility());
        assertEquals(View.GONE, launcher.dragLayer.dropTargetBar.getVisibility());
        assertEquals(cellX, info.cellX);
        assertEquals(cellY, info.cellY);
    }

    static View shieldCard(Launcher launcher) {
        return launcher.workspace.getFirstMatch((v, info) -> "WidgetCard".contentEquals(String.valueOf(info.title)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theShieldCardIsOnTheFirstPageAfterARestart() {
        ActivityController<MainLauncher> controller = home.start();
        LauncherJobsTest.waitFor(() -> shieldCard(controller.get()) != null
                && !LauncherJobsTest.icons(controller.get().workspace.getScreenWithId(1L)).isEmpty());
        int folders = LauncherJobsTest.icons(controller.get().workspace.getScreenWithId(1L)).size();
        controller.pause().stop().destroy();

        MainLauncher again = home.start().get();
        LauncherJobsTest.waitFor(() -> shieldCard(again) != null);
        assertEquals(0L, ((ItemInfo) shieldCard(again).getTag()).screenId);
        // The category folders are not made a second time.
        assertEquals(folders, LauncherJobsTest.icons(again.workspace.getScreenWithId(1L)).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theShieldShortcutsAreOnTheFirstPageAfterARestartAndEachOpensItsScreen() {
        ActivityController<MainLauncher> controller = home.start();
        controller.newIntent(new Intent(MainLauncher.ACTION_ADD_AV_SCAN_SHORTCUT));
        controller.newIntent(new Intent(MainLauncher.ACTION_ADD_WIFI_SHORTCUT));
        controller.pause().stop().destroy();

        ActivityController<MainLauncher> again = home.start();
        LauncherJobsTest.waitFor(() -> shieldCard(again.get()) != null);
        shadowOf(app).clearNextStartedActivities(); // what the start opened
        String[][] shortcuts = {{"Antivirus", AntivirusScanActivity.class.getName()}, {"Wi-Fi Scanner", WifiScanActivity.class.getName()}};
        for (String[] shortcut : shortcuts) {
            View icon = LauncherJobsTest.iconTitled(again.get(), shortcut[0]);
            assertEquals(0L, ((ItemInfo) icon.getTag()).screenId);
            icon.performClick();
            assertEquals(shortcut[1], nextStarted().getComponent().getClassName());
        }
        again.newIntent(new Intent(MainLauncher.ACTION_DELETE_WIFI_SHORTCUT));
        assertNull(LauncherJobsTest.iconTitled(again.get(), "Wi-Fi Scanner"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theShieldCardsSearchOpensTheSearchScreenWhereATypedQueryIsSearched() {
        MainLauncher launcher = home.start().get();
        LauncherJobsTest.waitFor(() -> shieldCard(launcher) != null);
        shadowOf(app).clearNextStartedActivities(); // what the start opened
        shieldCard(launcher).findViewById(ResourceIds.ll_web_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        AdFeedFragment feed = (AdFeedFragment) search.getSearchView().getAdFeedPagerAdapter().getItem(0);
        feed.getBinding().quickSearchBinding.searchField.setText("loom warp tension");
        feed.getBinding().quickSearchBinding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LauncherJobsTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(nextStarted().getDataString().contains("loom"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theShieldCardsVoiceSearchesWhatWasSaidAndACancelOpensNothing() {
        MainLauncher launcher = home.start().get();
        LauncherJobsTest.waitFor(() -> shieldCard(launcher) != null);
        shadowOf(app).clearNextStartedActivities(); // what the start opened
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        View voice = shieldCard(launcher).findViewById(ResourceIds.ll_voice_search);
        voice.performClick();
        Intent asked = nextStarted();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        shadowOf(launcher).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());

        voice.performClick();
        ArrayList<String> spoken = new ArrayList<>(List.of("kiln firing schedule", "kiln firing"));
        shadowOf(launcher).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken));
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("kiln firing schedule", search.getStringExtra("search_query"));
        assertTrue(search.getBooleanExtra("auto_search", false));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anAppInstalledWhileRunningIsInTheDrawerAndOpens() {
        MainLauncher launcher = home.start().get();
        ComponentName loom = new ComponentName("com.example.loom", "com.example.loom.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(loom).nonLocalizedLabel = "Loom Patterns";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(loom, filter);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.loom")));

        launcher.showAppsView(true);
        RecyclerView list = launcher.appsView.recyclerView;
        LauncherJobsTest.waitFor(() -> titled(list, "Loom Patterns") != null);
        shadowOf(app).clearNextStartedActivities(); // what the start opened
        titled(list, "Loom Patterns").performClick();
        assertEquals(loom, nextStarted().getComponent());
    }

    static View titled(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (v instanceof BubbleTextView && title.contentEquals(((BubbleTextView) v).getText())) {
                return v;
            }
        }
        return null;
    }
}
