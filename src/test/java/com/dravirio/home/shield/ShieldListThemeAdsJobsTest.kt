package com.dravirio.home.shield

import ads.interstitial.ShieldPreferences
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdPlacement2
import app.analytics.AdPlacementIds
import app.analytics.ThemeColor
import app.shield.apps.AppRepository
import app.shield2.WrappedHolder
import com.dravirio.home.DrawableResources
import com.dravirio.home.ResourceIds
import com.dravirio.home.search.SearchTestSupport
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.ui.activities.AppLockActivity
import com.dravirio.home.shield.ui.activities.TransparentActivity
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment
import ads.nativeui.AppLockViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import com.dravirio.home.MainLauncher
import com.dravirio.home.WallpaperManagerShadow
import com.dravirio.home.shield.ui.fragments.HomeFragment
import java.time.Duration

/** App-lock list, lock-screen theme and shield ad-slot jobs, each from the screen the program opens. */
@RunWith(RobolectricTestRunner::class)
class ShieldListThemeAdsJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SearchTestSupport.initWork()
        for ((pkg, label) in listOf("com.example.mail" to "Mail", "com.example.maps" to "Maps")) {
            val component = ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component).apply { nonLocalizedLabel = label }
            shadowOf(app.packageManager).addIntentFilterForActivity(component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /** Runs the main looper (and lets Room's threads answer) until done holds or five seconds pass, and asserts that it holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = all(manager).firstNotNullOfOrNull { it as? T }

    /** Lays a list out on a phone-sized area, so its rows are there to tap. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun rows(list: RecyclerView): List<AppLockViewHolder> {
        layOut(list)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as? AppLockViewHolder }
    }

    private fun row(list: RecyclerView, name: String) = rows(list).firstOrNull { it.binding.appName.text == name }

    private fun stored(pkg: String) = runBlocking { AppRepository.getInstance(app).getApp(pkg) }

    private fun lockIcon(holder: AppLockViewHolder) = shadowOf(holder.binding.appLockBtn.drawable).createdFromResId

    @Test
    fun appLockListStoresLocksShowsThemAgainAndLockAllAsksFirst() {
        val controller = Robolectric.buildActivity(AppLockActivity::class.java).setup()
        var list = find<AppLockFragment>(controller.get().supportFragmentManager)!!.binding!!.recyclerViewApps
        waitFor { row(list, "Maps") != null }
        assertEquals(DrawableResources.ic_lock_open_24dp, lockIcon(row(list, "Maps")!!))
        row(list, "Maps")!!.binding.rootLayout.performClick()
        waitFor { stored("com.example.maps")?.isLocked == true }

        // A new screen shows the stored lock.
        controller.pause().stop().destroy()
        val again = Robolectric.buildActivity(AppLockActivity::class.java).setup()
        val fragment = find<AppLockFragment>(again.get().supportFragmentManager)!!
        list = fragment.binding!!.recyclerViewApps
        waitFor { row(list, "Maps") != null && row(list, "Mail") != null }
        assertEquals(DrawableResources.ic_lock_outline_24dp, lockIcon(row(list, "Maps")!!))
        assertFalse(stored("com.example.mail")!!.isLocked)

        // "Lock All" from the toolbar menu locks every app and explains itself the first time.
        fragment.binding!!.toolbarMoreBtn.performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(ResourceIds.menu_lock_all))
        waitFor { stored("com.example.mail")?.isLocked == true }
        waitFor { fragment.childFragmentManager.findFragmentByTag("lock_all_info_dialog") != null }
        // While "Lock All" is on, a tap on one app asks first instead of unlocking it.
        waitFor { row(list, "Mail") != null }
        row(list, "Mail")!!.binding.rootLayout.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("lock_all_enabled_warning_dialog") != null }
        assertTrue(stored("com.example.mail")!!.isLocked)
    }

    @Test
    fun appLockSearchByNameNarrowsTheListAndClearingBringsAllBack() {
        val fragment = find<AppLockFragment>(Robolectric.buildActivity(AppLockActivity::class.java).setup().get().supportFragmentManager)!!
        val list = fragment.binding!!.recyclerViewApps
        val search = fragment.binding!!.mboundView2
        waitFor { row(list, "Maps") != null && row(list, "Mail") != null }
        search.qsbBtn.performClick()
        search.qsbAutoCompleteTextView.setText("map")
        waitFor { row(list, "Mail") == null }
        assertEquals(listOf("Maps"), rows(list).map { it.binding.appName.text.toString() })
        search.qsbClearButton.performClick()
        waitFor { row(list, "Mail") != null }
    }

    /** Opens the PIN overlay as AppCheckService does for a locked app. */
    private fun openLockscreen(): ShieldLockscreenFragment {
        val intent = Intent(app, TransparentActivity::class.java).putExtra("PACKAGE_NAME", "com.example.mail")
        val activity = Robolectric.buildActivity(TransparentActivity::class.java, intent).setup().get()
        waitFor { find<ShieldLockscreenFragment>(activity.supportFragmentManager)?.binding != null }
        return find<ShieldLockscreenFragment>(activity.supportFragmentManager)!!
    }

    /** On the PIN overlay's themes (its menu's first item), blue is picked and applied: the sheet asks for a rewarded ad first. */
    private fun applyBlueTheme(lock: ShieldLockscreenFragment): RewardedAdRequestFragment {
        lock.binding!!.toolbarMoreBtn.performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        waitFor { lock.childFragmentManager.findFragmentByTag("lockscreen_theme_fragment")?.view != null }
        val themes = lock.childFragmentManager.findFragmentByTag("lockscreen_theme_fragment") as LockscreenThemeFragment
        val colors = themes.binding!!.rvColors
        waitFor { (colors.adapter?.itemCount ?: 0) == ThemeColor.entries.size }
        assertEquals(View.GONE, themes.binding!!.btnApply.visibility) // the applied theme needs no Apply
        val blue = ThemeColor.entries.indexOf(ThemeColor.BLUE)
        colors.scrollToPosition(blue)
        waitFor { colors.findViewHolderForAdapterPosition(blue) != null }
        colors.findViewHolderForAdapterPosition(blue)!!.itemView.performClick()
        assertEquals(View.VISIBLE, themes.binding!!.btnApply.visibility) // fresh install: black is applied, blue is new
        themes.binding!!.btnApply.performClick()
        waitFor { themes.childFragmentManager.findFragmentByTag("RewardedAdRequestTag") != null }
        return themes.childFragmentManager.findFragmentByTag("RewardedAdRequestTag") as RewardedAdRequestFragment
    }

    @Test
    fun lockscreenThemePickedIsStoredAndThePinOverlayUsesIt() {
        val request = applyBlueTheme(openLockscreen())
        // The rewarded ad pays out (the ad itself is the stand-in's to give): the theme is applied.
        WrappedHolder(request).applyLockscreenTheme()
        assertEquals(ThemeColor.BLUE.colorId, ShieldPreferences.getInstance(app).getLockscreenColor())

        val again = openLockscreen()
        assertEquals(ThemeColor.BLUE.colorId, again.backgroundColor)
        assertEquals(app.getColor(ThemeColor.BLUE.colorId),
            (again.binding!!.rootLayout.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun themeSheetClosesWhenNoAdComesAndTheAppliedThemeStays() {
        val applied = ShieldPreferences.getInstance(app).getLockscreenColor()
        val request = applyBlueTheme(openLockscreen())
        // "Sure": the ad is asked for, and the ad stand-ins have none; after its retries the sheet gives up.
        request.binding!!.dialogActionBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        waitFor { !request.isAdded }
        assertEquals(applied, ShieldPreferences.getInstance(app).getLockscreenColor())
    }

    @Test
    fun withAdmobOnAndNoThemeRewardedUnitThePreviewGoesBackToTheAppliedTheme() {
        // AdMob is on and no rewarded unit is configured for the theme placement.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("use_admob" to true))
        assertTrue(ads.settings.AdFlags.isAdmobEnabled())
        assertTrue(AdPlacementIds.getRewardedId(AdPlacement2.SHIELD_THEME_VIEW).isBlank())
        val applied = ShieldPreferences.getInstance(app).getLockscreenColor()
        val request = applyBlueTheme(openLockscreen())
        val themes = request.rewardListener.fragment as LockscreenThemeFragment
        // The sheet is told no ad can be had: the picked blue no longer tints the preview.
        waitFor { themes.binding!!.btnScan.backgroundTintList!!.defaultColor == app.getColor(applied) }
    }

    @Test
    fun themeSheetOpenWhenTheScreenIsRecreatedClosesWithoutACrash() {
        val intent = Intent(app, TransparentActivity::class.java).putExtra("PACKAGE_NAME", "com.example.mail")
        val controller = Robolectric.buildActivity(TransparentActivity::class.java, intent).setup()
        waitFor { find<ShieldLockscreenFragment>(controller.get().supportFragmentManager)?.binding != null }
        applyBlueTheme(find<ShieldLockscreenFragment>(controller.get().supportFragmentManager)!!)
        // Rotation: the system re-creates the screen and its fragments from saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(find<RewardedAdRequestFragment>(controller.get().supportFragmentManager) == null)
    }

    @Test
    fun theThemeSheetStopsListeningForThemeChangesWhenItCloses() {
        val lock = openLockscreen()
        lock.binding!!.toolbarMoreBtn.performClick()
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0))
        waitFor { lock.childFragmentManager.findFragmentByTag("lockscreen_theme_fragment")?.view != null }
        val changes = (com.dravirio.home.LauncherApp.instance as com.dravirio.home.LauncherApp).componentGraph!!.themeRepository().themeChanges
        assertTrue(changes.hasObservers())
        (lock.childFragmentManager.findFragmentByTag("lockscreen_theme_fragment") as LockscreenThemeFragment).dismiss()
        waitFor { lock.childFragmentManager.findFragmentByTag("lockscreen_theme_fragment") == null }
        assertFalse(changes.hasObservers())
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun shieldHomeShowsTheMinutesSinceAScanUnderAnHourAgo() {
        app.getSharedPreferences(prefs.PreferenceUtils.getPrefsName(app), android.content.Context.MODE_PRIVATE).edit()
            .putInt("pref_shield_walkthrough_status", 0).commit()
        ShieldPreferences.getInstance(app).lastTimeAntivirusScanned = System.currentTimeMillis() - 45 * 60_000L
        stubserver.StubServer.start()
        val intent = Intent(MainLauncher.ACTION_VIEW_SHIELD).setClass(app, MainLauncher::class.java)
        val launcher = Robolectric.buildActivity(MainLauncher::class.java, intent).setup().get()
        waitFor { find<HomeFragment>(launcher.supportFragmentManager)?.binding?.lastScanText?.text?.toString() == "Last scanned 45 min ago" }
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun shieldHomeAdSlotAsksTheStandInAndStaysHiddenOnNoFill() {
        app.getSharedPreferences(prefs.PreferenceUtils.getPrefsName(app), android.content.Context.MODE_PRIVATE).edit()
            .putInt("pref_shield_walkthrough_status", 0).commit()
        stubserver.StubServer.start()
        val intent = Intent(MainLauncher.ACTION_VIEW_SHIELD).setClass(app, MainLauncher::class.java)
        val launcher = Robolectric.buildActivity(MainLauncher::class.java, intent).setup().get()
        waitFor { find<HomeFragment>(launcher.supportFragmentManager)?.binding != null }
        val home = find<HomeFragment>(launcher.supportFragmentManager)!!
        // The control-center slot asks the AppLovin stand-in after a second; it has no fill.
        waitFor { home.scanAnimator != null && !home.isAnimating }
        val binding = home.binding!!
        assertEquals(View.GONE, binding.adCard.visibility)
        assertEquals(View.GONE, binding.adContainer.visibility)
        assertEquals(0, binding.adContainer.childCount)
    }
}
