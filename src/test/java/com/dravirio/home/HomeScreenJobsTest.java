package com.dravirio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dravirio.home.search.SearchActivity;
import com.dravirio.home.settings.SettingsLauncherActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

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
    public void searchBarOpensTheSearchScreenWithTheQueryAndKeepsIt() {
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
        HistoryStore history = HistoryStore.getInstance(app);
        LauncherJobsTest.waitFor(() -> {
            try (Cursor c = history.database.query("history", null, "title = ?", new String[]{"weather today"},
                    null, null, null)) {
                return c.getCount() == 1;
            }
        });
    }

    @Test
    public void micAsksForVoiceInputOnlyWhenARecognizerIsThere() {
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
}
