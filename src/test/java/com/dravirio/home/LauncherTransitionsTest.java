package com.dravirio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravirio.home.allapps.AllAppsContainerView;
import com.dravirio.home.browser.BrowserActivity;
import com.dravirio.home.pageindicators.PageIndicatorDots;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's state changes (the drawer's pull-up and back), the drawer's search header with
 * its keyword tags, and the page dots, each on MainLauncher as the start starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class LauncherTransitionsTest {
    final LauncherJobsTest home = new LauncherJobsTest();

    @Before
    public void setUp() throws Exception {
        home.setUp();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void swipeUpFromTheHotseatPullsTheDrawerUpAndBackReturns() {
        MainLauncher launcher = home.start().get();
        View root = launcher.dragLayer;
        int[] hotseat = LauncherJobsTest.center(launcher, launcher.hotseat);
        LauncherJobsTest.touch(root, MotionEvent.ACTION_DOWN, hotseat[0], hotseat[1]);
        for (int i = 1; i <= 10; i++) {
            LauncherJobsTest.touch(root, MotionEvent.ACTION_MOVE, hotseat[0], hotseat[1] - i * root.getHeight() / 20f);
            idle(10);
        }
        // Mid-pull the drawer follows the finger.
        AllAppsContainerView drawer = launcher.appsView;
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(drawer.getTranslationY() > 0f);
        LauncherJobsTest.touch(root, MotionEvent.ACTION_UP, hotseat[0], hotseat[1] - root.getHeight() / 2f);
        // The release hands over to the state transition, which settles the drawer.
        assertNotNull(launcher.animationController.currentAnimation);
        assertTrue(launcher.workspace.isSwitchingState);
        idle(1000);
        assertNull(launcher.animationController.currentAnimation);
        assertFalse(launcher.workspace.isSwitchingState);
        assertEquals(LauncherState.APPS, launcher.state);
        assertEquals(0f, drawer.getTranslationY(), 0.5f);
        assertEquals(View.INVISIBLE, launcher.hotseat.getVisibility());
        assertEquals(0f, launcher.workspace.getAlpha(), 0.01f);

        launcher.onBackPressed();
        assertNotNull(launcher.animationController.currentAnimation);
        idle(1000);
        assertEquals(LauncherState.WORKSPACE, launcher.state);
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        assertEquals(View.VISIBLE, launcher.hotseat.getVisibility());
        assertEquals(1f, launcher.workspace.getAlpha(), 0.01f);
        assertEquals(0f, launcher.workspace.getTranslationY(), 0.5f);
        assertFalse(launcher.workspace.isSwitchingState);
    }

    @Test
    public void theEmptyFocusedSearchShowsKeywordTagsThatSearchAndTheListRaisesTheHeader() {
        // Enough apps for the list to scroll
        for (int i = 0; i < 40; i++) {
            ComponentName component = new ComponentName("com.example.app" + i, "com.example.app" + i + ".Main");
            ActivityInfo info = shadowOf(home.app.getPackageManager()).addActivityIfNotPresent(component);
            info.nonLocalizedLabel = "App " + i;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(home.app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        MainLauncher launcher = home.start().get();
        launcher.showAppsView(true);
        idle(1000);
        AllAppsContainerView drawer = launcher.appsView;
        assertEquals(View.GONE, drawer.buzzwordContainer.getVisibility());

        drawer.searchInput.requestFocus();
        idle(1300);
        LauncherJobsTest.waitFor(() -> drawer.buzzwordTagView != null && drawer.buzzwordTagView.tagRows.getChildCount() > 0);
        assertEquals(View.VISIBLE, drawer.buzzwordContainer.getVisibility());
        ViewGroup rows = drawer.buzzwordTagView.tagRows;
        TextView first = rows.getChildAt(0).findViewById(ResourceIds.tv_tag_item_contain);
        assertEquals("cheap flights", first.getText().toString());

        rows.getChildAt(0).performClick();
        LauncherJobsTest.waitFor(() -> shadowOf(home.app).peekNextStartedActivity() != null);
        Intent search = shadowOf(home.app).getNextStartedActivity();
        assertEquals(new ComponentName(home.app, BrowserActivity.class), search.getComponent());
        assertTrue(search.getDataString(), search.getDataString().contains("cheap"));

        assertEquals(0f, drawer.header.getElevation(), 0.01f);
        drawer.recyclerView.scrollBy(0, 400);
        idle(100);
        assertTrue(drawer.header.getElevation() > 0f);
    }

    @Test
    public void thePageDotsFollowThePage() {
        MainLauncher launcher = home.start().get();
        Workspace workspace = launcher.workspace;
        PageIndicatorDots dots = workspace.getPageIndicator();
        assertEquals(workspace.getChildCount(), dots.numPages);
        assertEquals(workspace.getCurrentPage(), dots.activePage);
        int next = workspace.getCurrentPage() - 1;
        workspace.snapToPage(next);
        idle(600);
        assertEquals(next, dots.activePage);
        assertEquals(next, dots.currentPosition, 0.001f);
        assertNull(dots.animator);
    }

    @Test
    public void anItemDraggedOntoAnotherRestsThenTheOtherMakesWay() {
        MainLauncher launcher = home.start().get();
        CellLayout home0 = launcher.workspace.getScreenWithId(0L);
        View maps = LauncherJobsTest.iconTitled(launcher, "Maps");
        View mail = LauncherJobsTest.iconTitled(launcher, "Mail");
        ItemInfo mailInfo = (ItemInfo) mail.getTag();
        int mailX = mailInfo.cellX;
        int mailY = mailInfo.cellY;
        assertTrue(maps.performLongClick());
        int[] onMail = LauncherJobsTest.center(launcher, mail);
        LauncherJobsTest.touch(launcher.dragLayer, MotionEvent.ACTION_MOVE, onMail[0], onMail[1]);
        idle(Workspace.REORDER_TIMEOUT + CellLayout.REORDER_ANIMATION_DURATION + 50);
        assertEquals(Workspace.DRAG_MODE_REORDER, launcher.workspace.dragMode);
        LauncherJobsTest.touch(launcher.dragLayer, MotionEvent.ACTION_UP, onMail[0], onMail[1]);
        idle(100);
        assertEquals(maps, home0.getChildAt(mailX, mailY));
        CellLayout.LayoutParams moved = (CellLayout.LayoutParams) mail.getLayoutParams();
        assertFalse(moved.cellX == mailX && moved.cellY == mailY);
        assertEquals(mail, home0.getChildAt(moved.cellX, moved.cellY));
        assertEquals(moved.cellX, mailInfo.cellX);
    }

    @Test
    public void anIconsPropertyAnimatorTellsItsListenersOfItsStartAndEnd() {
        MainLauncher launcher = home.start().get();
        View mail = LauncherJobsTest.iconTitled(launcher, "Mail");
        PropertyAnimatorBuilder shrink = new PropertyAnimatorBuilder(mail).scaleX(0.5f).scaleY(0.5f);
        shrink.setDuration(150L);
        final List<String> heard = new ArrayList<>();
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                heard.add(animation == shrink ? "start" : "another's start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                heard.add(animation == shrink ? "end" : "another's end");
            }
        });
        shrink.start();
        idle(300);
        assertEquals(0.5f, mail.getScaleX(), 0.001f);
        assertEquals(Arrays.asList("start", "end"), heard);
        assertFalse(shrink.isRunning());
    }
}
