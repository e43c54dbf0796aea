/*
 * Runs the shield walkthrough as a full-screen, non-cancelable dialog that shows one step at a
 * time as a child fragment. Progress is kept in the default SharedPreferences under
 * pref_shield_walkthrough_status as a count of remaining steps. presentNextComponent turns that
 * count into a position, picks the step and shows it. onStepFinished lowers the count and calls
 * presentNextComponent again, and child steps reach it through the
 * ShieldWalkthroughComponentManager callbacks. Premium status, observed in onCreate, decides
 * whether an interstitial manager exists for the ad step, and once the position drops below zero
 * the dialog closes and opens the shield screen in MainLauncher.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.applock.launcher.R
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.InterstitialMediationManager
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.fragments.AntivirusQuickScanDialogFragment
import com.veldaren.rocketl.customcontent.ui.fragments.AppLockFragment
import com.veldaren.rocketl.customcontent.ui.fragments.WifiScannerFragment
import com.veldaren.rocketl.customcontent.ui.fragments.iap.IapPromptFragmentAlpha
import com.veldaren.rocketl.databinding.FragmentShieldWalkthroughBinding
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.migrations.AntiVirusScanMigration
import com.veldaren.rocketl.prefs.SharedPreferenceManager
import com.veldaren.rocketl.util.Utils
import java.lang.ref.WeakReference

class ShieldWalkthroughFragment:DialogFragment(),
    ShieldWalkthroughComponentManager {


    private val experimentManager = LauncherAppState.getInstance().experimentManager
    private lateinit var preferenceManager: SharedPreferences
    private lateinit var shieldPref: ShieldPreferenceManager
    /**
     * Created only after premium status reports a non-premium user, and released in onDestroy.
     */
    private var interstitialManager: InterstitialMediationManager? = null
    private lateinit var premiumStatusViewModel: PremiumStatusViewModel

    /**
     * Holds the latest value from premiumStatusViewModel. It stays false until the LiveData first
     * emits, so before then the interstitial step treats the user as non-premium.
     */
    private  var isPremiumUser = false
    private lateinit var mainPref: SharedPreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not close the dialog. Within this class it closes
        // only through dismissAllowingStateLoss in presentNextComponent.
        isCancelable = false

        // The lateinit preference fields are assigned only when a context is available, and every
        // later read of them depends on that.
        context?.let {
            preferenceManager = PreferenceManager.getDefaultSharedPreferences(it)
            shieldPref = ShieldPreferenceManager.getInstance(it)
            mainPref = SharedPreferenceManager.getInstance(it)
        }


        val repository = LauncherApp.iapManager.trivialDriveRepository

        premiumStatusViewModel = ViewModelProvider(this, PremiumStatusViewModel.PremiumStatusViewModelFactory(repository, requireActivity().applicationContext))[PremiumStatusViewModel::class.java]
        // Each emission stores the premium flag in mainPref. For a non-premium user a new
        // InterstitialMediationManager is created, replacing any earlier one.
        premiumStatusViewModel.isPremiumLiveData().observe(this, { isPremium ->
            this.isPremiumUser= isPremium

            mainPref.setPremium(isPremiumUser)
            if (!isPremiumUser) {
                interstitialManager = InterstitialMediationManager(requireActivity(), Placement.WALKTHROUGH)
            }

        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            // Back presses are swallowed while the walkthrough is showing.
            override fun onBackPressed() {
                // Uses the same position arithmetic as presentNextComponent, but without the upper
                // clamp. Both branches are empty, so the step is looked up and nothing runs.
                val walkPos = preferenceManager.getInt("pref_shield_walkthrough_status", ShieldWalkthroughComponentType.numComponents())
                val currentComponent: ShieldWalkthroughComponentType =
                    ShieldWalkthroughComponentType.getByPosition(walkPos - 1)

                when (currentComponent) {
                    ShieldWalkthroughComponentType.ANTIVIRUS -> {

                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the window background and using MATCH_PARENT makes the dialog cover the whole
        // screen, so only the fragment's own background shows.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setBackgroundDrawable(null)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private var _binding: FragmentShieldWalkthroughBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShieldWalkthroughBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ShieldWalkthroughComponentType.values()
        // Starts from whatever position is stored, so a walkthrough left part way resumes at the
        // same step.
        presentNextComponent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad when the fragment goes away, so a later onStepFinished cannot come from
        // an ad this fragment still holds.
        interstitialManager?.destroyInterstitial()
        interstitialManager = null
    }

    /**
     * An unset preference gives numComponents(), say n, so walkPos is n - 1 and the highest
     * position is shown first. Each onStepFinished lowers the stored value, and once it reaches 0,
     * walkPos is -1 and the walkthrough ends. Stored values above n are clamped to position n - 1.
     */
    private fun presentNextComponent() {
        var walkPos = preferenceManager.getInt("pref_shield_walkthrough_status", ShieldWalkthroughComponentType.numComponents()) - 1
        if (walkPos >= ShieldWalkthroughComponentType.numComponents()) walkPos = ShieldWalkthroughComponentType.numComponents() - 1
        if (walkPos < 0) {
            // To finish, it refreshes the icon on the launcher workspace when a Launcher is found,
            // logs the event, closes this dialog and opens MainLauncher with the shield view
            // action.
            context?.let { Launcher.getLauncher(it)?.let { launcher -> AntiVirusScanMigration.notifyIcon(launcher.workspace) } }
            Utils.trackEvent("walkthrough_finished")
            dismissAllowingStateLoss()

            Intent(context, MainLauncher::class.java).apply {
                action = "com.applock.launcher.action.VIEW_SHIELD"
                startActivity(this)
            }
            return
        }

        // Transparent background up to and including the swipe-right step.
        if (walkPos <= ShieldWalkthroughComponentType.SWIPE_RIGHT.ordinal) {
            binding.flShieldWalkthrough.setBackgroundColor(Color.TRANSPARENT)
        }
        val currentComponent: ShieldWalkthroughComponentType =
            ShieldWalkthroughComponentType.getByPosition(walkPos)

        when (currentComponent) {
            // A default-launcher step is skipped by advancing at once when this app already is the
            // default launcher.
            ShieldWalkthroughComponentType.INTRO_DEFAULT -> {
                if (DefaultLauncher.isDefaultLauncher(LauncherApp.application)) {
                    onStepFinished()
                } else {
                   showFragment(ShieldIntroDefaultFragment.create(), "shield_intro_default_wt")
                }
            }
            ShieldWalkthroughComponentType.SWIPE_RIGHT -> {
                showFragment(WalkthroughRightSwipeDialog.newInstance(), "walkthrough_swipe_right_fragment")
            }

            ShieldWalkthroughComponentType.ANTIVIRUS -> {
                showFragment(
                        AntivirusQuickScanDialogFragment.create(
                                shieldPref.securityLevel,
                                Placement.WALKTHROUGH.location
                        ), "antivirus_scan_fragment"
                )
            }

            ShieldWalkthroughComponentType.APP_LOCK -> {
                showFragment(WalkthroughAppLockDialog.create(),"wt_app_lock")
            }

            ShieldWalkthroughComponentType.INTERSTITIAL -> {

                // The step advances from the ad callback whether the ad showed or failed to show,
                // and premium users move straight on.
                if (!isPremiumUser) {
                    interstitialManager?.showInterstitial(object : InterstitialMediationManager.InterstitialAdCallback{
                        override fun onAdShowed() {
                            onStepFinished()
                        }

                        override fun onAdFailedToShow() {
                            onStepFinished()
                        }
                    })
                }else{
                    onStepFinished()
                }
            }
            ShieldWalkthroughComponentType.SECONDARY_DEFAULT -> {
                if (DefaultLauncher.isDefaultLauncher(LauncherApp.application)) {
                    onStepFinished()
                } else {
                    showFragment(ShieldIntroDefaultFragment.create(), "shield_intro_default_wt")
                }
            }
        }
    }

    /**
     * Each step replaces the previous child in fl_shield_walkthrough with a fade. Returns the
     * commit id, or null when fragment is null.
     */
    private fun showFragment(fragment: Fragment?, tag: String): Int? {
        return fragment?.let {
            childFragmentManager.beginTransaction().setCustomAnimations(androidx.preference.R.anim.fragment_fade_enter, androidx.preference.R.anim.fragment_fade_exit)
                    .replace(R.id.fl_shield_walkthrough, it, tag)
                    .commitAllowingStateLoss()
        }
    }


    /**
     * Called by child steps. The stored count goes down by one before the next step is picked, so
     * a stored 3 becomes 2 and the next walkPos is 1.
     */
    override fun onStepFinished() {
        val pos = preferenceManager.getInt("pref_shield_walkthrough_status", ShieldWalkthroughComponentType.numComponents()) - 1
        preferenceManager.edit().putInt("pref_shield_walkthrough_status", pos).apply()
        presentNextComponent()
    }

    /**
     * The click callbacks swap in a detail screen without changing the stored position, so the
     * current step stays unfinished until onStepFinished runs.
     */
    override fun onWifiClicked() {
        showFragment(WifiScannerFragment.create(Placement.WALKTHROUGH.location), "wifi_scanner_fragment")
    }

    override fun onAppLockClicked() {
        showFragment(AppLockFragment.create(Placement.WALKTHROUGH.location), "app_lock_fragment")
    }


    override fun onPinCreateClicked() {
        showFragment(WalkthroughLockscreenDialog.create(), "walkthrough_lockscreen_dialog")
    }

    override fun onIapClicked() {
        showFragment(IapPromptFragmentAlpha.create(Placement.WALKTHROUGH.location), "iap_prompt_fragment_alpha")
    }
    companion object {
        /**
         * ShieldWalkthroughManager.continueWalkthrough shows the result under the tag
         * shield_walkthrough, and does so only when no fragment with that tag exists.
         */
        fun create(): ShieldWalkthroughFragment? = WeakReference(ShieldWalkthroughFragment()).get()
    }
}
