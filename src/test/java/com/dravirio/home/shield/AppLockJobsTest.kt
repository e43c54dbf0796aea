package com.dravirio.home.shield

import ads.interstitial.ShieldPreferences
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.dravirio.home.shield.ui.activities.TransparentActivity
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment
import java.time.Duration
import org.robolectric.annotation.Config
import android.content.ComponentName
import android.content.IntentFilter
import ads.nativeui.AppCardViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.dravirio.home.LauncherApp
import com.dravirio.home.MainLauncher
import com.dravirio.home.WallpaperManagerShadow
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.ui.fragments.HideAppsFragment
import stubserver.StubServer
import prefs.PreferenceUtils
import security.PinCipher
import android.Manifest
import android.content.pm.PackageInfo
import app.adapter.AppPermissionAdapter
import ads.nativeui.ActionButtonViewHolder
import app.databinding.ShieldActionBinding
import app.security.IgnoredItem
import app.security.PermissionEnabledApp
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.AppsWithPermissionListFragment
import app.security.NotIgnored
import com.dravirio.home.shield.ui.fragments.PermissionsListFragment
import org.junit.After
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.dravirio.home.R
import com.dravirio.home.shield.ui.activities.AppLockActivity
import com.dravirio.home.shield.ui.fragments.PasswordRecoveryFragment
import android.app.AppOpsManager
import android.os.Process
import com.dravirio.home.StartProgram
import com.dravirio.home.shield.ui.fragments.AppLockPermissionsDialog
import org.robolectric.shadows.ShadowSettings

