package com.dravirio.home

import ads.interstitial.ShieldPreferences
import android.Manifest
import android.graphics.Rect
import android.app.Application
import android.app.NotificationManager
import android.view.MotionEvent
import android.widget.RadioButton
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dravirio.home.notifications.workerParams
import com.dravirio.home.shield.data.workers.AntivirusAutoScanningWorker
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.shield.ui.activities.AppLockActivity
import com.dravirio.home.shield.ui.fragments.SecurityStatisticsFragment
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.lorlebex.sdk.data.b_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import notifications.AutoScanCallback
import org.junit.Assert.assertFalse
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity
import com.dravirio.home.shield.ui.fragments.DataSafetyConsentDialog
import com.dravirio.home.shield.ui.fragments.NotificationAccessFragment
import com.dravirio.home.shield.ui.fragments.WalkthroughAntivirusConsentDialog
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroHomeWalkthroughDefaultFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughRightSwipeDialog
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import prefs.PreferenceUtils
import tracking.TrackingStore
import android.view.View
import androidx.core.view.GravityCompat
import com.dravirio.home.appusage.AppUsageActivity
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import app.security.AppInfoLite
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.data.models.Vulnerability
import com.dravirio.home.shield.ui.ShieldMainView
import com.dravirio.home.shield.ui.fragments.ShieldMainViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.graphics.Bitmap
import android.graphics.Canvas
import app.databinding.FragmentShieldMainViewBinding
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import com.dravirio.home.shield.ui.fragments.iap.IapPromptFragmentAlpha
import com.dravirio.home.shield.ui.fragments.SubscriptionFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import com.dravirio.home.shield.ui.ShieldRightSwipeDefaultDialogFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.FragmentLauncherExplanation
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldIntroDefaultFragment
import stubserver.StubServer
import android.os.Looper
import app.onboarding.IntroScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import com.dravirio.home.shield.ui.fragments.UnsubscribePremiumFragment
import com.android.billingclient.api.OwnedAnnualSubscription
import com.dravirio.home.shield.ui.fragments.ManageSubscriptionFragment

