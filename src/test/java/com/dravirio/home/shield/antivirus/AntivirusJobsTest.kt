package com.dravirio.home.shield.antivirus

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.job.JobScheduler
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.work.ListenableWorker
import ads.interstitial.ShieldPreferences
import app.databinding.ItemAntivirusResultBinding
import app.home.ui.SettingsListAdapter
import app.security.AppInfoLite
import app.security.MalwareAppListItem
import com.dravirio.home.ColorResIds
import com.dravirio.home.LauncherJobsTest
import com.dravirio.home.WallpaperManagerShadow
import com.dravirio.home.shield.ui.fragments.MalwareListFragment
import com.dravirio.home.shield.data.models.Vulnerability
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.AvRewardedAdRequestFragment
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedScanAndDataConsentFragment
import app.adapter.AntivirusResultViewHolder
import app.ads.AdPlacement2
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.notifications.workerParams
import com.dravirio.home.shield.data.workers.AntivirusAutoScanningWorker
import com.dravirio.home.shield.services.InstallBroadcastReceiver
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorlebex.sdk.data.b_2
import com.lorlebex.sdk.job.TlJobService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** The antivirus jobs from their entry points, against the stand-in scan server (which refuses every key). */
@RunWith(RobolectricTestRunner::class)
class AntivirusJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StubServer.start()
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(androidx.work.WorkManagerInitializer::class.java)
    }

    private val io = Executors.newSingleThreadExecutor()

    @After
    fun stop() = StubServer.stop()

    /** Idles the main looper (where the scanner reports) until the condition holds, for up to 20 s. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** A user's tap on a view of the screen: scrolled into sight, then touched at its centre. */
    private fun tap(activity: Activity, view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height })
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scanStartedOnTheScreenStopsAtTheRefusedKeyCheckWhichTheScreenShows() {
        val intent = Intent(app, AntivirusScanActivity::class.java)
            .putExtra("placement", AdPlacement2.SHIELD_CONTROL_CENTER_VIEW.location)
        // The control-center placement starts the scan as the screen opens.
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, intent).setup().get()
        waitFor { ShadowToast.showedToast("Error 8: INVALID_KEY, please check the key in AndroidManifest.xml") }
        // Every scan error closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRotatedScanScreenHoldsOneScanner() {
        val controller = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup()
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<AntivirusScannerFragment>().size)
    }

    @Test
    fun installAndBackgroundScansAreTriggeredAsTheCodeSays() {
        // A new app arrives while scanning new apps is enabled and the user consented to cloud scans.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_scan_new_apps" to true))
        ShieldPreferences.getInstance(app).sharedPreferences.edit().putBoolean("pref_shield_data_safety_consent_accepted", true).commit()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { availMem = 2L * 1024 * 1024 * 1024 }
        )
        val apk = File(app.cacheDir, "notes.apk").apply { writeText("notes") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            signatures = arrayOf(Signature("3082")) // every installed package is signed
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"
                publicSourceDir = apk.path
                sourceDir = apk.path
                nonLocalizedLabel = "Notes"
            }
        })
        // Registered as MainLauncher registers it; the broadcast gives it the pending result it finishes.
        app.registerReceiver(InstallBroadcastReceiver(), IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")))
        // The receiver records the app and builds a scanner for it, which also schedules the SDK's
        // periodic scan job; the scan itself stops at the refused key check.
        waitFor { io.submit<Any?> { ShieldDatabase.getInstance(app).vulnerabilityDao().findByPackageName("com.example.notes") }.get() != null }
        waitFor { app.getSystemService(JobScheduler::class.java).getPendingJob(1) != null }
        assertEquals(TlJobService::class.java.name, app.getSystemService(JobScheduler::class.java).getPendingJob(1)!!.service.className)
        assertEquals(StubServer.start().baseUrl() + "/",
            app.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", 0).getString("host_url", null))

        // The background scan worker runs a full scan, which the refused key check turns into a failure.
        val worker = AntivirusAutoScanningWorker(app, workerParams())
        var result: ListenableWorker.Result? = null
        Thread { result = runBlocking { worker.doWork() } }.start()
        waitFor { result != null }
        assertEquals(ListenableWorker.Result.failure(), result)
        assertNotNull(app.getSystemService(JobScheduler::class.java).getPendingJob(1))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aFoundThreatCanBeUninstalledOrIgnoredAndStaysIgnored() {
        // Behind the refused key check: threats stored as the engine stores them.
        val dao = ShieldDatabase.getInstance(app).vulnerabilityDao()
        fun store(pkg: String) = io.submit { dao.insertVulnerability(
            Vulnerability(pkg, AppInfoLite(8, pkg, "Bad", "Trojan", arrayOf("Trojan", "Steals data")), "malware", 1L)) }.get()
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        val rv = fragment.binding!!.rvVirusApps
        // Found while the screen shows, as a scan finds it: its row shows.
        shadowOf(Looper.getMainLooper()).idle()
        store("com.example.bad")
        fun row(at: Int = 0): ItemAntivirusResultBinding? = (rv.findViewHolderForAdapterPosition(at) as AntivirusResultViewHolder?)?.binding
        waitFor { row() != null }
        // The result rows lie below the summary: the screen scrolls to the row's worded Resolve.
        assertEquals("Resolve", row()!!.virusResolveBtn.text.toString())
        tap(activity, row()!!.virusResolveBtn)
        val uninstall = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.bad", uninstall.dataString)

        // A second find shows below the first.
        store("com.example.other")
        waitFor { row(1) != null }
        row()!!.virusIgnoreBtn.performClick()
        waitFor { fragment.adapter!!.currentList.map { it.packageName } == listOf("com.example.other") }
        // A later finding refreshes the list; the ignored threat does not come back.
        store("com.example.third")
        waitFor { fragment.adapter!!.currentList.map { it.packageName }.toSet() == setOf("com.example.other", "com.example.third") }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [WallpaperManagerShadow::class])
    fun aTapOnTheMalwareCardsWordsListsTheAppsWithTheStoredThreatsMarked() {
        // The launcher has loaded the device's apps; two of them were stored as threats by a scan an hour ago.
        LauncherJobsTest().apply { setUp() }.start()
        val dao = ShieldDatabase.getInstance(app).vulnerabilityDao()
        for (pkg in listOf("com.example.mail", "com.example.maps")) io.submit { dao.insertVulnerability(
            Vulnerability(pkg, AppInfoLite(8, pkg, pkg, "Trojan", arrayOf("Trojan", "Steals data")), "malware", 1L)) }.get()
        ShieldPreferences.getInstance(app).lastTimeAntivirusScanned = System.currentTimeMillis() - 3_600_000L
        ShieldPreferences.getInstance(app).preferences.edit().putInt("last_av_scan_size", 6).commit()
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val scanner = activity.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        val summary = scanner.binding!!.scanResultDetailsLayout
        waitFor { summary.tvMalwareFound.text.toString() == "2" && summary.tvMalware.isShown }
        tap(activity, summary.tvMalware)
        waitFor { scanner.childFragmentManager.findFragmentByTag("malware_list_fragment")?.view != null }
        val list = scanner.childFragmentManager.findFragmentByTag("malware_list_fragment") as MalwareListFragment
        fun marked() = (list.binding!!.rvAppList.adapter as? SettingsListAdapter)?.items.orEmpty()
            .filterIsInstance<MalwareAppListItem>().filter { it.malware }.map { it.name }
        waitFor { marked() == listOf("Mail", "Maps") }
    }

    @Test
    fun aScanThatFindsMalwareBesideCleanAppsShowsTheRiskCountInRed() {
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val scanner = activity.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        shadowOf(Looper.getMainLooper()).idle()
        // As a scan reports them: one app scored as malware, one clean.
        scanner.handleScanResults(listOf(
            b_2("com.example.bad", "0f").apply { k = "Bad"; e = 9; h = "Trojan"; f = arrayOf("Trojan", "Steals data") },
            b_2("com.example.good", "0f").apply { k = "Good"; e = 2 }))
        shadowOf(Looper.getMainLooper()).idle()
        val risks = scanner.binding!!.scannerDetailsLayout.tvVulnerabilitiesCount
        assertEquals(ContextCompat.getColor(app, ColorResIds.shield_red), risks.currentTextColor)
    }

    @Test
    fun theThreatDescriptionScreenOpensFromAResult() {
        ShieldDatabase.getInstance(app).vulnerabilityDao().let { dao -> io.submit { dao.insertVulnerability(Vulnerability("com.example.bad",
            AppInfoLite(8, "com.example.bad", "Bad", "Trojan", arrayOf("Trojan", "Steals data")), "malware", 1L)) }.get() }
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        waitFor { fragment.adapter!!.currentList.isNotEmpty() }
        fragment.binding!!.threatInfoLayout.button.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("threat_description_fragment")?.isResumed == true }
    }

    @Test
    fun theRewardedScanRequestGetsNoAdFromTheStandInAndScansWithoutIt() {
        ShieldPreferences.getInstance(app).sharedPreferences.edit().putBoolean("pref_shield_data_safety_consent_accepted", true).commit()
        StubServer.events.clear()
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val scanner = activity.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        scanner.binding!!.scanResultDetailsLayout.mbAntivirusScan.performClick()
        waitFor { scanner.childFragmentManager.findFragmentByTag("av_rewarded_request")?.isResumed == true }
        // The rewarded ad is asked of the ad stand-in, which has none.
        waitFor { StubServer.events.any { it.contains("rewarded_ad_failed_to_load") } }
        // When the countdown ends without an ad, the scan starts without it (and stops at the
        // refused key check).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(scanner.childFragmentManager.findFragmentByTag("av_rewarded_request"))
        assertFalse(scanner.rewardedAdShown)
        waitFor { ShadowToast.showedToast("Error 8: INVALID_KEY, please check the key in AndroidManifest.xml") }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theScanningCardShowsOnlyOnceTheScanRuns() {
        ShieldPreferences.getInstance(app).sharedPreferences.edit().putBoolean("pref_shield_data_safety_consent_accepted", true).commit()
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val scanner = activity.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        val card = scanner.binding!!.scannerLoadingContainer
        assertFalse(card.isShown)
        tap(activity, scanner.binding!!.scanResultDetailsLayout.mbAntivirusScan)
        // The rewarded request finds no ad; when its countdown ends the scan starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitFor { card.isShown }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun scanNowWithNoConsentAsksInASheetWhereNoThanksStoresNothingAndAcceptAsksForTheScan() {
        val consent = ShieldPreferences.getInstance(app)
        val activity = Robolectric.buildActivity(AntivirusScanActivity::class.java, Intent(app, AntivirusScanActivity::class.java)).setup().get()
        val scanner = activity.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        /** [view] is shown whole inside the window of [sheet]. */
        fun assertWhole(view: View, sheet: DialogFragment) =
            assertTrue(view.isShown && Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && it.bottom <= sheet.dialog!!.window!!.decorView.height })
        /** Scan Now opens the sheet; [button] of it, shown whole inside its window, is clicked. */
        fun answer(button: (RewardedScanAndDataConsentFragment) -> View) {
            tap(activity, scanner.binding!!.scanResultDetailsLayout.mbAntivirusScan)
            val sheet = scanner.childFragmentManager.findFragmentByTag("RewardedAdRequestTag") as RewardedScanAndDataConsentFragment
            val view = button(sheet)
            assertWhole(view, sheet)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(scanner.childFragmentManager.findFragmentByTag("RewardedAdRequestTag"))
        }
        answer { it.binding!!.cancelText }
        assertFalse(consent.hasDataSafetyConsent())
        assertNull(scanner.childFragmentManager.findFragmentByTag("av_rewarded_request"))
        answer { it.binding!!.submitButton }
        assertTrue(consent.hasDataSafetyConsent())
        val request = scanner.childFragmentManager.findFragmentByTag("av_rewarded_request") as AvRewardedAdRequestFragment
        assertWhole(request.binding!!.submitText, request)
        assertWhole(request.binding!!.cancelText, request)
    }
}