/** App lock, hide-apps and permissions-audit jobs from their entry points, on the application the manifest names. */
@RunWith(RobolectricTestRunner::class)
class AppLockJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun initWorkManager() {
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(androidx.work.WorkManagerInitializer::class.java)
    }

    private fun find(manager: FragmentManager): ShieldLockscreenFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? ShieldLockscreenFragment ?: find(it.childFragmentManager) }

    private val ShieldLockscreenFragment.keys
        get() = binding!!.let { listOf(it.key0, it.key1, it.key2, it.key3, it.key4, it.key5, it.key6, it.key7, it.key8, it.key9) }

    /** Opens the PIN overlay as AppCheckService does for a locked app. */
    private fun openLockscreen(): ShieldLockscreenFragment {
        val intent = Intent(app, TransparentActivity::class.java).putExtra("PACKAGE_NAME", "com.example.mail")
        val activity = Robolectric.buildActivity(TransparentActivity::class.java, intent).setup().get()
        idle()
        return find(activity.supportFragmentManager)!!
    }

    @Test
    fun firstUseCreatesAndStoresThePin() {
        assertEquals(null, ShieldPreferences.getInstance(app).getMessage())
        val lock = openLockscreen()
        "2580".forEach { lock.keys[it - '0'].performClick(); idle() }
        lock.binding!!.keyNext.performClick()
        waitFor { ShieldPreferences.getInstance(app).getMessage() != null }
        assertTrue(PinCipher().check(ShieldPreferences.getInstance(app).getMessage()!!, "2580"))
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun theLockscreenTitleShowsTheMinutesSinceAScanUnderAnHourAgo() {
        startLauncher(ComponentName("com.example.mail", "com.example.mail.Main"))
        ShieldPreferences.getInstance(app).setLockscreenCode(PinCipher().encode("1234"))
        ShieldPreferences.getInstance(app).lastTimeAntivirusScanned = System.currentTimeMillis() - 45 * 60_000L
        assertEquals("com.example.mail was last scanned 45 min ago", openLockscreen().binding!!.lockscreenTitle.text.toString())
    }

    /** A tap where the view shows in its window's phone-sized screen, as a finger lands. */
    private fun tap(view: View) {
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue(view.isShown && view.width > 0 && x < root.width && y < root.height)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            MotionEvent.obtain(now, now, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        idle()
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class], qualifiers = "w360dp-h640dp-xxhdpi")
    fun aLockedAppTappedOnTheHomeScreenOpensOnlyWithTheRightPin() {
        val mail = ComponentName("com.example.mail", "com.example.mail.Main")
        // The device's only home screen is this launcher, so it is the default home.
        val launcher = startLauncher(mail)
        ShieldPreferences.getInstance(app).setLockscreenCode(PinCipher().encode("1234"))
        // App lock: the PIN, then a tap on Mail's row locks it.
        val appLock = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        val keypad = { appLock.supportFragmentManager.fragments.firstNotNullOf { find(it.childFragmentManager) } }
        waitFor { keypad().binding?.lockscreenTitle?.text == "Unlock with pin code or fingerprint" }
        "1234".forEach { keypad().keys[it - '0'].performClick(); idle() }
        val list = appLock.findViewById<RecyclerView>(ResourceIds.recyclerView_apps)
        val name = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView?>(ResourceIds.app_name) }.firstOrNull { it?.text == mail.packageName } }
        waitFor { name()?.isShown == true }
        tap(name()!!)
        waitFor { mail.packageName in launcher.lockedPackages }

        // On the home screen a tap on Mail shows the lock screen for it.
        generateSequence { shadowOf(app).nextStartedActivity }.count() // the screens started so far
        launcher.workspace.getFirstMatch { _, info -> info.intent?.component == mail }.performClick()
        val lock = shadowOf(app).nextStartedActivity
        assertEquals(TransparentActivity::class.java.name, lock.component!!.className)
        assertEquals(mail.packageName, lock.getStringExtra("PACKAGE_NAME"))
        val screen = Robolectric.buildActivity(TransparentActivity::class.java, lock).setup().get()
        val keys = find(screen.supportFragmentManager)!!.keys
        "4321".forEach { keys[it - '0'].performClick(); idle() }
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong pin" }
        assertEquals("com.your.package.ACTION_PIN_FAILURE", shadowOf(app).broadcastIntents.last().action)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        "1234".forEach { keys[it - '0'].performClick(); idle() }
        waitFor { ShadowToast.getTextOfLatestToast() == "Code successful" }
        assertEquals(mail.packageName, shadowOf(app).broadcastIntents.last { it.action == "com.your.package.ACTION_PIN_SUCCESS" }.getStringExtra("packageName"))
        assertEquals(mail, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun thePermissionsSheetOpensEachSettingsAndClosesOnceBothAreGranted() {
        StartProgram.installDeviceHome(app) // this launcher is not the default home
        val usageAccess = { mode: Int -> shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode) }
        usageAccess(AppOpsManager.MODE_IGNORED)
        ShieldPreferences.getInstance(app).setLockscreenCode(PinCipher().encode("1234"))
        val controller = Robolectric.buildActivity(AppLockActivity::class.java).setup()
        val appLock = controller.get().supportFragmentManager.fragments.first()
        val keypad = { find(appLock.childFragmentManager)!! }
        waitFor { keypad().binding?.lockscreenTitle?.isShown == true }
        "1234".forEach { keypad().keys[it - '0'].performClick(); idle() }
        // Past the PIN the sheet asks for both permissions, each with its off card.
        val sheet = { appLock.childFragmentManager.findFragmentByTag("wt_no_def_perms") as AppLockPermissionsDialog? }
        waitFor { sheet()?.view?.isShown == true }
        val card = { id: Int -> sheet()!!.requireView().findViewById<View>(id) }
        assertTrue(!card(R.id.cv_usage_access_permission_granted).isShown && !card(R.id.cv_draw_over_app_permission_granted).isShown)
        generateSequence { shadowOf(app).nextStartedActivity }.count() // the screens started so far
        tap(card(R.id.cv_usage_access_permission))
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(app).nextStartedActivity.action)
        tap(card(R.id.cv_draw_over_app_permission))
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(app).nextStartedActivity.action)
        // Back from the settings with both granted, the sheet closes.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        waitFor { sheet() == null }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun forgottenPinIsResetThroughTheSecurityQuestion() {
        val prefs = ShieldPreferences.getInstance(app)
        prefs.setLockscreenCode(PinCipher().encode("1234"))
        val settings = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        // Change PIN with no security question yet: the question is set up first.
        tap(settings.binding.resetPassItem)
        val setUp = (settings.supportFragmentManager.findFragmentByTag("shield_pass_recovery_fragment") as PasswordRecoveryFragment).binding!!
        assertEquals(app.getString(R.string.p36_security_question), setUp.root.findViewById<TextView>(ResourceIds.pass_recovery_question).text)
        setUp.passRecoveryAnswer.setText("Rex")
        tap(setUp.passRecoverySaveBtn)
        assertEquals("Rex", prefs.getShieldSecurityAnswer())
        // Change PIN again: the right answer removes the PIN and a new one is created.
        tap(settings.binding.resetPassItem)
        val check = settings.supportFragmentManager.findFragmentByTag("check_security_answer_dialog")!!.view!!
        assertTrue(check.findViewById<View>(ResourceIds.check_answer_question).isShown)
        check.findViewById<EditText>(ResourceIds.check_answer_answer).setText("Rex")
        tap(check.findViewById(ResourceIds.check_answer_btn))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, prefs.getMessage())
        val lock = settings.supportFragmentManager.findFragmentByTag("shield_lockscreen_fragment") as ShieldLockscreenDialogFragment
        // The keypad on top, as the user sees it.
        val keypad = { lock.childFragmentManager.fragments.filterIsInstance<ShieldLockscreenFragment>().last() }
        waitFor { keypad().binding?.lockscreenTitle?.text == "Create a PIN code to unlock your apps" }
        "2580".forEach { keypad().keys[it - '0'].performClick(); idle() }
        keypad().binding!!.keyNext.performClick()
        waitFor { prefs.getMessage() != null }
        assertTrue(PinCipher().check(prefs.getMessage()!!, "2580"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theRightAnswerCheckedWhileTheAppIsAwayOpensTheLockscreenOnReturn() {
        val prefs = ShieldPreferences.getInstance(app)
        prefs.setLockscreenCode(PinCipher().encode("1234"))
        prefs.setShieldSecurityAnswer("Rex")
        val controller = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup()
        val settings = controller.get()
        tap(settings.binding.resetPassItem)
        val check = settings.supportFragmentManager.findFragmentByTag("check_security_answer_dialog")!!.view!!
        check.findViewById<EditText>(ResourceIds.check_answer_answer).setText("Rex")
        tap(check.findViewById(ResourceIds.check_answer_btn))
        // The user leaves the app during the check.
        controller.pause().saveInstanceState(android.os.Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.start().resume()
        waitFor { settings.supportFragmentManager.findFragmentByTag("shield_lockscreen_fragment") != null }
        assertEquals(null, prefs.getMessage())
    }

    /** Runs the worker and main threads until done holds (or five seconds pass). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(LauncherApp.workerHandler.looper).idle(); idle(); Thread.sleep(5)
        }
        assertTrue(done())
    }

    /** Installs the apps and starts the launcher as Android does, until its model is loaded. */
    private fun startLauncher(vararg apps: ComponentName, granted: Map<String, String> = emptyMap()): MainLauncher {
        for (c in apps) {
            shadowOf(app.packageManager).addActivityIfNotPresent(c).nonLocalizedLabel = c.packageName
            shadowOf(app.packageManager).addIntentFilterForActivity(c,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        for ((packageName, permission) in granted) {
            shadowOf(app.packageManager).getInternalMutablePackageInfo(packageName).apply {
                requestedPermissions = arrayOf(permission)
                requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            }
        }
        StubServer.start()
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), 0).edit().putInt("pref_shield_walkthrough_status", 0).commit()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(MainLauncher::class.java, home).setup().get()
        waitFor { launcher.modelLoaded }
        return launcher
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    @Config(shadows = [WallpaperManagerShadow::class], qualifiers = "w360dp-h640dp-xxhdpi")
    fun hiddenAppLeavesTheDrawerAndComesBack() {
        val mail = ComponentName("com.example.mail", "com.example.mail.Main")
        val launcher = startLauncher(mail, ComponentName("com.example.maps", "com.example.maps.Main"))
        val inDrawer = { launcher.appsView.apps.builder.sortedApps.any { it.componentName == mail } }
        assertTrue(inDrawer())
        val hide = HideAppsFragment()
        hide.showNow(launcher.supportFragmentManager, "hide_apps_fragment")
        val list = { hide.view!!.findViewById<RecyclerView>(com.dravirio.home.ResourceIds.recyclerView_apps) }
        val row = { list().findViewHolderForAdapterPosition(
            hide.hideAppsAdapter.items.indexOfFirst { (it as? App)?.packageName == mail.packageName }) as? AppCardViewHolder }
        waitFor { row() != null }
        tap(row()!!.binding.titleText)
        waitFor { !inDrawer() }
        tap(row()!!.binding.titleText)
        waitFor { inDrawer() }
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun thePrivacyRiskCardListsThePermissionsWhoseButtonsListTheirAppsOrIgnoreThem() {
        val location = Manifest.permission.ACCESS_FINE_LOCATION
        val holders = listOf("com.example.mail", "com.example.maps")
        // The audit checks the launcher's apps.
        startLauncher(*holders.map { ComponentName(it, "$it.Main") }.toTypedArray(), granted = holders.associateWith { location })
        // The scan summary after a scan of 6 apps an hour ago (the Shield page opens this screen scanning, and
        // the scan stops at the refused key check).
        ShieldPreferences.getInstance(app).lastTimeAntivirusScanned = System.currentTimeMillis() - 3_600_000L
        ShieldPreferences.getInstance(app).preferences.edit().putInt("last_av_scan_size", 6).commit()
        val av = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val scanner = av.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        scanner.binding!!.scanResultDetailsLayout.cvPrivacyRisk.performClick()
        waitFor { scanner.childFragmentManager.findFragmentByTag("permissions_list_fragment")?.view != null }
        val audit = scanner.childFragmentManager.findFragmentByTag("permissions_list_fragment") as PermissionsListFragment
        val items = { (audit.binding!!.recyclerView.adapter as? AppPermissionAdapter)?.items.orEmpty() }
        fun row(): ShieldActionBinding = audit.binding!!.recyclerView.run {
            measure(1080, 1920); layout(0, 0, 1080, 1920); (findViewHolderForAdapterPosition(0) as ActionButtonViewHolder).binding }
        waitFor { items().filterIsInstance<NotIgnored>().map { it.permission to it.subtitle } == listOf(location to "2 Apps use this Permission") }

        row().resolveActionButton.getActionButton().performClick()
        idle()
        val apps = audit.childFragmentManager.findFragmentByTag("app_list_fragment") as AppsWithPermissionListFragment
        waitFor { (apps.binding!!.appsList.adapter as? AppPermissionAdapter)?.items.orEmpty().filterIsInstance<PermissionEnabledApp>().map { it.packageName }.sorted() == holders }
        apps.binding!!.closeView.performClick()

        row().ignoreActionButton.getActionButton().performClick()
        waitFor { items().filterIsInstance<IgnoredItem>().map { it.permission } == listOf(location) && items().none { it is NotIgnored } }
    }

    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun anAppThatMayDrawOverOtherAppsIsAPrivacyRisk() {
        val overlay = Manifest.permission.SYSTEM_ALERT_WINDOW
        startLauncher(ComponentName("com.example.mail", "com.example.mail.Main"), granted = mapOf("com.example.mail" to overlay))
        ShieldPreferences.getInstance(app).lastTimeAntivirusScanned = System.currentTimeMillis() - 3_600_000L
        val av = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val scanner = av.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        scanner.binding!!.scanResultDetailsLayout.cvPrivacyRisk.performClick()
        waitFor { scanner.childFragmentManager.findFragmentByTag("permissions_list_fragment")?.view != null }
        val audit = scanner.childFragmentManager.findFragmentByTag("permissions_list_fragment") as PermissionsListFragment
        waitFor { (audit.binding!!.recyclerView.adapter as? AppPermissionAdapter)?.items.orEmpty().filterIsInstance<NotIgnored>().map { it.permission } == listOf(overlay) }
    }
}