/** The shield jobs that start on the home screen (MainLauncher as the manifest starts it). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperManagerShadow::class])
class ShieldPageJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val home = LauncherJobsTest()
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() = home.setUp()

    /** Swipes the home screen right, onto the shield's page of the workspace. */
    private fun openShieldPage(launcher: MainLauncher): ShieldMainViewFragment {
        val workspace = launcher.workspace
        LauncherJobsTest.swipe(launcher.dragLayer, workspace.width * 0.2f, workspace.height / 2f, workspace.width * 0.9f, workspace.height / 2f)
        val page = workspace.getCustomContentAt(0) as ShieldMainView
        LauncherJobsTest.waitFor { page.fragment?.homeFragment?.binding != null }
        return page.fragment!!
    }

    /** A user's tap on a view of the page: scrolled into sight, then touched at its centre. */
    private fun tap(launcher: MainLauncher, view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        LauncherJobsTest.waitFor { true }
        val (x, y) = LauncherJobsTest.center(launcher, view).map { it.toFloat() }
        LauncherJobsTest.touch(launcher.dragLayer, MotionEvent.ACTION_DOWN, x, y)
        LauncherJobsTest.touch(launcher.dragLayer, MotionEvent.ACTION_UP, x, y)
        LauncherJobsTest.waitFor { true }
    }

    @Test
    fun aTapOnEachRowsWordsOpensItsScreen() {
        val launcher = home.start().get()
        val page = openShieldPage(launcher).homeFragment!!
        val rows = page.binding!!
        assertEquals("Unknown", rows.tvWifiName.text.toString()) // no Wi-Fi: Android's "<unknown ssid>"
        tap(launcher, rows.tvWifiName)
        LauncherJobsTest.waitFor { page.childFragmentManager.findFragmentByTag("wifi_scanner_fragment") != null }
        tap(launcher, rows.appLockButton)
        assertEquals(AppLockActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // Scan now asks for data-safety consent first; given, the quick scan opens.
        tap(launcher, rows.scanButton)
        LauncherJobsTest.waitFor { page.childFragmentManager.findFragmentByTag("RewardedAdRequestTag")?.view != null }
        page.childFragmentManager.findFragmentByTag("RewardedAdRequestTag")!!.requireView().findViewById<View>(ResourceIds.default_ok).performClick()
        LauncherJobsTest.waitFor { shadowOf(launcher).peekNextStartedActivity() != null }
        assertEquals(AntivirusScanActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    private fun openMenu(main: ShieldMainViewFragment): FragmentShieldMainViewBinding {
        val menu = main.binding!!
        menu.shieldMainMenuBtn.performClick()
        // The drawer slides in as frames are drawn (computeScroll), which the test runs itself.
        LauncherJobsTest.waitFor { menu.drawerLayout.computeScroll(); menu.drawerLayout.isDrawerOpen(GravityCompat.START) }
        return menu
    }

    @Test
    fun rateUsShowsTheRatePartAfterYesWhoseButtonOpensTheStorePage() {
        val main = openShieldPage(home.start().get())
        openMenu(main).shieldMainRatingsNav.performClick()
        LauncherJobsTest.waitFor { main.rateUsDialog?.binding?.rootFrame?.visibility == View.VISIBLE }
        val dialog = main.rateUsDialog!!.binding!!
        // A tap on "Yes!" where it shows in the dialog's window.
        val yes = dialog.cvFragmentDialogRateUsPositive
        val at = IntArray(2).also { yes.getLocationInWindow(it) }
        val window = main.rateUsDialog!!.requireDialog().window!!.decorView
        LauncherJobsTest.touch(window, MotionEvent.ACTION_DOWN, at[0] + yes.width / 2f, at[1] + yes.height / 2f)
        LauncherJobsTest.touch(window, MotionEvent.ACTION_UP, at[0] + yes.width / 2f, at[1] + yes.height / 2f)
        // The rate part moves in as frames are drawn, which the test draws itself; it shows whole (its button is not cut
        // off by the dialog's resized frame).
        val rate = dialog.cvFragmentDialogRateUsRate
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        LauncherJobsTest.waitFor { window.draw(frame); rate.isShown && Rect().let { rate.getGlobalVisibleRect(it) && it.height() == rate.height } }
        assertEquals(View.GONE, dialog.clFragmentDialogRateUs.visibility)
        rate.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
    }

    @Test
    fun theUpgradeScreenShowsThePlanPricesAndAPurchaseLeavesTheUserUnpaid() {
        val main = openShieldPage(home.start().get())
        openMenu(main).shieldMainSubscriptionNav.performClick()
        fun screen() = main.childFragmentManager.findFragmentByTag("updated_iap_fragment") as UpdatedIapFragment?
        LauncherJobsTest.waitFor { screen()?.binding?.tvMonthlyPrice?.text?.isNotEmpty() == true && screen()!!.binding!!.tvYearlyPrice.text.isNotEmpty() }
        val iap = screen()!!.binding!!
        // The prices of the store's products (stubs/data/billing/products.tsv).
        assertEquals("$4.99/month", iap.tvMonthlyPrice.text.toString())
        assertEquals("$29.99/year", iap.tvYearlyPrice.text.toString())
        assertTrue(iap.tvAutoRenewCancelAnytime.text.startsWith("You will be charged $29.99 "))

        // The purchase flow starts and ends with nothing paid: the offer stays, nothing is unlocked.
        val billing = purchaseFlowShowsAndEnds { iap.mbShieldProUpgrade.performClick() }
        assertTrue(screen()!!.isAdded)
        assertFalse(runBlocking { billing.productFlow("ad_free_monthly_25").first() })
        assertFalse(ShieldPreferences.getInstance(app).isAdDisabled())
    }

    /** The store's purchase flow, started by [buy], shows and then ends: subscriptionFlow goes up and down again. */
    private fun purchaseFlowShowsAndEnds(buy: () -> Unit): BillingRepository {
        val billing = LauncherApp.billingManager!!.wrapped as BillingRepository
        val flowShown = mutableListOf<Boolean>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { billing.billingManager.subscriptionFlow.collect { flowShown.add(it) } }
        buy()
        LauncherJobsTest.waitFor { flowShown == listOf(false, true, false) }
        watch.cancel()
        return billing
    }

    /** The view lies whole, and not empty, where it shows in its window. */
    private fun isWhole(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height && !it.isEmpty }

    /** A user's tap at the centre of a view of a screen's own window, where it lies whole. */
    private fun tapInWindow(view: View) {
        assertTrue(isWhole(view))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        LauncherJobsTest.touch(view.rootView, MotionEvent.ACTION_DOWN, at[0] + view.width / 2f, at[1] + view.height / 2f)
        LauncherJobsTest.touch(view.rootView, MotionEvent.ACTION_UP, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** Menu, Subscription, as the store's owned annual plan makes it the subscriber's screen; it shows the billing date. */
    private fun openSubscription(main: ShieldMainViewFragment): SubscriptionFragment {
        LauncherJobsTest.waitFor { main.iapInitialized }
        openMenu(main).shieldMainSubscriptionNav.performClick()
        fun subscription() = main.childFragmentManager.findFragmentByTag("subscription_fragment") as SubscriptionFragment?
        LauncherJobsTest.waitFor { subscription()?.binding?.tvNextBillingCycle?.text?.isNotEmpty() == true }
        return subscription()!!
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [OwnedAnnualSubscription::class])
    fun aSubscriberSeesTheNextBillingDateManagesTheSubscriptionAndAnswersTheCancelSurvey() {
        StubServer.start()
        StubServer.events.clear()
        val subscription = openSubscription(openShieldPage(home.start().get()))
        val shown = subscription.binding!!
        assertEquals("Active", shown.tvStatus.text.toString())
        assertEquals("Next Billing Cycle", shown.tvNextBillingLabel.text.toString())
        assertEquals("Mar 1, 2026", shown.tvNextBillingCycle.text.toString()) // a year after the purchase
        tapInWindow(shown.llManageSubscription)
        fun manage() = subscription.childFragmentManager.findFragmentByTag("manage_subscription_fragment") as ManageSubscriptionFragment?
        LauncherJobsTest.waitFor { manage()?.binding?.textView?.isShown == true }
        assertEquals("Mar 1, 2026", manage()!!.binding!!.textView.text.toString())
        // The cancel card opens the survey; Submit sends the ticked answers and the comment, Cancel closes.
        fun survey() = manage()!!.childFragmentManager.findFragmentByTag("unsubscribe_survey_fragment") as UnsubscribePremiumFragment?
        fun open(): app.databinding.UnsubscribePremiumBinding {
            tapInWindow(manage()!!.binding!!.cardView)
            LauncherJobsTest.waitFor { survey()?.binding?.mbSubmit?.isShown == true }
            return survey()!!.binding!!
        }
        val form = open()
        val questions = listOf(form.cbQuestion1, form.cbQuestion2, form.cbQuestion3, form.cbQuestion4)
        assertEquals(listOf("It is too expensive", "I don't use the premium features", "Shield didn't protect me as expected",
            "I found another app that does what Shield does"), questions.map { it.text.toString() })
        assertTrue(questions.all { it.isShown })
        tapInWindow(form.cbQuestion1)
        tapInWindow(form.cbQuestion3)
        form.etUserInput.setText("Too dear for me")
        tapInWindow(form.mbSubmit)
        LauncherJobsTest.waitFor { survey() == null }
        val sent = StubServer.events.first { it.contains("unsubscribe_survey_submit_clicked") }
        listOf("question_1" to "true", "question_2" to "false", "question_3" to "true", "question_4" to "false", "comment" to "Too dear for me")
            .forEach { (key, value) -> assertTrue(sent, sent.contains("\"$key\":\"$value\"")) }
        tapInWindow(open().tvCancel)
        LauncherJobsTest.waitFor { survey() == null }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [OwnedAnnualSubscription::class])
    fun manageWithRenewalOffShowsTheRenewPromptWhosePlanBuysUnpaidAndWhoseContinueCloses() {
        val subscription = openSubscription(openShieldPage(home.start().get()))
        // Renewal is turned off after the screen opened: the row reads the stored flag at the tap.
        subscription.shieldPref.sharedPrefs.edit().putBoolean("is_premium_auto_renewing", false).commit()
        tapInWindow(subscription.binding!!.llManageSubscription)
        fun prompt() = subscription.childFragmentManager.findFragmentByTag("iap_prompt_fragment_alpha") as IapPromptFragmentAlpha?
        LauncherJobsTest.waitFor { prompt()?.view != null }
        fun view(id: Int) = prompt()!!.requireView().findViewById<TextView>(id)
        fun whole(v: View) = v.isShown && v is TextView && v.text.isNotBlank() && isWhole(v)
        // The annual plan's card buys at the store's price (stubs/data/billing/products.tsv); the flow ends unpaid.
        val pager = prompt()!!.requireView().findViewById<ViewGroup>(ResourceIds.view_pager).getChildAt(0) as RecyclerView
        fun annual() = pager.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(ResourceIds.mb_shield_pro_upgrade)
        LauncherJobsTest.waitFor { annual()?.text?.toString() == "Upgrade for \$29.99" && whole(annual()!!) }
        for (id in listOf(ResourceIds.top_section_text, ResourceIds.tv_shield_basic_title, ResourceIds.mb_shield_basic_continue)) assertTrue(whole(view(id)))
        purchaseFlowShowsAndEnds { tapInWindow(annual()!!) }
        assertTrue(prompt()!!.isAdded)
        // Continue (with the free plan) closes the prompt, back to the subscription screen.
        tapInWindow(view(ResourceIds.mb_shield_basic_continue))
        LauncherJobsTest.waitFor { prompt() == null }
        assertTrue(subscription.isAdded)
    }

    @Test
    fun theShieldPageShowsTheStoredStateAndItsMenuOpensEachScreen() {
        val db = ShieldDatabase.getInstance(app)
        io.submit {
            db.vulnerabilityDao().insertVulnerability(Vulnerability("com.example.bad",
                AppInfoLite(8, "com.example.bad", "Bad", "Trojan", arrayOf("Trojan")), "malware", 1L))
            db.vulnerabilityDao().insertApps(listOf(App("com.example.notes", "Notes", isLocked = true)))
        }.get()
        ShieldPreferences.getInstance(app).lastTimeAntivirusScanned = System.currentTimeMillis() - 3_600_000L
        // Installed three days and an hour ago, as the app keeps its install time.
        TrackingStore(app).preferences.edit().putLong("pref_install_timestamp", System.currentTimeMillis() - 73 * 3_600_000L).commit()
        val launcher = home.start().get()
        val main = openShieldPage(launcher)
        val state = main.homeFragment!!.binding!!
        LauncherJobsTest.waitFor { state.tvScanStatus.text.toString() == "RISK" }
        // The app-lock card counts the locked apps of the stored list (other tests may have locked some too).
        fun locked() = io.submit<Int> { db.query("SELECT COUNT(*) FROM app_table WHERE isLocked = 1", null).use { it.moveToFirst(); it.getInt(0) } }.get()
        LauncherJobsTest.waitFor { state.appLockDescription.text.toString().startsWith("${locked()} of ") }
        assertTrue(locked() >= 1)
        assertEquals("Scan Results: Safe", state.avTitle.text.toString())
        assertEquals("Last scanned 1 hour ago", state.lastScanText.text.toString())

        // The menu, and each of its items.
        val menu = openMenu(main)
        fun shows(item: View, tag: String) {
            item.performClick()
            LauncherJobsTest.waitFor { main.childFragmentManager.findFragmentByTag(tag)?.isAdded == true }
        }
        fun starts(item: View, screen: Class<*>) {
            item.performClick()
            assertEquals(screen.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        }
        shows(menu.shieldMainThemesNav, "ThemesDialog")
        starts(menu.shieldMainAppUsageNav, AppUsageActivity::class.java)
        shows(menu.shieldMainSubscriptionNav, "updated_iap_fragment")
        shows(menu.shieldMainSecurityStatsNav, "security_statistics_fragment")
        val stats = main.childFragmentManager.findFragmentByTag("security_statistics_fragment") as SecurityStatisticsFragment
        assertEquals("Protected for 3 days", stats.binding.detailsTitle.text.toString())
        shows(menu.shieldMainThreatDescriptionsNav, "threat_description_fragment")
        starts(menu.shieldMainSecuritySettingsNav, SecuritySettingsActivity::class.java)
        shows(menu.shieldMainRatingsNav, "ratingDialog")
        shows(menu.shieldMainFaqNav, "faqDialog")
        shows(menu.shieldMainHideAppsNav, "hide_apps_fragment")
        starts(menu.search.autoCompleteView, SearchActivity::class.java)
    }

    @Test
    fun theFirstRunWalksThroughItsStepsToTheHomeScreenAndIsNotShownAgain() {
        val prefs = app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE)
        prefs.edit().remove("pref_shield_walkthrough_status").commit()
        StartProgram.installDeviceHome(app) // the device's own home screen: HOME resolves to the chooser
        val start = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val controller = Robolectric.buildActivity(MainLauncher::class.java, start).setup()
        val launcher = controller.get()
        LauncherJobsTest.waitFor { launcher.supportFragmentManager.fragments.any { it is ShieldWalkthroughFragment } }
        val walkthrough = launcher.supportFragmentManager.fragments.first { it is ShieldWalkthroughFragment } as ShieldWalkthroughFragment
        fun current(): Fragment? {
            var f = walkthrough.childFragmentManager.fragments.lastOrNull() ?: return null
            while (true) f = f.childFragmentManager.fragments.lastOrNull { it is DialogFragment } ?: return f
        }
        fun view(id: Int) = current()!!.requireView().findViewById<View>(id)
        fun step(screen: Class<out Fragment>, button: Int) {
            // A user taps what is shown.
            LauncherJobsTest.waitFor { current()?.let { screen.isInstance(it) && it.view?.findViewById<View>(button)?.isShown == true } == true }
            view(button).performClick()
        }
        // Step 1: "Set as default" opens the home settings, where the user picks this app.
        step(IntroHomeWalkthroughDefaultFragment::class.java, ResourceIds.default_ok)
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).nextStartedActivity.action)
        controller.pause().stop()
        val homeFilter = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) }
        app.packageManager.addPreferredActivity(homeFilter, IntentFilter.MATCH_CATEGORY_EMPTY, null, ComponentName(app, MainLauncher::class.java))
        controller.restart().start().resume()
        // Back from the settings the later default steps are skipped: the app-lock step lists the apps.
        LauncherJobsTest.waitFor { current() is WalkthroughAppLockDialog && view(ResourceIds.recyclerView_apps).let { it.isShown && (it as ViewGroup).childCount > 0 } }
        val list = view(ResourceIds.recyclerView_apps) as ViewGroup
        for (name in listOf("Mail", "Chat")) {
            val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
                .first { it.findViewById<TextView>(ResourceIds.app_name).text.toString() == name }
            row.getChildAt(0).performClick()
            LauncherJobsTest.waitFor { io.submit<Boolean> { ShieldDatabase.getInstance(app).query("SELECT isLocked FROM app_table WHERE name = ?", arrayOf(name)).use { it.moveToFirst() && it.getInt(0) == 1 } }.get() }
        }
        step(WalkthroughAppLockDialog::class.java, ResourceIds.lock_btn)
        step(NotificationAccessFragment::class.java, ResourceIds.default_cancel)
        // The ad stand-in has no interstitial, so the fallback interstitial screen opens; back from
        // it, the walkthrough goes on.
        LauncherJobsTest.waitFor { shadowOf(launcher).peekNextStartedActivity()?.component?.className == WebViewInterstitialActivity::class.java.name }
        controller.pause().resume()
        // The right-swipe step: a swipe across it opens the shield page.
        LauncherJobsTest.waitFor { current() is WalkthroughRightSwipeDialog && current()!!.view != null }
        LauncherJobsTest.swipe(current()!!.requireView(), 100f, 500f, 900f, 520f)
        step(WalkthroughAntivirusConsentDialog::class.java, ResourceIds.default_ok)
        step(DataSafetyConsentDialog::class.java, ResourceIds.default_ok)
        // The scan step stops at the refused key check and closes, which ends the walkthrough.
        LauncherJobsTest.waitFor { !walkthrough.isAdded }
        assertEquals(-1, walkthrough.getStoredStatus())
        assertEquals(0, launcher.workspace.currentPage) // the shield's page of the home screen
        assertTrue(launcher.workspace.getCustomContentAt(0) is ShieldMainView)
        assertTrue(ShieldPreferences.getInstance(app).isAppLockEnabled())
        val locked = io.submit<List<String>> { ShieldDatabase.getInstance(app).query("SELECT name FROM app_table WHERE isLocked = 1 ORDER BY name", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }.get()
        assertEquals(listOf("Chat", "Mail"), locked)

        val again = home.start().get()
        assertTrue(again.supportFragmentManager.fragments.none { it is ShieldWalkthroughFragment })
    }

    @Test
    fun backFromTheWalkthroughsOwnAdBeforeTheHomeScreenLoadsTheConsentStepStillComes() {
        val prefs = app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE)
        prefs.edit().putInt("pref_shield_walkthrough_status", IntroScreen.NOTIFICATION_ACCESS.ordinal + 1).commit()
        val (controller, walkthrough) = startWalkthrough()
        // With no ad controller yet, the interstitial step shows the ad through its own fragment.
        LauncherJobsTest.waitFor { walkthrough.interstitialAd != null && walkthrough.childFragmentManager.fragments.lastOrNull()?.view != null }
        walkthrough.interstitialAd = null
        walkthrough.childFragmentManager.fragments.last().requireView().findViewById<View>(ResourceIds.default_cancel).performClick()
        // The ad's screen opens and the walkthrough moves on while the home screen is still loading;
        // the user comes back before it has loaded.
        var tasks = 0
        while (walkthrough.getStoredStatus() != IntroScreen.SWIPE_RIGHT.ordinal && tasks++ < 500) shadowOf(Looper.getMainLooper()).runOneTask()
        assertFalse(controller.get().modelLoaded)
        controller.pause().resume()
        assertEquals(IntroScreen.SWIPE_RIGHT.ordinal, walkthrough.getStoredStatus())
    }

    @Test
    fun consentingOnTheAutoScanCardSchedulesTheScanWhoseResultNotificationOpensTheResults() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = home.start().get()
        val homeFragment = openShieldPage(launcher).homeFragment!!
        val card = homeFragment.binding!!.layoutAutoScan.autoScanSwitch
        assertFalse(card.isChecked)
        // A tap on the card's switch asks how often to scan; a frequency and "Turn on" consent.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        card.performClick()
        LauncherJobsTest.waitFor { homeFragment.childFragmentManager.findFragmentByTag("av_auto_scan_setup")?.view != null }
        val setup = homeFragment.childFragmentManager.findFragmentByTag("av_auto_scan_setup")!!.requireView()
        setup.findViewById<RadioButton>(ResourceIds.rb_daily_scan).performClick()
        setup.findViewById<View>(ResourceIds.mb_submit).performClick()
        LauncherJobsTest.waitFor { homeFragment.childFragmentManager.findFragmentByTag("av_auto_scan_setup") == null }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("consented_auto_scan").get()
        assertFalse(work.single().state.isFinished) // enqueued, or already running
        LauncherJobsTest.waitFor { card.isChecked }

        // A run of the worker, from behind the refused licence check: the scan reports its results.
        val worker = AntivirusAutoScanningWorker(app, workerParams())
        val threat = b_2("com.example.bad", "0f").apply { k = "Bad App"; e = 9; h = "Trojan"; f = arrayOf("Trojan", "Steals data") }
        val result = runBlocking { suspendCancellableCoroutine { AutoScanCallback(worker, it).onFinished(listOf(threat)) } }
        assertEquals(ListenableWorker.Result.success(), result)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10017)
        // Its tap opens the results of that scan.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val results = Robolectric.buildActivity(AntivirusScanActivity::class.java, tap).setup().get()
        val scanner = results.supportFragmentManager.findFragmentByTag("antivirus_scan_fragment") as AntivirusScannerFragment
        val shown = scanner.binding!!
        assertEquals(View.VISIBLE, shown.pushScanResultContainer.visibility)
        assertEquals("Bad App", shown.pushScanResultLayout.appName.text.toString())
        assertEquals("Malware & Risks Found", shown.pushScanResultLayout.status.text.toString())
    }

    /** Starts the program as the manifest's MAIN/LAUNCHER does, with the walkthrough not finished: it shows first. */
    private fun startWalkthrough(): Pair<ActivityController<MainLauncher>, ShieldWalkthroughFragment> {
        val controller = Robolectric.buildActivity(MainLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)).setup()
        val launcher = controller.get()
        LauncherJobsTest.waitFor { launcher.supportFragmentManager.fragments.any { it is ShieldWalkthroughFragment } }
        return controller to launcher.supportFragmentManager.fragments.first { it is ShieldWalkthroughFragment } as ShieldWalkthroughFragment
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun notNowAtTheScanStepEndsTheWalkthroughForGood() {
        // The user has come as far as the scan step.
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE).edit().putInt("pref_shield_walkthrough_status", 2).commit()
        val (controller, walkthrough) = startWalkthrough()
        fun deny() = walkthrough.childFragmentManager.findFragmentByTag("wt_av_data_consent")?.view?.findViewById<View>(ResourceIds.btn_deny)
        LauncherJobsTest.waitFor { deny()?.isShown == true }
        deny()!!.performClick()
        LauncherJobsTest.waitFor { !walkthrough.isAdded }
        assertTrue(controller.get().workspace.getCustomContentAt(0) is ShieldMainView)
        val again = home.start().get()
        assertTrue(again.supportFragmentManager.fragments.none { it is ShieldWalkthroughFragment })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun whatIsAHomeScreenAppShowsItsExplanationWhoseGotItCloses() {
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE).edit().remove("pref_shield_walkthrough_status").commit()
        StartProgram.installDeviceHome(app)
        val (_, walkthrough) = startWalkthrough()
        fun step() = walkthrough.childFragmentManager.fragments.lastOrNull()
        // Step 1: "Not now" leads to step 2, whose "What is a home screen app?" opens the explanation.
        LauncherJobsTest.waitFor { step() is IntroHomeWalkthroughDefaultFragment && step()!!.view?.findViewById<View>(ResourceIds.default_cancel)?.isShown == true }
        step()!!.requireView().findViewById<View>(ResourceIds.default_cancel).performClick()
        LauncherJobsTest.waitFor { step() is ShieldIntroDefaultFragment && step()!!.view?.findViewById<View>(ResourceIds.ll_launcher_explanation)?.isShown == true }
        val intro = step()!!
        intro.requireView().findViewById<View>(ResourceIds.ll_launcher_explanation).performClick()
        fun explanation() = intro.childFragmentManager.findFragmentByTag("launcher_explanation") as FragmentLauncherExplanation?
        LauncherJobsTest.waitFor { explanation()?.binding?.labelText?.isShown == true }
        val shown = explanation()!!.binding!!
        assertTrue(shown.valueText.text.startsWith("A Default Home App, or Launcher-app, customizes"))
        // "Got it" lies whole on the screen.
        val gotIt = shown.labelText
        assertTrue(Rect().let { gotIt.getGlobalVisibleRect(it) && it.height() == gotIt.height && it.bottom <= gotIt.rootView.height })
        gotIt.performClick()
        LauncherJobsTest.waitFor { explanation() == null }
    }

    /** The user's swipe back from the shield page to the home screen. */
    private fun leaveShieldPage(launcher: MainLauncher) {
        val workspace = launcher.workspace
        LauncherJobsTest.swipe(launcher.dragLayer, workspace.width * 0.9f, workspace.height / 2f, workspace.width * 0.2f, workspace.height / 2f)
        assertEquals(workspace.defaultPage, workspace.currentPage)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theSecondSwipeOntoTheShieldPageAsTheDefaultShowsRateUs() {
        val launcher = home.start().get()
        val main = openShieldPage(launcher)
        leaveShieldPage(launcher)
        assertTrue(main.childFragmentManager.findFragmentByTag("ratingDialog") == null)
        openShieldPage(launcher)
        LauncherJobsTest.waitFor { main.childFragmentManager.findFragmentByTag("ratingDialog")?.isAdded == true }
    }

    @Test
    fun theAppLockPushIsPostedOnTheFirstVisitToTheShieldPageOnly() {
        val launcher = home.start().get()
        val notifications = app.getSystemService(NotificationManager::class.java)
        openShieldPage(launcher)
        assertTrue(shadowOf(notifications).getNotification(233) != null)
        notifications.cancel(233) // the user swipes it away
        leaveShieldPage(launcher)
        openShieldPage(launcher)
        assertTrue(shadowOf(notifications).getNotification(233) == null)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aSwipeOntoTheShieldPageNotTheDefaultAsksToSetItWhoseButtonOpensTheHomeSettings() {
        StartProgram.installDeviceHome(app)
        val launcher = home.start().get()
        openShieldPage(launcher)
        fun prompt() = launcher.supportFragmentManager.findFragmentByTag("shield_right_swipe_default_prompt") as ShieldRightSwipeDefaultDialogFragment?
        LauncherJobsTest.waitFor { prompt()?.view != null && prompt()!!.binding.okButton.isShown }
        val setAsDefault = prompt()!!.binding.okButton
        assertEquals("Set as default", setAsDefault.text.toString())
        setAsDefault.performClick()
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).nextStartedActivity.action)
        LauncherJobsTest.waitFor { prompt() == null }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theKeywordBlockScrolledIntoSightSendsItsImpressions() {
        val impressions = StubServer.start().ads.impressions
        impressions.clear()
        val launcher = home.start().get()
        val page = openShieldPage(launcher).homeFragment!!
        val block = page.binding!!.homeBrarono
        LauncherJobsTest.waitFor { block.childCount == 5 }
        assertTrue(impressions.isEmpty())
        // The user drags the page up until the block is in sight.
        val scroll = page.binding!!.scrollRoot
        val (x, y) = LauncherJobsTest.center(launcher, scroll).map { it.toFloat() }
        repeat(3) { LauncherJobsTest.swipe(launcher.dragLayer, x, y + scroll.height * 0.3f, x, y - scroll.height * 0.3f) }
        LauncherJobsTest.waitFor { impressions.size == 5 }
        assertEquals((1..5).map { "{\"E\":\"keyword_block-shield_control_center_placement:$it\"}" }, impressions.sorted())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun backOnTheShieldPageAMinuteAfterItWasMadeTheUpdateCheckRuns() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_use_in_app_update" to true))
        StubServer.events.clear()
        val controller = home.start()
        openShieldPage(controller.get())
        // The user opens a screen from the page and comes back to it a minute later.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        controller.restart().start().resume()
        // The update manager is asked; the stand-in has no update.
        LauncherJobsTest.waitFor { StubServer.events.any { it.contains("in_app_update_flexible_unavailable") } }
    }
}
