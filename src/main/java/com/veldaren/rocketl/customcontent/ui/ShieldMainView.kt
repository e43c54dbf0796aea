/*
 * A right-swipe launcher page that hosts a ShieldMainViewFragment and forwards shown and hidden
 * events to it. Each time the page is shown, it tracks the event and refreshes the shield
 * notification. It then either prompts the user to make the app the default launcher or advances a
 * swipe counter that can open a rate-us dialog. Finally it checks for updates, through the Play
 * in-app flexible flow or CheckAppUpdates depending on an experiment flag. initView runs from
 * every constructor and needs a MainLauncher context, because the fragment and binding lifecycle
 * are attached to it.
 */
package com.veldaren.rocketl.customcontent.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.applock.launcher.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.customcontent.RightSwipeContentView
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.fragments.ShieldMainViewFragment
import com.veldaren.rocketl.customcontent.utilities.ShieldNotificationUtils
import com.veldaren.rocketl.databinding.LayoutShieldMainViewBinding
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.ratings.RateUsDialogFragment
import com.veldaren.rocketl.updates.CheckAppUpdates
import com.veldaren.rocketl.util.Utils
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ShieldMainView : RightSwipeContentView {
    private var binding: LayoutShieldMainViewBinding? = null
    private val mContext: Context
    private var mainFragmentV2: ShieldMainViewFragment? = null
    private lateinit var shieldPref: ShieldPreferenceManager
    /**
     * Collects readable install-status names for every non-DOWNLOADED state the listener receives.
     * Nothing in this class clears the list, so it grows across showings; distinct() drops repeats
     * when it is reported.
     */
    private val inAppUpdateCallbackLog = mutableListOf<String?>()
    /**
     * The last manager and listener are kept so the next showing can unregister the old listener
     * before registering a new one, which stops listeners from piling up.
     */
    private var updateManager: AppUpdateManager? = null
    private var installStateListener: InstallStateUpdatedListener? = null
    /**
     * Turns InstallStatus codes into names for the callback log. A code missing from the map
     * yields null, and that null is still appended to the log.
     */
    private val installStatusCodeMap: HashMap<Int, String> by lazy {
        hashMapOf(
            InstallStatus.UNKNOWN to "unknown",
            InstallStatus.PENDING to "pending",
            InstallStatus.DOWNLOADING to "downloading",
            InstallStatus.INSTALLING to "installing",
            InstallStatus.INSTALLED to "installed",
            InstallStatus.FAILED to "failed",
            InstallStatus.CANCELED to "canceled",
            InstallStatus.REQUIRES_UI_INTENT to "requires_ui_intent",
            InstallStatus.DOWNLOADED to "downloaded"
        )
    }

    /**
     * Each constructor assigns mContext before initView, because initView reads it.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initView()
    }

    /**
     * Override parent's function to trigger event tracking.
     */
    override fun onContentShown(isPreview: Boolean): Boolean {
        Timber.d("onContentShown")
        Utils.trackEvent("shield_main_view_shown")

        ShieldNotificationUtils.refreshShieldNotification(mContext)

        mainFragmentV2?.onContentShown()

        // show default prompt while this is not the default launcher
        if (shouldShowDefaultPrompt() && !isPreview) {
            // Casting requires the host to be an AppCompatActivity, otherwise this throws
            // ClassCastException.
            val fragment = ShieldRightSwipeDefaultDialogFragment.create()
            (context as AppCompatActivity).supportFragmentManager.let {
                fragment.show(
                    it,
                    "shield_right_swipe_default_prompt"
                )
            }
        } else if (!isPreview && !shouldShowDefaultPrompt()) {
            // The counter is read before it is incremented. For example, a stored value of 1 gives
            // count 1 and stores 2, so the rate prompt shows on exactly that showing; later values
            // never equal 1 again. It also needs mainFragmentV2, which is only set if initView
            // succeeded.
            val count = ShieldPreferenceManager.getInstance(context).swipeRightCounter
            ShieldPreferenceManager.getInstance(context).let { it.swipeRightCounter++ }
            if (count == 1 && mainFragmentV2 != null) {
                showMaterialRateUsPrompt()
            }
        }

        // The experiment flag picks the update mechanism, and a new AppUpdateManager is created on
        // every showing.
        if (LauncherAppState.getInstance().experimentManager.shouldUseInAppUpdates()) {
            val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(mContext)
            installStateListener?.let { updateManager?.unregisterListener(it) }

            // Once the status is DOWNLOADED, the listener reports the collected steps and calls
            // completeUpdate to install the update. Every other status is only logged.
            val listener = InstallStateUpdatedListener { state: InstallState ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    Utils.trackEvent(
                        "in_app_update_downloaded",
                        extraValues = mapOf("update_steps" to inAppUpdateCallbackLog.distinct().toString())
                    )
                    appUpdateManager.completeUpdate()
                } else {
                    inAppUpdateCallbackLog.add(installStatusCodeMap[state.installStatus()])
                }
            }
            appUpdateManager.registerListener(listener)
            updateManager = appUpdateManager
            installStateListener = listener

            val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()

            // The flexible flow starts only when an update is available, the flexible type is
            // allowed and the 24-hour gate is clear.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    Utils.trackEvent("in_app_update_flexible_available")
                    if (!hasUpdatePromptBeenShownToday()) {
                        // The timestamp is saved before startUpdateFlow, so a throwing attempt
                        // still counts as a shown prompt.
                        shieldPref.timeLastUpdatePromptShown = System.currentTimeMillis()
                        try {
                            // Needs mContext to be an AppCompatActivity to launch the flow.
                            appUpdateManager.startUpdateFlow(
                                appUpdateInfo,
                                mContext as AppCompatActivity, AppUpdateOptions.defaultOptions(
                                    AppUpdateType.FLEXIBLE
                                )
                            );
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Utils.trackEvent("in_app_update_flexible_unavailable")
                }

            }.addOnCompleteListener {
                // The complete listener runs after both success and failure, so a failed task
                // records both this event and the failure event.
                Utils.trackEvent(
                    "in_app_update_complete",
                    extraValues = mapOf("update_steps" to inAppUpdateCallbackLog.distinct().toString())
                )
            }.addOnFailureListener {
                Utils.trackEvent(
                    "in_app_update_failure",
                    extraValues = mapOf("update_steps" to inAppUpdateCallbackLog.distinct().toString())
                )
            }
        } else {
            // Fallback path when in-app updates are disabled by the experiment.
            CheckAppUpdates(context)
        }
        return super.onContentShown(isPreview)
    }

    override fun onContentHidden(): Boolean {
        Timber.d("onContentHidden")
        // Forwards hiding to the fragment before the parent handles it.
        mainFragmentV2?.onContentHidden()
        return super.onContentHidden()
    }

    override fun shouldHideNavBar(): Boolean {
        // This page keeps the navigation bar visible.
        return false
    }

    private fun hasUpdatePromptBeenShownToday(): Boolean {
        val curTime = System.currentTimeMillis()
        val timeSinceLastUpdatePrompt = curTime - shieldPref.timeLastUpdatePromptShown
        // toHours truncates, so 24h59m elapsed gives 24 and returns true, while 25h gives false.
        // The effective window is therefore just under 25 hours.
        return TimeUnit.MILLISECONDS.toHours((timeSinceLastUpdatePrompt)) <= 24
    }

    private fun shouldShowDefaultPrompt(): Boolean {
        return !DefaultLauncher.isDefaultLauncher(LauncherApp.application)
    }

    /**
     * Shows the rate dialog through the fragment's childFragmentManager. If mainFragmentV2 is
     * null, the dialog is created and given a listener but never shown.
     */
    private fun showMaterialRateUsPrompt() {
        var rateUsDialogFragment: RateUsDialogFragment? = null

        try {
            // Inside apply the receiver is the view's Context, so applicationContext and
            // startActivity below use it.
            context?.apply {
                rateUsDialogFragment = RateUsDialogFragment.create()
                mainFragmentV2?.let {
                    rateUsDialogFragment!!.show(
                        it.childFragmentManager,
                        "ratingDialog"
                    )
                }
                rateUsDialogFragment?.setOnRateUsDialogListener(object :
                    RateUsDialogFragment.OnRateUsDialogListener {
                    override fun onRateUsDialogPositive() {
                        try {
                            // Tries the store app's market URI first and falls back to the web
                            // store page on ActivityNotFoundException. The finally block dismisses
                            // the dialog either way.
                            val marketUri =
                                Uri.parse("market://details?id=${applicationContext.packageName}")
                            startActivity(Intent(Intent.ACTION_VIEW, marketUri))
                        } catch (e: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=${applicationContext.packageName}")
                                )
                            )
                        } finally {
                            rateUsDialogFragment?.dismiss()
                            rateUsDialogFragment = null
                        }
                    }

                    // A negative answer reports the user's feedback text as an event, then
                    // dismisses the dialog.
                    override fun onRateUsDialogNegative(feedback: String) {
                        Timber.d("rateusdialog: feedback received: $feedback")
                        val extraValues = HashMap<String, String>()
                        extraValues["user_feedback"] = feedback
                        Utils.trackEvent(
                            "ratings_feedback",
                            "feedback_received",
                            extraValues,
                            trackWithParamsOnly = false
                        )
                        rateUsDialogFragment?.dismiss()
                        rateUsDialogFragment = null
                    }
                })
                Utils.trackEvent("ratings_dialog_shown")
            }
        } catch (e: Exception) {
            // Any failure while creating or showing the dialog is only logged.
            Timber.e(e)
        }
    }


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val metrics = resources.displayMetrics
        // This applies to touches in the left or right fifth of the screen; on a 1080-pixel-wide
        // display that means rawX < 216 or rawX > 864. The parent is allowed to intercept again
        // there, so edge swipes can reach the launcher, while super still makes its own decision.
        if (event.rawX < metrics.widthPixels / 5 || event.rawX > metrics.widthPixels * 4 / 5) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(event)
    }


    private fun initView() {
        val inflater = LayoutInflater.from(mContext)
        try {
            // The layout is inflated attached to this view, and the binding's lifecycle follows
            // MainLauncher. If the context is not a MainLauncher, the cast throws, the catch logs
            // it, and the fields assigned later stay unset.
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_shield_main_view, this, true)
            binding?.lifecycleOwner = mContext as MainLauncher
            shieldPref = ShieldPreferenceManager.getInstance(mContext)
            // commitAllowingStateLoss lets the fragment replace go through even after the activity
            // state has been saved, instead of throwing.
            mainFragmentV2 = ShieldMainViewFragment()
            (mContext as MainLauncher).supportFragmentManager.beginTransaction()
                .replace(
                    R.id.main_view_container,
                    mainFragmentV2!!,
                    "shield_main_view_fragment"
                )
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * A fixed id that identifies this custom screen among the launcher's screens.
     */
    override val customScreenId: Long
        get() = -309L

    override fun getType(): String {
        // A type key that identifies this content as the shield page.
        return "shield"
    }

    /**
     * Overridden as a no-op, so invalidate calls on this view trigger no redraw request.
     */
    override fun invalidate() {}
}
