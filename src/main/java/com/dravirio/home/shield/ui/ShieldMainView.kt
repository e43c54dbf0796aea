/*
 * A right-swipe launcher page that hosts ShieldMainViewFragment and reacts each time the page is
 * shown or hidden. Each constructor stores the context, and setUpViews then inflates the layout
 * and adds the fragment. onContentShown sends a one-time notification, shows first-run dialogs,
 * refreshes the home fragment, shows default-launcher and rating prompts, and runs either a Play
 * in-app update check or a StartupTask. contentShown limits the prompts and update work to the
 * first show after each hide, and onContentHidden clears it, stops the home fragment's scan and
 * unregisters the install-state listener. Install progress reaches handleInstallState, which
 * collects status names in installSteps until the download finishes.
 */
package com.dravirio.home.shield.ui

import ads.interstitial.ShieldPreferences
import app.ads.AdPlacement2
import app.analytics.AppHelper
import app.databinding.MainViewBaseBinding
import app.launcher.setup.LauncherDefaults
import app.notifications.NotificationConstants
import app.shield.InAppUpdateListener
import update.InstallStateListener
import app.shield.apps.ShieldCallback
import app.locale.StartupTask
import app.util2.ActivityHelper
import listeners.UpdateSuccessListener
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppContainer
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources
import com.dravirio.home.LayoutIds
import com.dravirio.home.LauncherApp
import com.dravirio.home.MainLauncher
import com.dravirio.home.ResourceIds
import com.dravirio.home.customcontent.RightSwipeContentView
import com.dravirio.home.ratings.RateUsDialogFragment
import com.dravirio.home.shield.ui.activities.AppLockActivity
import com.dravirio.home.shield.ui.fragments.NewFeaturesSurveyDialog
import com.dravirio.home.shield.ui.fragments.ResumedLifecycleLauncher
import com.dravirio.home.shield.ui.fragments.ShieldMainViewFragment
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ShieldMainView : RightSwipeContentView {
    lateinit var reviewManager: ReviewManager
    lateinit var shieldPref: ShieldPreferences
    @JvmField var fragment: ShieldMainViewFragment? = null
    @JvmField var contentShown = false
    @JvmField var appUpdateManager: AppUpdateManager? = null
    @JvmField var installStateListener: InstallStateListener? = null
    /**
     * Holds the names of install statuses in the order they arrive. A status missing from
     * installStatusCodeMap adds null, and duplicates stay in the list until they are reported
     * through distinct().
     */
    @JvmField val installSteps = ArrayList<String?>()
    /**
     * Uptime at construction. onContentShown skips the in-app update check until
     * UPDATE_CHECK_INTERVAL_MS has passed since this value.
     */
    @JvmField val createdAtMillis = SystemClock.uptimeMillis()
    private val installStatusCodeMap: HashMap<Int, String> by lazy { buildInstallStatusCodeMap() }
    /**
     * Every constructor assigns this before calling setUpViews, because setUpViews reads it to
     * inflate the layout and to reach the MainLauncher fragment manager.
     */
    @JvmField val context: Context

    @Suppress("unused")
    constructor(context: Context) : super(context) {
        this.context = context
        setUpViews()
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        setUpViews()
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        this.context = context
        setUpViews()
    }

    override fun onContentHidden() {
        Timber.a("onContentHidden")
        // Clearing this lets the next onContentShown run the default-launcher, rating and
        // update-check block again.
        contentShown = false
        fragment?.let { fragment ->
            fragment.homeFragment?.let { homeFragment ->
                homeFragment.isContentShown = false
                // The scan job is cancelled and dropped, so a hidden page stops scanning.
                // onContentShown restarts the scan through startScanIfReady when the home fragment
                // is not paused.
                homeFragment.scanJob?.cancel()
                homeFragment.scanJob = null
                homeFragment.resetScanState()
            }
            Timber.a("onContentHidden!")
        }
        // The listener is unregistered and nulled, but appUpdateManager is kept, so the next
        // qualifying show registers a fresh listener on the same manager.
        installStateListener?.let { listener ->
            appUpdateManager?.unregisterListener(listener)
        }
        installStateListener = null
        super.onContentHidden()
    }

    override fun onContentShown(fromLeft: Boolean) {
        Timber.a("onContentShown")

        AnalyticsUtils.trackEventWithOptions("shield_main_view_shown", null, 14, null)

        val ctx = context
        // Double-checked creation of the shared ShieldPreferences instance under a class lock, so
        // concurrent callers create at most one. The local shieldPref below shadows the field that
        // setUpViews sets.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(ctx)
                }
            }
        }
        val shieldPref = ShieldPreferences.instance!!

        // While wasPushSent is false, this builds a custom-layout notification, posts it under id
        // 233 and then calls onAntivirusPushShown.
        if (!shieldPref.wasPushSent) {
            AnalyticsUtils.trackEventWithOptions("push_notification_sent", "app_lock", 12, null)
            val pkg = ctx.packageName
            // Devices below Android 12 (S) get the base layout; S and above get the sdk31 variant.
            val layout = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) LayoutIds.layout_shield_base_notification else LayoutIds.layout_shield_base_notification_sdk31
            val remoteViews = RemoteViews(pkg, layout)
            val timeStr =
                SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            remoteViews.setTextViewText(ResourceIds.mask_notif_time, timeStr)
            remoteViews.setTextViewText(ResourceIds.mask_notif_title, "Lock sensitive apps with a PIN")
            remoteViews.setTextViewText(ResourceIds.mask_notif_description, "Tap here to lock your first app")
            val iconRes = if ((ctx.resources.configuration.uiMode and 48) == 32) DrawableResources.ic_material_lock_white else DrawableResources.ic_material_lock_black
            remoteViews.setImageViewResource(ResourceIds.mask_small_notif_icon, iconRes)

            val builder = NotificationCompat.Builder(ctx, NotificationConstants.channelId.value as String).apply {
                setSmallIcon(DrawableResources.ic_stat_notification)
                priority = 0
                setCustomContentView(remoteViews)
                setCustomBigContentView(remoteViews)
                setAutoCancel(false)
                setOnlyAlertOnce(true)
                setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
                color = ContextCompat.getColor(ctx, ColorResIds.shield_android_green)

                val intent = Intent(ctx, AppLockActivity::class.java).apply {
                    putExtra("placement", AdPlacement2.PUSH_NOTIFICATION.location)
                }
                // With FLAG_UPDATE_CURRENT and request
                // code 0 a later build replaces the extras of the same pending intent.
                setContentIntent(PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }

            AppHelper.createPrivateChannel(ctx).notify(233, builder.build())
            shieldPref.onAntivirusPushShown()
        }

        fragment?.let { fragment ->
            Timber.a("onContentShown!")

            // Premium status is refreshed on every show that has a fragment, before any first-run
            // dialog is considered.
            fragment.viewModel?.refreshPremiumStatus()

            // First-run dialogs are considered only while the fragment is not initialized and
            // refreshShieldDefaultState returns true for its context.
            if (!fragment.initialized) {
                val context = fragment.context
                if (context != null && LauncherDefaults.refreshShieldDefaultState(context)) {
                    val isIapShown = fragment.settings!!.prefs.getBoolean("iap_first_time_shown", false)
                    if (!isIapShown) {
                        // A missing install timestamp defaults to Long.MAX_VALUE, which makes the
                        // difference negative, so the offer is not shown. A timestamp 25 hours old
                        // gives 90,000,000 ms against 86,400,000, so the offer shows.
                        val isPast24Hours = System.currentTimeMillis() - fragment.settings!!.prefs.getLong("pref_install_timestamp", Long.MAX_VALUE) >= TimeUnit.HOURS.toMillis(24)
                        if (isPast24Hours) {
                            val placement = AdPlacement2.SHIELD_IN_APP_VIEW.location
                            // The placement reaches the dialog in its arguments Bundle under the
                            // key placement.
                            val dialog = UpdatedIapFragment()
                            val bundle = Bundle().apply {
                                putString("placement", placement)
                            }
                            dialog.arguments = bundle
                            dialog.show(fragment.childFragmentManager, "updated_iap_fragment")
                        }
                    } else if (!fragment.settings!!.prefs.getBoolean("pref_siheld_has_shown_survey", false)) {
                        // After the premium offer, the new-features survey is asked once.
                        NewFeaturesSurveyDialog().show(fragment.childFragmentManager, "new_features_survey")
                    }
                }
            }

            val homeFragment = fragment.homeFragment
            if (homeFragment != null) {
                Timber.a(":::: HOME content shown")
                homeFragment.isContentShown = true
                homeFragment.updateWifiName()

                val lastScanTime = homeFragment.shieldPref.lastScanTime()
                if (lastScanTime != -1L) {
                    val currentSsid = homeFragment.currentSsid
                    // Scan times are keyed by SSID with double quotes stripped, so an SSID
                    // reported in quotes is looked up without them. -1 means there is no entry for
                    // that network.
                    val scanTime = homeFragment.shieldPref.scanTimes.getOrDefault(currentSsid.replace("\"", ""), -1L)
                    // A network counts as safe for three days after its last scan
                    val securityStatus = if (scanTime != -1L && System.currentTimeMillis() - scanTime <= 259200000) {
                        "Safe"
                    } else {
                        "Never Scanned"
                    }
                    homeFragment.binding?.tvSecurityState?.text = securityStatus
                } else {
                    // When lastScanTime returns -1, no per-network lookup is made.
                    homeFragment.binding?.tvSecurityState?.text = "Never Scanned"
                }

                homeFragment.premiumStatusViewModel?.refreshPremiumStatus()
                // A paused home fragment gets no refresh, scan reset or scan start here, while the
                // calls after this block still run.
                if (!homeFragment.isPaused) {
                    homeFragment.refreshBraroNo()
                    homeFragment.resetScanState()
                    homeFragment.startScanIfReady()
                }
                AnalyticsUtils.trackEventWithOptions("control_center_view_shown", null, 12, null)
                homeFragment.updateSecurityText()
                // The block runs in the home fragment's view lifecycle scope, so it is cancelled
                // when that view lifecycle is destroyed.
                homeFragment.viewLifecycleOwner.lifecycleScope.launch(block = ResumedLifecycleLauncher(homeFragment))
                homeFragment.updateDefaultRowVisibility()
            }
        }

        // Reached only on the first show since construction or since the last onContentHidden.
        if (!contentShown) {
            contentShown = true

            val isDefaultHome = ActivityHelper.isEnabled(getContext())

            // The default prompt needs the shield not to be default, a swipe that is not from the
            // left, and isDefaultHome true. The else-if calls refreshShieldDefaultState again
            // instead of reusing this result.
            if (!LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance) && !fromLeft && isDefaultHome) {
                val dialogFragment = ShieldRightSwipeDefaultDialogFragment()
                dialogFragment.show((getContext() as AppCompatActivity).supportFragmentManager, "shield_right_swipe_default_prompt")
            } else if (!fromLeft && LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance)) {
                // count holds the value from before this increment, so the rating dialog appears
                // on the show that finds 1 stored. For example, a stored 0 shows nothing and
                // stores 1; a stored 1 shows the dialog and stores 2.
                val count = ShieldPreferences.getInstance(getContext()).prefs.getInt("swipe_right_count", 0)
                val swipePrefs = ShieldPreferences.getInstance(getContext())
                swipePrefs.prefs.edit().putInt("swipe_right_count", swipePrefs.prefs.getInt("swipe_right_count", 0) + 1).apply()

                if (count == 1 && fragment != null) {
                    try {
                        if (getContext() != null) {
                            // The ObjectRef holds the dialog so the AppContainer listener,
                            // attached after show, refers to the same instance. Any exception in
                            // this block is caught and passed to Timber.d, and no rating prompt is
                            // shown.
                            val ratingDialog = Ref.ObjectRef<RateUsDialogFragment?>()
                            val dialog = RateUsDialogFragment()
                            ratingDialog.element = dialog
                            fragment?.let { dialog.show(it.childFragmentManager, "ratingDialog") }
                            ratingDialog.element?.ratingListener = AppContainer(8, ratingDialog, this)
                            AnalyticsUtils.trackEventWithOptions("ratings_dialog_shown", null, 14, null)
                        }
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
            }

            // The update work needs isDefaultHome, a swipe from the left and at least
            // UPDATE_CHECK_INTERVAL_MS of uptime since construction. For example, a view created
            // at 10,000 ms and shown at 50,000 ms gives 40,000, under 60,000, so the method
            // returns early after calling super.
            if (!isDefaultHome || !fromLeft || SystemClock.uptimeMillis() - createdAtMillis < UPDATE_CHECK_INTERVAL_MS) {
                super.onContentShown(fromLeft)
                return
            }
            // The remote-config flag chooses between the Play in-app update flow and a
            // StartupTask.
            if (AppBootstrap.getInstance().remoteConfig.config.getBoolean("should_use_in_app_update")) {
                // The manager is created once and kept across hides.
                if (appUpdateManager == null) {
                    appUpdateManager = AppUpdateManagerFactory.create(context)
                }
                val manager = appUpdateManager
                if (manager == null) {
                    super.onContentShown(fromLeft)
                    return
                }
                // At most one install-state listener is registered at a time; onContentHidden
                // unregisters it.
                if (installStateListener == null) {
                    val listener = InstallStateListener(this, manager)
                    manager.registerListener(listener)
                    installStateListener = listener
                }

                // The update-info task gets a success listener wrapping ShieldCallback, plus
                // complete and failure listeners that are both InAppUpdateListener with different
                // second arguments.
                manager.appUpdateInfo.addOnSuccessListener(
                    UpdateSuccessListener(
                        ShieldCallback(1, this, manager), 11
                    )
                ).addOnCompleteListener(InAppUpdateListener(this, 0))
                    .addOnFailureListener(InAppUpdateListener(this, 1))
            } else {
                val applicationContext = getContext().applicationContext
                val handler = LauncherApp.mainHandler
                // With a main handler the task is posted to run later; without one it runs at once
                // on the calling thread.
                if (handler != null) {
                    handler.post(StartupTask(applicationContext, 2))
                } else {
                    StartupTask(applicationContext!!, 2).run()
                }
            }
        }

        // Every path through this method, early returns included, calls super.onContentShown
        // exactly once.
        super.onContentShown(fromLeft)
    }

    fun setUpViews() {
        val viewContext = getContext()
        val applicationContext = viewContext.applicationContext
        // The review manager is built from the application context, falling back to the view's
        // context when that is null.
        reviewManager = ReviewManagerFactory.create(applicationContext ?: viewContext)

        val inflater = LayoutInflater.from(context)
        try {
            lateinit var viewDataBinding: MainViewBaseBinding
            // The binding attaches the inflated layout to this view, and its lifecycle owner is
            // the hosting MainLauncher.
            viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.layout_shield_main_view, this, true)
            viewDataBinding.setLifecycleOwner(context as MainLauncher)

            val ctx = context
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(ctx)
                    }
                }
            }
            shieldPref = ShieldPreferences.instance!!
            // Each view creates its own fragment and adds it under main_view_container with
            // commitAllowingStateLoss, so the commit goes ahead even after the activity has saved
            // its state.
            fragment = ShieldMainViewFragment()

            val supportFragmentManager = (context as MainLauncher).supportFragmentManager
            supportFragmentManager.beginTransaction().apply {
                val containerId = ResourceIds.main_view_container
                val currentFragment = fragment!!
                add(containerId, currentFragment, "shield_main_view_fragment")
                commitAllowingStateLoss()
            }
        } catch (ex: Exception) {
            // Any exception here, including a context that is not a MainLauncher, is caught, which
            // can leave fragment null. The null-safe uses in onContentShown and onContentHidden
            // then skip the fragment work.
            Timber.e(ex)
        }
    }

    override fun getCustomScreenId(): Long {
        return -309L
    }

    override fun getType(): String {
        return "shield"
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // Touches in the outer fifth on either side let the parent intercept again. With a width
        // of 1080, a rawX below 216 or above 864 qualifies.
        if (ev.rawX < width / 5 || ev.rawX > width * 4 / 5) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun invalidate() {}

    companion object {
        @JvmField val INITIAL_STEP = 0
        /**
         * One minute, the minimum uptime since construction before an update check runs.
         */
        @JvmField val UPDATE_CHECK_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1L)

        @JvmStatic
        fun buildInstallStatusCodeMap(): HashMap<Int, String> = hashMapOf(
            INITIAL_STEP to "unknown",
            1 to "pending",
            2 to "downloading",
            3 to "installing",
            4 to "installed",
            5 to "failed",
            6 to "canceled",
            10 to "requires_ui_intent",
            11 to "downloaded",
        )

        @JvmStatic
        fun handleInstallState(view: ShieldMainView, manager: AppUpdateManager, state: InstallState) {
            val statusCode = state.installStatus()
            // Status 11, named downloaded in the map, ends collection: the distinct step names are
            // reported and completeUpdate is called. Any other status appends its name, so 1, 2,
            // 2, 11 reports [pending, downloading].
            if (statusCode == 11) {
                AnalyticsUtils.trackEventWithOptions(
                    "in_app_update_downloaded", null, 10,
                    mapOf("update_steps" to view.installSteps.distinct().toString())
                )
                manager.completeUpdate()
            } else {
                view.installSteps.add(view.installStatusCodeMap[statusCode])
            }
        }
    }
}
