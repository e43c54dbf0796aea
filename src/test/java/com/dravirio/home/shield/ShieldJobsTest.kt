package com.dravirio.home.shield

import ads.interstitial.ShieldPreferences
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.billing.PremiumViewModel
import app.billing2.BillingManager
import com.dravirio.home.BillingRepository
import com.dravirio.home.R
import com.dravirio.home.StringResourceIds
import com.dravirio.home.shield.ui.activities.FAQActivity
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.DetailFAQFragment
import com.dravirio.home.shield.ui.fragments.FAQFragment
import com.dravirio.home.shield.ui.fragments.SecurityStatisticsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.Shadows.shadowOf

/** The Shield screens' jobs, each from its entry point, on the application the manifest names. */
@RunWith(RobolectricTestRunner::class)
class ShieldJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What the manifest's startup provider does on a device. */
    @Before
    fun initWorkManager() {
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(androidx.work.WorkManagerInitializer::class.java)
    }

    @Test
    fun securitySettingsStoreEachSwitchShowItAgainAndApplyIt() {
        val controller = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup()
        val activity = controller.get()
        assertFalse(activity.binding.wifiShortcutSwitch.isChecked)
        // "Hide the Wi-Fi icon": stored as icon visibility off.
        activity.binding.wifiShortcutSwitch.performClick()
        assertFalse(activity.shieldPref.prefs.getBoolean("pref_shield_wifi_icon_visibility", true))
        // Shown again on a new screen.
        val again = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        assertTrue(again.binding.wifiShortcutSwitch.isChecked)
        // Leaving the screen asks the launcher to remove the home-screen icon.
        controller.pause().stop().destroy()
        // Both icons are applied, the Wi-Fi one first.
        val started = List(2) { shadowOf(activity).nextStartedActivity.action }
        assertTrue("com.applock.launcher.action.DELETE_WIFI_SHORTCUT" in started)
    }

    @Test
    fun aRotationAfterASwitchChangeStaysInSettingsAndLeavingAppliesIt() {
        val controller = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup()
        controller.get().binding.wifiShortcutSwitch.performClick()
        controller.recreate()
        // The rotation sends nothing; leaving the screen afterwards applies the icons.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        controller.pause().stop().destroy()
        val started = List(2) { shadowOf(controller.get()).nextStartedActivity.action }
        assertTrue("com.applock.launcher.action.DELETE_WIFI_SHORTCUT" in started)
    }

    @Test
    fun securityStatisticsShowTheStoredScans() {
        val prefs = ShieldPreferences.getInstance(app)
        prefs.lastTimeAntivirusScanned = System.currentTimeMillis() - 3_600_000L
        prefs.lastTimeWiFiScanned = System.currentTimeMillis() - 60_000L
        prefs.lastWifiScanRisks = 3
        prefs.scannedSsidList = arrayListOf("Home", "Office")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val fragment = SecurityStatisticsFragment()
        fragment.show(activity.supportFragmentManager, "security_statistics_fragment")
        idle()
        val binding = fragment.binding
        assertTrue(binding.networksScannedTextview.text.toString().contains("2"))
        assertTrue(binding.wifiThreatsPreventedTextview.text.toString().contains("3"))
        assertTrue(binding.appsScannedTimeTextview.text.toString().startsWith("Last antivirus scan 01h"))
        // Gone with its screen, so its database queries post nothing into the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun securityStatisticsCountTheStepsTakenBeforeAnyAntivirusScan() {
        val prefs = ShieldPreferences.getInstance(app)
        prefs.lastTimeAntivirusScanned = -1L
        prefs.lastTimeWiFiScanned = System.currentTimeMillis() - 60_000L
        prefs.shieldIsAppLocked = true
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val fragment = SecurityStatisticsFragment()
        fragment.show(activity.supportFragmentManager, "security_statistics_fragment")
        idle()
        // Three of the four steps are taken (Wi-Fi scan, app lock, default home); only the antivirus scan is not.
        assertEquals("3 device threats prevented", fragment.binding.avThreatsPreventedTextview.text.toString())
        // Gone with its screen, so its database queries post nothing into the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun faqListsItsQuestionsAndOneOpensItsAnswer() {
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        idle()
        val faq = activity.supportFragmentManager.findFragmentByTag("faqDialog") as FAQFragment
        val binding = faq.binding!!
        listOf(binding.shieldFaqDefaultQ, binding.shieldFaqLockQ, binding.shieldFaqHideQ, binding.shieldFaqPinResetQ,
            binding.shieldFaqLauncherQ, binding.shieldFaqUndefaultQ, binding.shieldFaqUninstallQ).forEach {
            assertTrue(it.isShown)
        }
        binding.shieldFaqLockQ.performClick()
        idle()
        val detail = activity.supportFragmentManager.findFragmentByTag("detailFaqDialog") as DetailFAQFragment
        val view = detail.requireView()
        assertEquals(app.getString(StringResourceIds.lock_question), view.findViewById<TextView>(R.id.shield_faq_detail_question).text.toString())
        assertEquals(app.getString(StringResourceIds.lock_answer), view.findViewById<TextView>(R.id.shield_faq_detail_answer).text.toString())
    }

    @Test
    fun premiumStaysLockedWhenNothingIsPaid() {
        val products = arrayOf("ad_free_monthly_25", "ad_free_monthly_discount", "ad_free_annual_25", "ad_free_annual_discount")
        val manager = BillingManager(app, CoroutineScope(Dispatchers.Main), products, null)
        val repository = BillingRepository(manager)
        val viewModel = PremiumViewModel(repository)
        idle()
        // The store stand-in offers the products, but its purchase flow ends with nothing paid.
        assertNotNull(manager.productDetailsFlows["ad_free_monthly_25"]!!.value)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        manager.startPurchase("settings", activity, "ad_free_monthly_25")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the user closes the store's sheet
        assertFalse(manager.subscriptionFlow.value)
        viewModel.refreshPremiumStatus()
        idle()
        assertFalse(ShieldPreferences.getInstance(app).prefs.getBoolean("is_premium_subscriber", false))
        assertFalse(viewModel.pendingState.value ?: false)
    }
}
