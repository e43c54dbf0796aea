package com.dravirio.home.settings

import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationSettings
import app.home.ui.PrefsHelper
import app.home.ui.SettingsItem
import app.home.ui.SettingsListAdapter
import app.iconpack.IconPackManager
import app.search.ComponentHolder
import com.dravirio.home.AppBootstrap
import com.dravirio.home.BubbleTextView
import com.dravirio.home.LauncherApp
import com.dravirio.home.LauncherModel
import com.dravirio.home.MainLauncher
import com.dravirio.home.R
import com.dravirio.home.WallpaperManagerShadow
import com.dravirio.home.animations.AnimationSettingsActivity
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.search.SearchTestSupport
import com.dravirio.home.shield.ui.activities.UninstallOptOutActivity
import com.dravirio.home.themes.ThemePromptDialogFragment
import com.dravirio.home.themes.packs.IconPackChooserActivity
import com.dravirio.home.yahoosearch.YahooSearchActivity
import com.gardadex.appupdates.AppUpdatesActivity
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import launcherprefs.LauncherPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPackageManager
import prefs.PreferenceUtils
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Jobs of the settings screens: the settings, hidden settings, trampolines, icon packs, theme prompt and uninstall survey. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun idle() = ShadowLooper.idleMainLooper()

    @Before
    fun initWorkManager() {
        SearchTestSupport.initWork()
    }

    @After
    fun stopServer() = StubServer.stop()

    /** Lays the list out and clicks the row whose item matches. */
    private fun clickRow(list: RecyclerView, matches: (Any?) -> Boolean) {
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        val position = (list.adapter as SettingsListAdapter).items!!.indexOfFirst(matches)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun settingsList(activity: FragmentActivity) = activity.findViewById<RecyclerView>(com.dravirio.home.ResourceIds.recyclerView_settings_launcher_main)

    private fun titled(prefix: String) = { item: Any? -> (item as SettingsItem).title.startsWith(prefix) }

    @Test
    fun searchEngineChosenInItsListIsStoredAndUsedByTheNextSearch() {
        val settings = Robolectric.buildActivity(SettingsLauncherActivity::class.java).setup().get()
        idle()
        clickRow(settingsList(settings), titled("Search Engine"))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val choices = settings.supportFragmentManager.findFragmentByTag("SettingsDialogListFragment") as SettingsDialogListFragment
        clickRow(choices.recyclerView) { (it as SettingsItem).title == "DuckDuckGo" }
        assertEquals("https://duckduckgo.com/?t=YOUR_CLIENT_ID&q=", PrefsHelper.getInstance(app).preferences.getString("pref_search_engine", null))
        assertTrue((settingsList(settings).adapter as SettingsListAdapter).items!!.any { (it as SettingsItem).title == "Search Engine: DuckDuckGo" })

        SearchTestSupport.startServer()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val field = (search.searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment).binding!!.quickSearchBinding.searchField
        field.setText("cheap flights")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(SearchTestSupport.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.startsWith("https://duckduckgo.com/?t=YOUR_CLIENT_ID&q=cheap"))
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun animationChosenInTheSettingsIsAppliedToTheHomeScreen() {
        val settings = Robolectric.buildActivity(SettingsLauncherActivity::class.java).setup().get()
        idle()
        clickRow(settingsList(settings), titled(app.getString(R.string.settings_launcher_animations)))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AnimationSettingsActivity::class.java.name, opened.component!!.className)
        val animations = Robolectric.buildActivity(AnimationSettingsActivity::class.java, opened).setup().get()
        val list = animations.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(AnimationSettings.SCALE, AppBootstrap.get().animationController.animation)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 2, 2)
        idle()

        // After a restart (a new process) both come back from the settings, and the home screen's
        // pages scale while they scroll.
        AppBootstrap::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        assertEquals(400L, AppBootstrap.get().animationController.duration)
        val launcher = startLauncher().get()
        val workspace = launcher.workspace
        val page = workspace.getChildAt(workspace.currentPage)
        val y = workspace.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0.3f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.7f)) {
            MotionEvent.obtain(0, 0, action, workspace.width * x, y, 0).apply { launcher.dragLayer.dispatchTouchEvent(this) }.recycle()
        }
        assertTrue(page.scaleX.toString(), page.scaleX < 1f)
    }

    @Test
    fun consentAnsweredFromTheSettingsIsStored() {
        val settings = Robolectric.buildActivity(SettingsLauncherActivity::class.java).setup().get()
        idle()
        clickRow(settingsList(settings), titled(app.getString(R.string.settings_pref_gdpr_consent_grant)))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).consentStatus)
        // The row now offers to revoke it.
        assertTrue((settingsList(settings).adapter as SettingsListAdapter).items!!.any(titled(app.getString(R.string.settings_pref_gdpr_consent_revoke))))
    }

    @Test
    fun settingsShowOneListAfterARecreate() {
        val settings = Robolectric.buildActivity(SettingsLauncherActivity::class.java).setup().recreate().get()
        idle()
        assertEquals(1, settings.supportFragmentManager.fragments.count { it is SettingsLauncherFragment })
    }

    @Test
    fun aRecreateLeavesOneConsentListener() {
        Robolectric.buildActivity(SettingsLauncherActivity::class.java).setup().recreate().recreate()
        idle()
        val manager = (app as LauncherApp).appComponent().consentHolder().repository.provider
        val listeners = manager.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(manager)
        assertEquals(1, (listeners as List<*>).size)
    }

    @Test
    fun hiddenSettingsShowTheBuildInformation() {
        val hidden = Robolectric.buildActivity(HiddenSettings::class.java).setup().get()
        idle()
        val shown = listOf(R.id.app_code_tv, R.id.app_name_tv, R.id.publisher_id_tv, R.id.userclass_tv, R.id.uuid_tv)
            .map { hidden.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("com.applock.launcher", "5.0.10", "50010", "home", "home"), shown)
    }

    @Test
    fun hiddenSettingsOpenAgainAfterARecreate() {
        val hidden = Robolectric.buildActivity(HiddenSettings::class.java).setup().recreate()
        idle()
        assertEquals("com.applock.launcher", hidden.get().findViewById<TextView>(R.id.app_code_tv).text.toString())
    }

    @Test
    fun searchTrampolinesOpenTheirAddressAndFinish() {
        val yahoo = Robolectric.buildActivity(YahooSearchActivity::class.java).setup().get()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertTrue(browser.dataString!!.startsWith("https://search.portal.example/yahoo?Event=yahoo_view"))
        assertTrue(yahoo.isFinishing)

        val tap = Intent(app, AppUpdatesActivity::class.java).setAction("market://details?id=com.example.mail")
            .setType("rc_app_updates_notification_clicked")
        val updates = Robolectric.buildActivity(AppUpdatesActivity::class.java, tap).setup().get()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("market://details?id=com.example.mail"), view.data)
        assertTrue(updates.isFinishing)
    }

    private fun install(component: ComponentName, label: String, action: String, category: String? = null) {
        shadowOf(app.packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = label
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply { category?.let { addCategory(it) } })
    }

    /** Runs the launcher's worker and UI threads (the clock moving) until done holds. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(LauncherApp.workerHandler.looper).idle(); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(5)
        }
        assertTrue(done())
    }

    /** MainLauncher as the start command starts it (walkthrough done), its apps bound. */
    private fun startLauncher(): ActivityController<MainLauncher> {
        StubServer.start()
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), 0).edit().putInt("pref_shield_walkthrough_status", 0).commit()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        return Robolectric.buildActivity(MainLauncher::class.java, home).setup().also { runUntil { it.get().modelLoaded } }
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun iconPackChosenOrSentToTheLauncherIsStoredAndApplied() {
        install(ComponentName("com.example.icons", "com.example.icons.Themes"), "Mono icons", "org.adw.launcher.THEMES")
        install(ComponentName("com.example.round", "com.example.round.Themes"), "Round icons", "com.novalauncher.THEME")
        // Mono's appfilter.xml, in its assets, draws each icon over a red silhouette.
        val apk = File(app.cacheDir, "icons.apk")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/appfilter.xml"))
            it.write("<resources><layer value1=\"255,255,0,0\"/></resources>".toByteArray())
        }
        val assets = AssetManager().apply { addAssetPath(apk.path) }
        ShadowPackageManager.resources["com.example.icons"] = Resources(assets, app.resources.displayMetrics, app.resources.configuration)
        for (name in listOf("mail", "maps")) {
            install(ComponentName("com.example.$name", "com.example.$name.Main"), name, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER)
        }
        var launcher = startLauncher()
        val storedPack = { LauncherPreferences.getInstance(app).preferences.getString("pref_icon_pack", null) }
        val mapsIcon = {
            val view = launcher.get().workspace.getFirstMatch { _, info -> info.title?.toString() == "maps" } as BubbleTextView
            (view.icon as BitmapDrawable).bitmap
        }
        val own = mapsIcon()

        val chooser = Robolectric.buildActivity(IconPackChooserActivity::class.java).setup().get()
        assertEquals(listOf("Mono icons", "Round icons"), chooser.iconPacks.filterIsInstance<IconPackManager>().map { it.label }.sorted())
        val choose = { activity: IconPackChooserActivity, row: Int ->
            val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        choose(chooser, chooser.iconPacks.indexOfFirst { (it as? IconPackManager)?.label == "Mono icons" })
        assertEquals("com.example.icons", storedPack())
        assertEquals("com.example.icons", LauncherModel.getInstance(app).iconCache.iconPack!!.packageName)
        assertTrue(chooser.isFinishing)
        runUntil { !mapsIcon().sameAs(own) }
        // After a restart the home screen's icons come through the stored pack again.
        launcher.pause().stop().destroy()
        launcher = startLauncher()
        runUntil { !mapsIcon().sameAs(own) }

        // Default: the stored pack goes and the apps' own icons come back.
        choose(Robolectric.buildActivity(IconPackChooserActivity::class.java).setup().get(), 0)
        assertEquals(null, storedPack())
        runUntil { mapsIcon().sameAs(own) }

        launcher.newIntent(Intent("com.myhomescreen.custom.action.APPLY_ICON_PACK").putExtra("pkg", "com.example.round"))
        idle()
        assertEquals("com.example.round", storedPack())
    }

    @Test
    fun themePromptAnswerIsStoredAndYesOpensTheThemes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prompt = ThemePromptDialogFragment()
        prompt.showNow(host.supportFragmentManager, "theme_prompt")
        prompt.requireView().findViewById<android.view.View>(com.dravirio.home.ResourceIds.button_theme_prompt_pos).performClick()
        idle()
        assertTrue(PrefsHelper.getInstance(app).preferences.getBoolean("pref_theme_prompt", false))
        assertEquals(IconPackChooserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun uninstallSurveyAnswerIsSentAndTheUninstallGoesOn() {
        StubServer.start()
        StubServer.events.clear()
        val activity = Robolectric.buildActivity(UninstallOptOutActivity::class.java).setup().get()
        val survey = activity.supportFragmentManager.fragments.filterIsInstance<UnInstallSurveyFragment>().single()
        val binding = survey.binding!!
        binding.two.performClick()
        binding.submitButton.performClick()
        idle()
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:" + app.packageName, uninstall.dataString)
        val end = System.currentTimeMillis() + 10_000
        while (StubServer.events.none { it.contains("uninstall_survey_submit_clicked") } && System.currentTimeMillis() < end) Thread.sleep(50)
        val sent = StubServer.events.first { it.contains("uninstall_survey_submit_clicked") }
        assertTrue(sent, sent.contains("\"" + binding.two.tag + "\":\"true\""))
    }
}
