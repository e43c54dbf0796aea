package com.dravirio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdContent;
import com.dravirio.home.views.RMSlidingDrawer;
import com.dravirio.home.views.newsfeed.NotificationPanelNewsfeedFragment;
import feedlisteners.EndlessScrollListener;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notification panel on MainLauncher started as LauncherJobsTest starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class NotificationPanelTest {
    @Test
    public void pullingTheHandleOpensThePanelWithTheFeedAndBackClosesIt() throws Exception {
        LauncherJobsTest home = new LauncherJobsTest();
        home.setUp();
        MainLauncher launcher = home.start().get();
        RMSlidingDrawer drawer = launcher.findViewById(ResourceIds.slidingDrawer_notif_panel);
        View hotseat = launcher.findViewById(ResourceIds.hotseat);
        assertFalse(drawer.isOpened());

        LauncherJobsTest.swipe(launcher.dragLayer, 200, 5, 200, 600); // down from the handle at the top
        assertTrue(drawer.isOpened());
        assertEquals(View.GONE, hotseat.getVisibility());
        NotificationPanelNewsfeedFragment feed = (NotificationPanelNewsfeedFragment) launcher.getSupportFragmentManager()
                .findFragmentById(ResourceIds.newsfeed_content_notif_panel_container);
        LauncherJobsTest.waitFor(() -> feed.getItems().stream().filter(i -> i instanceof AdContent).count() >= 4);
        assertEquals("Leaders meet to discuss climate targets",
                ((AdContent) feed.getItems().stream().filter(AdContent.class::isInstance).findFirst().get()).title);
        RecyclerView list = feed.getBinding().recyclerView;
        assertTrue(list.isShown());
        assertTrue(list.getAdapter().getItemCount() >= 4);

        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(drawer.isOpened());
        assertEquals(View.VISIBLE, hotseat.getVisibility());
    }

    @Test
    public void aRepeatedPremiumStateLeavesTheFeedOneEndlessScrollListener() throws Exception {
        LauncherJobsTest home = new LauncherJobsTest();
        home.setUp();
        MainLauncher launcher = home.start().get();
        LauncherJobsTest.swipe(launcher.dragLayer, 200, 5, 200, 600);
        NotificationPanelNewsfeedFragment feed = (NotificationPanelNewsfeedFragment) launcher.getSupportFragmentManager()
                .findFragmentById(ResourceIds.newsfeed_content_notif_panel_container);
        LauncherJobsTest.waitFor(() -> feed.getItems().stream().filter(i -> i instanceof AdContent).count() >= 4);

        feed.getViewModel().getPendingState().setValue(false); // the billing state posted once more
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        List<?> attached = (List<?>) listeners.get(feed.getBinding().recyclerView);
        assertEquals(1, attached.stream().filter(EndlessScrollListener.class::isInstance).count());
    }
}
