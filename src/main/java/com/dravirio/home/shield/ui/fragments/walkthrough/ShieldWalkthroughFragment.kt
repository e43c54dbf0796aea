/*
 * Runs a multi-step onboarding inside a full-screen dialog that cannot be cancelled, and keeps its
 * progress as a countdown in shared preferences so it resumes where it stopped. showCurrentStep
 * reads the stored value, maps it to an IntroScreen, tints the system bars and swaps a child
 * fragment into the container. Child steps and the interstitial path call advanceStatus, which
 * decrements the value and shows the next screen until it reaches zero and finishWalkthrough runs.
 * skipCompletedSteps jumps over the default-launcher screens once the app is already the default
 * launcher; both showCurrentStep and onResume call it. The finished flag stops any further steps
 * after completion.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import ads.interstitial.InterstitialAdController
import ads.interstitial.ShieldPreferences
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.adapter2.TaggedHandler
import app.ads.AdPlacement2
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import app.databinding.FrameBindingBase
import util.CallbackDispatcher
import app.launcher.setup.LauncherDefaults
import app.adapter3.DelegatingAdapter
import logging.Logger2
import app.onboarding.FunctionObserverWrapper
import app.onboarding.IntroScreen
import app.onboarding.NonDismissibleDialog
import app.onboarding.StepRunnable
import androidx.core.content.ContextCompat
import prefs.PreferenceUtils
import com.dravirio.home.AnimationIds
import com.dravirio.home.AppStyleIds
import com.dravirio.home.ColorResIds
import com.dravirio.home.BillingRepository
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.MainLauncher
import com.dravirio.home.MainLauncherTask
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.ui.fragments.NotificationAccessFragment
import com.dravirio.home.shield.ui.fragments.WalkthroughAntivirusConsentDialog
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment

/**
 * Full-screen dialog that runs the shield walkthrough, showing one step at a time.
 */
class ShieldWalkthroughFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding throws outside that window, so
     * any view work must stay inside it.
     */
    private var binding: FrameBindingBase? = null

    private var logger: DelegatingAdapter? = null
    /**
     * A StepRunnable that may be waiting on LauncherApp.mainHandler. cancelInterstitial and
     * onDestroyView remove it and clear the field, so it cannot fire after the step has moved on
     * or the view is gone.
     */
    var pendingTimeout: StepRunnable? = null
    /**
     * Set only by finishWalkthrough. Once it is true, onResume does nothing, the recursive step
     * display stops, and finishing cannot run a second time.
     */
    private var finished = false

    lateinit var shieldPref: ShieldPreferences
    var interstitialAd: InterstitialAdController? = null
    /**
     * True once the interstitial controller has been asked to show. After that, revisiting the
     * step advances, and onResume treats a return to the INTERSTITIAL status as the end of the
     * step.
     */
    var interstitialShown: Boolean = false
    /**
     * Guards cancelInterstitial so it advances only once. showCurrentStep resets it when it first
     * reaches the interstitial step.
     */
    var interstitialPending: Boolean = false
    /**
     * Read only by the INTERSTITIAL step. When no ad controller is set, premium users skip the
     * step instead of getting the fallback fragment.
     */
    var isPremiumUser: Boolean = false

    lateinit var preferenceManager: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog is built with the walkthrough
        // theme. With isCancelable false, back presses and outside taps do not cancel it.
        setStyle(STYLE_NORMAL, AppStyleIds.Theme_WalkthroughDialog)
        super.onCreate(savedInstanceState)
        isCancelable = false

        val ctx = context
        if (ctx != null) {
            // preferenceManager is initialised only when a context is attached, and every status
            // read and write goes through it.
            preferenceManager = ctx.getSharedPreferences(PreferenceUtils.getPrefsName(ctx), Context.MODE_PRIVATE)
            // Creates the shared ShieldPreferences only when none exists yet, and checks again
            // under the class lock before building it.
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(ctx)
                    }
                }
            }
            shieldPref = ShieldPreferences.instance!!

            logger = Logger2.getInstance(ctx)
        }

        val app = LauncherApp.instance.applicationContext as LauncherApp
        val billingRepository = app.getBillingManager().wrapped as BillingRepository
        val vmFactory = ViewModelFactory(billingRepository, 1)
        val premiumViewModel =
            ViewModelProvider(viewModelStore, vmFactory, defaultViewModelCreationExtras)[PremiumViewModel::class.java]
        // pendingState is observed with this fragment as lifecycle owner, so updates arrive only
        // while the fragment is at least started, and the observer is removed on destroy.
        premiumViewModel.pendingState.observe(this, FunctionObserverWrapper(0, CallbackDispatcher(this, 3)))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        NonDismissibleDialog(requireActivity(), theme, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val defaultComponent = DataBindingUtil.getDefaultComponent()
        // Inflated without a parent. The dialog window supplies the layout size, which onStart
        // sets to full screen.
        binding = DataBindingUtil.inflate<FrameBindingBase>(
            inflater, LayoutIds.fragment_shield_walkthrough, null, false, defaultComponent
        )
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad controller belongs to the fragment, not to its view. It outlives view recreation
        // and is reset only here.
        interstitialAd?.reset()
        interstitialAd = null
    }

    override fun onDestroyView() {
        // The pending callback is removed first, so it cannot run against a view that no longer
        // exists.
        pendingTimeout?.let { LauncherApp.mainHandler.removeCallbacks(it) }
        pendingTimeout = null
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Nothing to do before the view exists or after the walkthrough has ended.
        if (!isAdded || binding == null || finished) return
        val currentStatus = getStoredStatus()
        // On resume the skip is also logged: coming back with the launcher already set as default
        // jumps past those screens.
        if (skipCompletedSteps(currentStatus, reportSkip = true) && !finished) {
            showCurrentStep()
        } else if (interstitialShown && currentStatus == IntroScreen.INTERSTITIAL.ordinal) {
            // Back from an interstitial that opened its own screen: the step is done.
            cancelInterstitial()
        }
    }

    override fun onStart() {
        super.onStart()
        val d = dialog ?: return
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // A null background together with a MATCH_PARENT layout makes the dialog window cover the
        // whole screen.
        d.window?.setBackgroundDrawable(null)
        d.window?.setLayout(width, height)

        // Posted to the decor view, so it runs later on the main thread, after onStart has
        // returned.
        d.window?.decorView?.post(StepRunnable(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showCurrentStep()
    }

    /**
     * requireNotNull throws IllegalArgumentException when called before onCreateView or after
     * onDestroyView.
     */
    fun getBinding(): FrameBindingBase = requireNotNull(binding)

    fun getStoredStatus(): Int {
        // The stored value counts down. The default, IntroScreen.values().size, gives the last
        // screen, a stored 1 gives ordinal 0, and a stored 0 gives -1, which means done. Anything
        // above size is clamped to size - 1.
        var status = preferenceManager.getInt("pref_shield_walkthrough_status", IntroScreen.values().size) - 1
        if (status >= IntroScreen.values().size) {
            status = IntroScreen.values().size - 1
        }
        return status
    }

    @Suppress("DEPRECATION")
    fun showCurrentStep() {
        val status = getStoredStatus()
        // -1 means the countdown has already reached zero.
        if (status < 0) {
            finishWalkthrough()
            return
        }

        val screen = IntroScreen.values()[status]
        // A skip rewrites the stored status, so the recursive call shows the first screen below
        // the skipped run. The skip may also have called finishWalkthrough, hence the finished
        // check.
        if (skipCompletedSteps(status, reportSkip = false)) {
            if (!finished) showCurrentStep()
            return
        }

        // The countdown runs from high to low ordinals, so screens at or below SWIPE_RIGHT's
        // ordinal come last. From that point on, the container background is transparent.
        if (status <= IntroScreen.SWIPE_RIGHT.ordinal) {
            getBinding().frameLayout.setBackgroundColor(Color.TRANSPARENT)
        }

        dialog?.window?.let {
            val insetsController = WindowInsetsControllerCompat(it, it.decorView)
            // SWIPE_RIGHT gets black bars with light icons. Every other screen gets indigo_50 bars
            // with dark icons.
            if (screen == IntroScreen.SWIPE_RIGHT) {
                it.statusBarColor = Color.BLACK
                it.navigationBarColor = Color.BLACK
                insetsController.isAppearanceLightStatusBars = false
                insetsController.isAppearanceLightNavigationBars = false
            } else {
                val ctx = requireContext()
                val defaultColor = ContextCompat.getColor(ctx, ColorResIds.indigo_50)
                it.statusBarColor = defaultColor
                it.navigationBarColor = defaultColor
                insetsController.isAppearanceLightStatusBars = true
                insetsController.isAppearanceLightNavigationBars = true
            }
        }

        when (screen) {
            IntroScreen.INTRO_HOME -> {
                val f = IntroHomeWalkthroughDefaultFragment()
                f.arguments = Bundle().apply { putString("wt_step", "1") }
                showFragment(f, "shield_intro_default_wt_b")
            }

            IntroScreen.PRIMARY_DEFAULT -> {
                val f = ShieldIntroDefaultFragment()
                // Both ShieldIntroDefaultFragment steps share one tag; only the wt_step argument
                // tells them apart.
                f.arguments = Bundle().apply { putString("wt_step", "2") }
                showFragment(f, "shield_intro_default_wt")
            }

            IntroScreen.SECONDARY_DEFAULT -> {
                val f = ShieldIntroDefaultFragment()
                f.arguments = Bundle().apply { putString("wt_step", "3") }
                showFragment(f, "shield_intro_default_wt")
            }

            // On the first visit there are three routes: the controller's ad, the fallback
            // fragment, or an immediate advance for premium users. Once interstitialShown is set,
            // any later visit advances straight away.
            IntroScreen.INTERSTITIAL -> {
                if (!interstitialShown) {
                    interstitialPending = false
                    if (interstitialAd != null) {
                        // Marked first: an ad that opens its own screen brings the walkthrough
                        // back through onResume, which then moves on.
                        interstitialShown = true
                        interstitialAd?.show(TaggedHandler(this, 6))
                    } else if (!isPremiumUser) {
                        // No ad controller yet: the step's own fragment shows the fallback ad.
                        showFragment(ShieldWalkthroughInterstitialFragment(), "wt_interstitial")
                    } else {
                        advanceStatus() // no ad controller, continue
                    }
                } else advanceStatus()
            }

            IntroScreen.SWIPE_RIGHT -> {
                getBinding().frameLayout.removeAllViews()
                layoutInflater.inflate(LayoutIds.shield_post_walkthrough_loading, getBinding().frameLayout, true)

                // runTour is handed to MainLauncher.onWalkthroughFinished. It runs immediately
                // only when the safe-cast chain yields null.
                val runTour = StepRunnable(this, 1)
                (activity as? MainLauncher)?.onWalkthroughFinished(runTour) ?: runTour.run()
            }

            IntroScreen.ANTIVIRUS -> {
                // With antivirus disabled, the step is passed over without showing anything.
                // Otherwise the scanner gets the stored security level (0 when unset) and the
                // special walkthrough placement.
                if (!shieldPref.isAntivirusEnabled()) {
                    advanceStatus()
                } else {
                    val level = shieldPref.prefs.getInt("pref_shield_security_level", 0)
                    showFragment(AntivirusScannerFragment.newInstance(level, AdPlacement2.WALKTHROUGH_SPECIAL_AV.location), "antivirus_scan_fragment")
                }
            }

            IntroScreen.ANTIVIRUS_CONSENT -> {
                val placement = AdPlacement2.WALKTHROUGH.location
                val f = WalkthroughAntivirusConsentDialog().apply {
                    arguments = Bundle().apply {
                        putString("placement", placement)
                    }
                }
                showFragment(f, "wt_av_data_consent")
            }

            IntroScreen.APP_LOCK -> {
                val isFirst = activity is MainLauncher
                showFragment(WalkthroughAppLockDialog(), "wt_app_lock")
            }

            IntroScreen.NOTIFICATION_ACCESS -> {
                val notificationFragment = NotificationAccessFragment().apply {
                    arguments = Bundle()
                }
                showFragment(notificationFragment, "notification_access_fragment")
            }
        }
    }

    fun cancelInterstitial() {
        // A second call does nothing until showCurrentStep re-enters the interstitial step and
        // resets the flag.
        if (interstitialPending) return
        interstitialPending = true
        // The timeout is removed before advancing, so it cannot fire on the next screen.
        pendingTimeout?.let { LauncherApp.mainHandler.removeCallbacks(it) }
        pendingTimeout = null
        advanceStatus()
    }

    fun advanceStatus() {
        // Decrements the countdown, clamped at 0. For example, a stored 4 becomes 3 and the next
        // screen is ordinal 2, while a stored 1 becomes 0 and ends the walkthrough. apply updates
        // the in-memory preferences at once, so showCurrentStep already reads the new value.
        var next = preferenceManager.getInt("pref_shield_walkthrough_status", IntroScreen.values().size) - 1
        if (next < 0) next = 0
        preferenceManager.edit().putInt("pref_shield_walkthrough_status", next).apply()
        if (next == 0) finishWalkthrough() else showCurrentStep()
    }

    fun finishWalkthrough() {
        // Repeated calls from the skip logic, showCurrentStep or advanceStatus return here.
        if (finished) return
        finished = true
        AnalyticsUtils.trackEventWithOptions("walkthrough_finished")
        (activity as? MainLauncher)?.let { ml ->
            ml.pendingShieldPage = true
            // pendingShieldPage is set in every case. With the model loaded and the activity
            // alive, the workspace and shield are shown now; without the model, MainLauncherTask
            // is handed to onWalkthroughFinished.
            if (ml.modelLoaded) {
                if (!ml.isFinishing && !ml.isDestroyed) {
                    ml.showWorkspace(false, null)
                    ml.showShieldIfReady()
                }
            } else {
                ml.onWalkthroughFinished(MainLauncherTask(ml, 6))
            }
        }
        // Allows state loss, so dismissing does not throw if the activity has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    fun showFragment(fragment: ShieldWalkthroughComponentDialogFragment, tag: String) {
        // The child fragment manager ties each step to this dialog's lifecycle, and replace drops
        // the previous step's fragment from the container. commitAllowingStateLoss avoids an
        // exception after state is saved, but such a change is lost if the state is restored.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                AnimationIds.fragment_fade_enter,
                AnimationIds.fragment_fade_exit
            )
            replace(ResourceIds.fl_shield_walkthrough, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Returns true when it has handled the status, either by finishing the walkthrough or by
     * storing a status past a run of default-launcher screens. Example: if ordinals 5 and 4 are
     * default screens and 3 is not, lastDefaultStep ends at 3, 4 is stored, and getStoredStatus
     * then returns 3. It returns false for a negative status, for other screens, or when the app
     * is not the default launcher.
     */
    fun skipCompletedSteps(status: Int, reportSkip: Boolean): Boolean {
        if (status < 0) return false
        val screen = IntroScreen.values()[status]
        if (screen !== IntroScreen.INTRO_HOME &&
            screen !== IntroScreen.PRIMARY_DEFAULT &&
            screen !== IntroScreen.SECONDARY_DEFAULT
        ) return false
        if (!LauncherDefaults.isShieldDefaultLauncher(LauncherApp.instance)) return false

        var lastDefaultStep = status
        while (lastDefaultStep >= 0) {
            val prevScreen = IntroScreen.values()[lastDefaultStep]
            if (prevScreen === IntroScreen.INTRO_HOME ||
                prevScreen === IntroScreen.PRIMARY_DEFAULT ||
                prevScreen === IntroScreen.SECONDARY_DEFAULT
            ) {
                lastDefaultStep--
            } else break
        }

        // Every screen from status down to 0 was a default-launcher screen, so nothing is left to
        // show.
        if (lastDefaultStep < 0) {
            finishWalkthrough()
            return true
        }

        if (reportSkip) {
            val placement = AdPlacement2.WALKTHROUGH.location
            val stepName = when (screen) {
                IntroScreen.INTRO_HOME        -> "1"
                IntroScreen.PRIMARY_DEFAULT   -> "2"
                IntroScreen.SECONDARY_DEFAULT -> "3"
                else                          -> ""
            }
            AnalyticsUtils.trackEventWithOptions(
                "walkthrough_default_step_skipped",
                placement,
                mapOf("wt_step" to stepName, "skip_reason" to "already_default_on_resume")
            )
        }

        // Stored as lastDefaultStep + 1 because getStoredStatus subtracts one.
        preferenceManager.edit().putInt("pref_shield_walkthrough_status", lastDefaultStep + 1).apply()
        return true
    }
}
