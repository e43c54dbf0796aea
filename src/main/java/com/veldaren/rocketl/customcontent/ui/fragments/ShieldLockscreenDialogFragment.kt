/*
 * Shows a full-screen dialog that asks the user either to create a 4-digit PIN or to unlock with
 * PIN or fingerprint before a locked app starts, and may show an interstitial ad on the way out to
 * non-premium users. onCreateView binds the layout, follows premium status, builds the ad objects
 * and calls initPasscode. initPasscode watches the view model for an existing pin key and places a
 * ShieldLockscreenFragment in setup or login mode. The app to launch comes from the tag of the
 * View given to setView. On success openApp either starts that app or shows an ad, and after a
 * displayed ad onResume does the launch. dismissAllowingStateLoss notifies the dismissed listener,
 * and onDismiss cancels pending ad reloads and destroys the ad.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.ItemInfo
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.SecuritySettingsActivity
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.databinding.FragmentShieldLockscreenBinding
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.lockscreen.newlockscreen.data.LockscreenConfiguration
import com.veldaren.rocketl.lockscreen.newlockscreen.data.LockscreenSecurityManager
import com.veldaren.rocketl.lockscreen.newlockscreen.data.interfaces.PinCodeHelperCallback
import com.veldaren.rocketl.lockscreen.newlockscreen.data.models.LockscreenResult
import com.veldaren.rocketl.lockscreen.newlockscreen.ui.viewmodels.ShieldLockscreenViewModel
import com.veldaren.rocketl.prefs.SharedPreferenceManager
import com.veldaren.rocketl.settings.SettingsMainActivity
import com.veldaren.rocketl.util.Utils

import java.util.concurrent.TimeUnit

import kotlin.math.pow

import timber.log.Timber

class ShieldLockscreenDialogFragment : DialogFragment(), MaxAdListener {

    /**
     * Its tag holds the ItemInfo (or AppInfo) of the app being unlocked; while it is null, openApp
     * does nothing and the locking app's name and icon are null. onDismiss clears it.
     */
    private var _view: View? = null
    /**
     * Set only through create. In onCodeCreated a true value sends control to
     * dismissAllowingStateLoss instead of openApp.
     */
    private var shouldOpenAppWhenClosed: Boolean = false
    private var _binding: FragmentShieldLockscreenBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var shieldPref: ShieldPreferenceManager
    private lateinit var mainPref: SharedPreferenceManager
    private lateinit var premiumStatusViewModel: PremiumStatusViewModel
    /**
     * Starts the target app; when it is null, the safe-call launches are skipped but the dialog is
     * still dismissed.
     */
    private var launcher: Launcher? = null

    private val lockscreenViewModel: ShieldLockscreenViewModel by viewModels()
    private var onDismissedListener: OnLockscreenDismissedListener? = null
    private lateinit var applovinInterstitialAd: MaxInterstitialAd
    /**
     * onAdDisplayed sets this to true, and onResume then launches the target app.
     */
    private var appLovinResumeFromInterstitial = false
    /**
     * Starts false and is updated by the premium LiveData observer; openApp reads it to skip ads.
     */
    private var isPremiumUser = false
    /**
     * Kept as a Double so it can feed pow directly; onAdLoaded resets it to 0 and each load
     * failure increments it.
     */
    private var applovinRetryAttempt = 0.0
    /**
     * Runs the delayed ad reloads on the main thread; onDismiss removes all of its pending
     * callbacks.
     */
    private val applovinRetryHandler = Handler(Looper.getMainLooper())

    fun setOnDismissedListener(listener: OnLockscreenDismissedListener) {
        onDismissedListener = listener
    }

    companion object {
        /**
         * The flag lives in a plain field, not in the fragment arguments, so an instance recreated
         * by the system starts with false.
         */
        fun create(shouldOpenAppWhenClosed: Boolean): ShieldLockscreenDialogFragment {
            val shieldLockscreenDialog = ShieldLockscreenDialogFragment()
            shieldLockscreenDialog.shouldOpenAppWhenClosed = shouldOpenAppWhenClosed
            return shieldLockscreenDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from the security settings screen, the stored pin is deleted at once so the user
        // goes through code creation.
        if (context is SecuritySettingsActivity) {
            resetPasscode()
        }
    }
    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart because the dialog window exists by then; the transparent
        // background lets the fragment layout draw the whole screen.
        dialog?.let {
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must run before the dialog gets content, which is why it is applied
            // to the freshly created dialog.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shield_lockscreen,
            container,
            false
        )
        // Lets binding expressions in the layout observe LiveData for as long as this fragment
        // lives.
        binding.lifecycleOwner = this
        shieldPref = ShieldPreferenceManager.getInstance(requireContext())
        mainPref = SharedPreferenceManager.getInstance(requireContext())
        val iapManager = LauncherApp.iapManager
        val repository = iapManager.trivialDriveRepository
        val factory = PremiumStatusViewModel.PremiumStatusViewModelFactory(
            repository,
            requireActivity().applicationContext
        )
        premiumStatusViewModel = ViewModelProvider(
            this,
            factory
        ).get(PremiumStatusViewModel::class.java)
        // Each emission updates both the in-memory flag and the stored premium preference.
        premiumStatusViewModel.isPremiumLiveData().observe(viewLifecycleOwner, {
            isPremiumUser = it
            mainPref.setPremium(it)
        })

        launcher = Launcher.getLauncher(context)

        // The cast throws if the host context is not an Activity.
        interstitialManager = NativeInterstitialManager(context as Activity,Placement.LOCKED_APP)

        initPasscode()
        // The ad is created, and maybe preloaded, only while isPremiumUser is false at this point.
        if(!isPremiumUser) {
            createInterstitialAd()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _view = null
        // Pending retries are removed before destroy, so a queued loadAd cannot run against a
        // destroyed ad.
        applovinRetryHandler.removeCallbacksAndMessages(null)
        if (::applovinInterstitialAd.isInitialized) {
            applovinInterstitialAd.setListener(null)
            applovinInterstitialAd.setRevenueListener(null)
            applovinInterstitialAd.destroy()
        }
    }

    private var interstitialManager: NativeInterstitialManager? = null

    /**
     * Both success callbacks log the same event and differ only in the method label. Hosted by the
     * Launcher they go on to openApp, and elsewhere they only dismiss. The failure callbacks only
     * track and toast, so the lockscreen stays up for another try.
     */
    private val loginListener = object : ShieldLockscreenFragment.OnShieldLockscreenLoginListener {
        override fun onCodeInputSuccessful() {
            Timber.d("onCodeInputSuccessful")
            // context!! throws if the fragment is already detached when the callback arrives.
            FirebaseAnalytics.getInstance(context!!).logEvent("lockscreen_login_successful", null)
            Utils.trackEvent(
                "lockscreen_login_successful",
                Placement.LOCKED_APP.location,
                mapOf(
                    Pair("AppName", getLockingApp()),
                    Pair("LockscreenMethod", "pin"),
                    Pair("LockscreenBackgroundColor", shieldPref.lockscreenBackgroundColor.toString()),
                ),
                false
            )
            Toast.makeText(context, "Code successful", Toast.LENGTH_SHORT).show()
            if (context is Launcher) {
                openApp()
            } else {
                dismissAllowingStateLoss()
            }
        }

        override fun onFingerprintSuccessful() {
            Timber.d("onFingerprintSuccessful")
            FirebaseAnalytics.getInstance(context!!).logEvent("lockscreen_login_successful", null)
            Utils.trackEvent(
                "lockscreen_login_successful",
                Placement.LOCKED_APP.location,
                mapOf(
                    Pair("AppName", getLockingApp()),
                    Pair("LockscreenMethod", "fingerprint"),
                    Pair("LockscreenBackgroundColor", shieldPref.lockscreenBackgroundColor.toString()),
                ),
                false
            )
            Toast.makeText(context, "Fingerprint successful", Toast.LENGTH_SHORT).show()
            if (context is Launcher) {
                openApp()
            } else {
                dismissAllowingStateLoss()
            }
        }

        override fun onPinLoginFailed() {
            Utils.trackEvent(
                "lockscreen_login_failed",
                Placement.LOCKED_APP.location,
                mapOf(
                    Pair("AppName", getLockingApp()),
                    Pair("LockscreenMethod", "pin"),
                    Pair("LockscreenBackgroundColor", shieldPref.lockscreenBackgroundColor.toString()),
                ),
                false
            )
            Toast.makeText(context, "Wrong pin", Toast.LENGTH_SHORT).show()
        }

        override fun onFingerprintLoginFailed() {
            Utils.trackEvent(
                "lockscreen_login_failed",
                Placement.LOCKED_APP.location,
                mapOf(
                    Pair("AppName", getLockingApp()),
                    Pair("LockscreenMethod", "fingerprint"),
                    Pair("LockscreenBackgroundColor", shieldPref.lockscreenBackgroundColor.toString()),
                ),
                false
            )
            Toast.makeText(context, "Fingerprint failed", Toast.LENGTH_SHORT).show()
        }
    }
    private val codeCreateListener = object : ShieldLockscreenFragment.OnShieldLockscreenCodeCreateListener {
        override fun onNewCodeValidationFailed() {
            Toast.makeText(context, "Password does not match, try again", Toast.LENGTH_SHORT)
                .show()
        }

        // The encoded code is saved in shieldPref, and showLockScreenFragment later passes that
        // saved value to the login fragment.
        override fun onCodeCreated(encodedCode: String) {
            Utils.trackEvent(
                "lockscreen_code_created",
                Placement.LOCKED_APP.location, mapOf(
                    Pair(
                        "LockscreenBackgroundColor",
                        shieldPref.lockscreenBackgroundColor.toString()
                    )
                )
            )
            Toast.makeText(context, "Code created", Toast.LENGTH_SHORT).show()

            shieldPref.shieldPasscode = encodedCode
            // Opens the app only when hosted by the Launcher and shouldOpenAppWhenClosed is false;
            // every other case just dismisses.
            if (context is Launcher && !shouldOpenAppWhenClosed) {
                openApp()
            } else {
                dismissAllowingStateLoss()
            }
        }

        override fun onViewSkiped() {}
    }

    private fun initPasscode() {
        // Null emissions and emissions with an error stop here. A result of true shows login mode
        // and false shows setup, and each later emission rebuilds and replaces the child fragment.
        lockscreenViewModel.isPinCodeEncryptionKeyExist().observe(viewLifecycleOwner, { pinCodeExist ->
            if (pinCodeExist == null) {
                return@observe
            }
            if (pinCodeExist.error != null) {
                Toast.makeText(context, "Can not get pin code info", Toast.LENGTH_SHORT).show()
                return@observe
            }
            pinCodeExist.result?.let {
                showLockScreenFragment(it)
            }
        })
    }

    private fun showLockScreenFragment(hasEncodedPin: Boolean) {
        // Title, app icon and app name depend on the current tag. Codes are 4 digits and must be
        // entered twice when created.
        val builder = LockscreenConfiguration.Builder()
        builder
            .setTitle(if (hasEncodedPin) "Unlock with pin code or fingerprint" else "Create a PIN code to unlock your apps")
            .setNewCodeValidationTitle("Confirm your 4-digit PIN code to protect your phone")
            .setCodeLength(4)
            .setLeftButton("<-")
            .setNewCodeValidation(true)
            .setUseFingerprint(true)
            // App image used for fingerprint prompt
            .setAppIcon(getLockingAppIcon())
            // Fingerprint authentication dialog title
            .setAppName(getLockingApp())


        // Created before the mode is chosen; building the mode value also sends the shown event
        // for that mode.
        val lockscreenFragment = ShieldLockscreenFragment.create(Placement.LOCKED_APP.location)

        // 1 = login with an existing code, 0 = create a new code
        builder.setMode(
            if (hasEncodedPin) {
                Utils.trackEvent("lockscreen_login_shown", Placement.LOCKED_APP.location)
                1
            } else {
                Utils.trackEvent("lockscreen_setup_shown", Placement.LOCKED_APP.location)
                0
            }
        )
        // The login listener is attached only in login mode, while the code-create listener is
        // attached in both modes.
        if (hasEncodedPin) {
            // If the key exists but shieldPasscode is null, no encoded pin is handed to the login
            // fragment.
            shieldPref.shieldPasscode?.let { encodedPin -> lockscreenFragment.setEncodedPinCode(encodedPin) }
            lockscreenFragment.setLoginListener(loginListener)
        }
        val configuration = builder.build()

        lockscreenFragment.setConfiguration(configuration, shieldPref.lockscreenBackgroundColor)

        lockscreenFragment.setCodeCreateListener(codeCreateListener)

        // replace leaves only one lockscreen fragment in the container on repeated calls. Allowing
        // state loss avoids an exception when the commit happens after the state was saved.
        childFragmentManager.beginTransaction().replace(R.id.lockscreen_container, lockscreenFragment).commitAllowingStateLoss()
    }

    /**
     * Example: a non-dialer app, an interstitial due and a non-premium user with the ad ready
     * leads to showAd, and the launch waits for onResume after onAdDisplayed. If the ad is not
     * ready, interstitialManager.show() runs and nothing here launches the app. Every other case
     * launches at once, records the unlock time and dismisses. A tag without an intent does
     * nothing.
     */
    fun openApp() {
        val info = _view?.tag as? ItemInfo
        val intent: Intent? = info?.intent
        val settingsIntent = Intent(context, SettingsMainActivity::class.java)

        intent?.let {
            val packageName = info?.intent?.component?.packageName

            // Finding the default dialer needs API 23, so on older devices no app counts as the
            // dialer here.
            val isDialer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isDialerApp(packageName)
            } else {
                false
            }

            if (!isDialer && interstitialManager?.shouldShowInterstitial() == true && !isPremiumUser) {
                if (applovinInterstitialAd.isReady) {
                    context?.let {
                        val customData = AppLovinUtils.getCustomData(it)
                        val customDataUrlFormat = AppLovinUtils.mapToUrlFormat(customData)
                        applovinInterstitialAd.showAd(Placement.LOCKED_APP.location,customDataUrlFormat)
                    } ?: return
                } else {
                    // Returns quietly if there is no interstitial manager.
                    interstitialManager?.show() ?: return
                }
            } else {
                // An item titled exactly "Settings" opens SettingsMainActivity in place of its own
                // intent.
                val intentToStart = if (info?.title?.equals("Settings") == true) settingsIntent else intent
                launcher?.startActivitySafely(_view, intentToStart, info)
                updateUnlockTimestamp(info?.intent?.component?.packageName)
                dismissAllowingStateLoss()
            }
        }
    }

    fun setView(view: View) {
        _view = view
    }

    /**
     * Null package names are skipped; the timestamp is epoch milliseconds.
     */
    fun updateUnlockTimestamp(packageName: String?) {
        if (packageName != null) {
            lockscreenViewModel.setLastTimeUnlocked(System.currentTimeMillis(), packageName) {
                Timber.d("Updated timestamp for last time unlocked")
            }
        }
    }

    fun getLockingApp(): String? {
        val info = _view?.tag as? ItemInfo
        return info?.title?.toString()
    }

    fun getLockingAppIcon(): Bitmap? {
        // The cast is narrower than in getLockingApp, so tags that are ItemInfo but not AppInfo
        // yield no icon.
        val info = _view?.tag as? AppInfo
        return info?.iconBitmap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled. Launch errors are logged, and the dialog is dismissed
        // either way.
        if (requestCode == 5271) {
            try {
                val settingsIntent = Intent(context, SettingsMainActivity::class.java)
                val info = _view?.tag as? ItemInfo
                val intent: Intent? = info?.intent

                val intentToStart = if (info?.title?.equals("Settings") == true) settingsIntent else intent
                launcher?.startActivitySafely(_view, intentToStart, info)
                // The package comes from AppInfo.componentName here, so tags that are not AppInfo
                // record no unlock time.
                updateUnlockTimestamp((_view?.tag as? AppInfo)?.componentName?.packageName)
            } catch (e: Exception) {
                Timber.e(e)
            }

            dismissAllowingStateLoss()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isDialerApp(packageName: String?): Boolean {
        val telecomManager = context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

        // A missing default dialer is compared as an empty string, so it matches no package.
        return (telecomManager.defaultDialerPackage ?: "") == packageName
    }

    /**
     * Deletes the stored pin key and, in the callback, clears shieldPasscode and reruns
     * initPasscode so the view model reports no key and setup is shown. The callback ignores the
     * result value. Exceptions thrown while starting the delete are logged to Crashlytics and not
     * rethrown.
     */
    fun resetPasscode() {
        Toast.makeText(
            context,
            "Please create a new password", Toast.LENGTH_SHORT
        ).show()
        try {
            LockscreenSecurityManager.getInstance().pinCodeHelper.delete(
                object : PinCodeHelperCallback<Boolean> {
                    override fun onResult(result: LockscreenResult<Boolean>) {
                        shieldPref.shieldPasscode = null
                        initPasscode()
                    }
                }
            )
        } catch (exception: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(" Error in showLockScreenFragment - " + exception.message)
        }
    }

    override fun onResume() {
        super.onResume()

        // Set after an interstitial was displayed, so returning to the host after the ad launches
        // the target app and closes the dialog.
        if (appLovinResumeFromInterstitial) {
            val info = _view?.tag as? ItemInfo
            val intent: Intent? = info?.intent
            val settingsIntent = Intent(context, SettingsMainActivity::class.java)

            intent?.let {
                val packageName = info?.intent?.component?.packageName

                    val intentToStart = if (info?.title?.equals("Settings") == true) settingsIntent else intent
                    launcher?.startActivitySafely(_view, intentToStart, info)
                    updateUnlockTimestamp(packageName)
                    dismissAllowingStateLoss()
            }
        }
    }

    interface OnLockscreenDismissedListener {
        fun onLockscreenDismissed()
    }

    /**
     * Overridden so every dismissal through this method, whether after success, an ad or an
     * activity result, also notifies the dismissed listener.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        onDismissedListener?.onLockscreenDismissed()
    }

    /**
     * Binds the ad to the host activity with this fragment as its listener, and reports paid
     * revenue through a revenue listener. It preloads only when the tag yields a package name that
     * is not the dialer and an interstitial is due. It runs from onCreateView, so setView must
     * come earlier for a preload to happen.
     */
    private fun createInterstitialAd() {
        context?.let {
            applovinInterstitialAd = MaxInterstitialAd(
                AppLovinUtils.getInterstitialAppLovinAdId(it, Placement.LOCKED_APP),
                activity
            )
            applovinInterstitialAd.setListener(this)

            applovinInterstitialAd.setRevenueListener { ad ->
                if (ad != null) {
                    context?.let { context ->
                        val map = AppLovinUtils.onRevenuePaidEventData(context, ad)
                        Utils.trackEvent(
                            eventName = "applovin_revenue_paid",
                            location = Placement.LOCKED_APP.location,
                            map
                        )
                    }
                }
            }

            val info = _view?.tag as? ItemInfo
            val packageName = info?.intent?.component?.packageName

            if (packageName != null) {
                if (!isDialerApp(packageName) && interstitialManager?.shouldShowInterstitial() == true)
                applovinInterstitialAd.loadAd()
            }
        }
    }

    /**
     * A successful load resets the backoff, so the next failure waits 2 seconds again.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        context?.let {
            val map = AppLovinUtils.interstitialNonErrorEventData(it, maxAd)
            Utils.trackEvent(
                AppLovinUtils.interstitialAppLovinLoadedEventByNetworkName(maxAd?.networkName),
                Placement.LOCKED_APP.location, map)
        }

        // Reset retry attempt
        applovinRetryAttempt = 0.0
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        if (adUnitId != null && error != null) {
            context?.let {
                val map = AppLovinUtils.interstitialErrorEventData(it, adUnitId, error, Placement.LOCKED_APP)
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinFailedToLoadEventByNetworkName(
                        error.waterfall?.loadedAd?.networkName
                    ),
                    Placement.LOCKED_APP.location, map
                )
            }
        }

        // Example: the first failure gives 2^1 = 2 s, the third 2^3 = 8 s and the sixth 2^6 = 64
        // s; from the seventh on, min keeps the exponent at 6, so every later wait is 64 s.
        applovinRetryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(Math.min(6.0, applovinRetryAttempt)).toLong())

        // The reload runs on the main thread and is cancelled when the dialog is dismissed.
        applovinRetryHandler.postDelayed({ applovinInterstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        if (ad != null && error != null) {
            context?.let {
                val map = AppLovinUtils.interstitialErrorEventData(it, ad.adUnitId, error, Placement.LOCKED_APP)
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinFailedToDisplayEventByNetworkName(ad.networkName),
                    Placement.LOCKED_APP.location, map
                )
            }
        }
        // The ad is reloaded for a later unlock, and the target launches right away so a failed ad
        // does not block the user.
        applovinInterstitialAd.loadAd()
        val info = _view?.tag as? ItemInfo
        info?.intent?.let { intent ->
            val settingsIntent = Intent(context, SettingsMainActivity::class.java)
            val intentToStart = if (info.title?.equals("Settings") == true) settingsIntent else intent
            launcher?.startActivitySafely(_view, intentToStart, info)
            updateUnlockTimestamp(intent.component?.packageName)
            dismissAllowingStateLoss()
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        // The launch is deferred to onResume, which runs when the host comes back to the
        // foreground after the ad.
        appLovinResumeFromInterstitial = true
        // Tells the manager an ad was shown, for its own decisions about when the next
        // interstitial is due.
        interstitialManager?.appLovinAdShown(Placement.LOCKED_APP.location)

        context?.let {
            val map = AppLovinUtils.interstitialNonErrorEventData(it, maxAd)
            Utils.trackEvent(
                AppLovinUtils.interstitialAdDisplayedByNetworkName(maxAd?.networkName),
                Placement.LOCKED_APP.location, map
            )
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        context?.let {
            val map = AppLovinUtils.interstitialNonErrorEventData(it, maxAd)
            Utils.trackEvent(
                AppLovinUtils.interstitialAppLovinClickedEventByNetworkName(maxAd?.networkName, it),
                Placement.LOCKED_APP.location, map
            )
        }
    }

    /**
     * Only tracks the event; launching after the ad is left to onResume.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        context?.let {
            val map = AppLovinUtils.interstitialNonErrorEventData(it, maxAd)
            Utils.trackEvent(
                AppLovinUtils.interstitialAppLovinAdHiddenEventByNetworkName(maxAd?.networkName),
                Placement.LOCKED_APP.location, map
            )
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
