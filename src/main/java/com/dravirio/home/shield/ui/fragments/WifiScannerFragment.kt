/*
 * Runs the full-screen Wi-Fi scan dialog, which the user cannot cancel: it shows the current SSID,
 * the trust banner, status cards and scan results, and starts a scan at once when opened with the
 * control-center placement. onAttach must run before anything else because it sets up the shared
 * ShieldPreferences singleton and the event logger, and later callbacks read both. onViewCreated
 * wires the view models, the work and purchase observers, the click listeners and a connectivity
 * receiver. onDestroyView tears these down again, together with the two coroutine scopes and the
 * binding. startScan launches the scan coroutine only while fine location is granted and otherwise
 * shows a consent dialog. Permission results update a stored denial count and analytics.
 */
package com.dravirio.home.shield.ui.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WifiConnectedDeviceAdapter
import app.security.WifiConnectedDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ads.interstitial.InterstitialAdController
import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import ads.interstitial.ShieldPreferences
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import com.quarevel.adp.nativead.AdpNativeManager
import com.quarevel.adp.nativead.AdpNativeUnit
import com.dravirio.home.AppStyleIds
import com.dravirio.home.BillingRepository
import com.dravirio.home.ConsentResultListener
import com.dravirio.home.DrawableResources
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import prefs.PreferenceUtils
import com.dravirio.home.shield.ui.activities.WifiScanActivity
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.windowalert.OverlayManager
import app.databinding.FragmentWifiScannerBinding
import app.home.flows.WifiScanViewModel
import app.handlers.CallbackHolder
import com.facebook.appevents.AppEventsLogger
import app.brarono.BraroNoViewModel
import app.brarono.KeywordViewModelFactory
import app.launcher.setup.LauncherDefaults
import iap.DelegatingObserver
import app.ads.AdPlacement2
import app.walkthrough.adapter.AppServiceProvider
import timber.log.Timber
import androidx.work.WorkManager

/**
 * A DismissCallback as well as a walkthrough dialog, so other components can call onDismiss2 to
 * refresh the trust banner.
 */
class WifiScannerFragment : ShieldWalkthroughComponentDialogFragment(), DismissCallback {

    /**
     * Fragment-scoped; onPause and onDismiss cancel its scanJob, and onPermissionResult calls
     * restartCollection once location is granted.
     */
    private val wifiScanViewModel: WifiScanViewModel by viewModels(factoryProducer = { AppServiceProvider(7)() as ViewModelProvider.Factory })
    /**
     * The app-wide WorkManager, fetched on first use; onViewCreated observes the work tagged
     * wifi_push_tag and clearScanNotificationAndClose cancels it.
     */
    private val trustedNetworkViewModel: WorkManager by lazy { WorkManager.getInstance(LauncherApp.application) }

    /**
     * Null before onCreateView and after onDestroyView, so every later use goes through a safe
     * call.
     */
    var binding: FragmentWifiScannerBinding? = null

    /**
     * Registered on the host activity in onViewCreated and unregistered, then nulled, in
     * onDestroyView.
     */
    var connectivityReceiver: com.facebook.internal.ConnectivityAndTapReceiver? = null
    /**
     * onPause and onDismiss cancel the view model's scanJob only while this is true, then reset it
     * to false.
     */
    var scanJobStarted = false
    /**
     * Taken from the "placement" argument in onCreate and empty when absent; it decides how
     * closeScreen leaves, whether the scan starts on its own, the walkthrough checks and the
     * analytics tags.
     */
    var placement: String = ""
    /**
     * Last value read by updateSsid; empty when the Wi-Fi manager or connection info is missing.
     */
    var ssid: String = ""
    var scanId: String = ""
    var pendingPlacement: String = ""
    lateinit var shieldPref: ShieldPreferences
    var braroNoViewModel: BraroNoViewModel? = null
    var lastScanTime: Long = -1L
    /**
     * Mixed list whose WifiConnectedDevice entries setupViewModel lists; while it is null,
     * setupViewModel leaves the card unchanged.
     */
    var scanStates: ArrayList<Any>? = null
    /** The finished scan's device state; made with the view. */
    var app_viewModel: WifiDeviceViewModel? = null
    val deviceManager = DeviceManager()
    val adManager = AdpNativeManager("https://adprovider.example")
    /**
     * onViewCreated requests the native result ad only while this is false.
     */
    var resultAdShown: Boolean = false
    var isPremium = false
    var nativeAdUnitId: String = ""
    var braroNoUnitId: String = ""
    /**
     * Set in onAttach; reading it before then throws, as it is lateinit.
     */
    lateinit var tracker: AppEventsLogger

    /**
     * Both ad helpers are released and set to null by releaseScanResources; showNativeResultAd
     * creates nativeAdHelper when it is null and reuses it otherwise.
     */
    var interstitialAdHelper: InterstitialAdController? = null
    var nativeAdUnit: AdpNativeUnit? = null

    var nativeAdHelper: NativeAdManager? = null

    /**
     * showScanState maps each state to one status line; EMPTY clears the text.
     */
    enum class ScanState {
        NO_PERMISSION,
        NO_NETWORK,
        PREVIEW,
        SCANNING,
        SCAN_COMPLETE_THREATS,
        SCAN_COMPLETE_NO_THREATS,
        EMPTY,
    }

    fun getViewModel(): WifiScanViewModel {
        return wifiScanViewModel
    }

    /**
     * Must be registered while the fragment is being constructed, as registerForActivityResult
     * requires; it launches an Intent, and the result goes to the handler built with code 0.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent, Any>, WifiScannerPermissionResultHandler(this, 0)
    )

    /**
     * Asks for an array of permissions at once, and the handler built with code 1 receives the
     * result.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions() as ActivityResultContract<Array<String>, Any>, WifiScannerPermissionResultHandler(this, 1)
    )

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. onDestroyView cancels
     * both scopes, and after that any launch in them is cancelled at once.
     */
    val ioScope = CoroutineScope(
        Dispatchers.IO.plus(SupervisorJob())
    )

    val uiScope = CoroutineScope(
        Dispatchers.Main.plus(SupervisorJob())
    )

    /**
     * The double-checked lock creates the shared ShieldPreferences only once, even if several
     * threads arrive together. shieldPref and tracker are lateinit, so any use before this point
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        tracker = AppEventsLogger.newLogger(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with onCreateDialog, this stops back presses and outside touches from
        // dismissing the dialog.
        isCancelable = false

        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A null from inflate becomes an IllegalArgumentException, so the non-null assertion on
        // the next line cannot fail.
        binding = ((DataBindingUtil.inflate<FragmentWifiScannerBinding>(inflater, LayoutIds.fragment_wifi_scanner, container, false)
            ?: throw IllegalArgumentException("Required value was null.")))
        return binding!!.root
    }

    /**
     * Skips the super call and only asserts via requireDialog that a dialog exists; requireDialog
     * throws IllegalStateException when there is none.
     */
    override fun onCancel(dialog: DialogInterface) {
        requireDialog()
    }

    override fun getTheme(): Int {
        return AppStyleIds.BlueBarLauncherTheme
    }

    /**
     * Runs on every return to the screen, so the views follow changes made elsewhere. The trust
     * banner shows only while no trusted network is stored. The overlay animation shows only while
     * drawing over apps is not allowed, and an impression event is logged when it does. The
     * default card shows only while refreshShieldDefaultState returns false, and the setup button
     * only until setup is complete.
     */
    public override fun onResume() {
        super.onResume()

        val isTrusted = shieldPref.getTrustedNetwork()
        if (isTrusted == null) {
            setTrustBannerVisible(true)
        } else {
            setTrustBannerVisible(false)
        }

        if (Settings.canDrawOverlays(LauncherApp.instance)) {
            binding?.animation?.root?.visibility = View.GONE
        } else {
            AnalyticsUtils.trackEventWithOptions(
                "draw_over_app_impression",
                AdPlacement2.SHIELD_WIFI_SCAN_VIEW.location,
                12, null
            )
            binding?.animation?.root?.visibility = View.VISIBLE
            binding?.animation?.animationView?.playAnimation()
        }

        updateSsid()
        binding?.defaultCard?.cardView?.visibility =
            if (LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance)) View.GONE else View.VISIBLE

        if (shieldPref.isSetupComplete()) {
            binding?.abstractButton?.root?.visibility = View.GONE
        } else {
            binding?.abstractButton?.root?.visibility = View.VISIBLE
        }
    }

    /**
     * A missing WifiManager or connection info gives an empty SSID. A value matching "unknown
     * ssid", with or without angle brackets, in any letter case is shown as "Unknown".
     */
    fun updateSsid() {
        val wm = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        ssid = wm?.connectionInfo?.ssid ?: ""
        // Example: "<unknown ssid>" loses its brackets, matches, and shows as Unknown. A real
        // network name is shown unchanged, with any double quotes WifiManager wraps it in.
        binding?.appLockCard?.tvSsidActual?.setText(if (ssid.removeSurrounding("<", ">").equals("unknown ssid", true)) "Unknown" else ssid)
    }

    /**
     * Alpha rises to 1 over 600 ms, and VISIBLE is set only in onAnimationEnd. A view that starts
     * GONE therefore appears at the end, fully opaque, without a visible fade.
     */
    fun fadeInTrustNetworkText() {
        binding?.appLockCard?.tvTrustNetwork?.apply {
            animate().alpha(1f).setDuration(600L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * These fades share the view's single ViewPropertyAnimator. setListener replaces the earlier
     * listener, so the end action that runs belongs to the fade started last.
     */
    fun fadeOutTrustNetworkText() {
        binding?.appLockCard?.tvTrustNetwork?.apply {
            animate().alpha(0f).setDuration(150L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.GONE
                }
            })
        }
    }

    fun fadeInScanButton() {
        binding?.appLockCard?.mbWifiScan?.apply {
            animate().alpha(1f).setDuration(600L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.VISIBLE
                }
            })
        }
    }

    fun fadeOutScanButton() {
        binding?.appLockCard?.mbWifiScan?.apply {
            animate().alpha(0f).setDuration(150L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.GONE
                }
            })
        }
    }

    /**
     * Ends INVISIBLE rather than GONE, so the button keeps its layout space and the views around
     * it do not shift.
     */
    fun fadeOutSettingsButton() {
        binding?.appLockCard?.mbWifiSettings?.apply {
            animate().alpha(0f).setDuration(150L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.INVISIBLE
                }
            })
        }
    }

    /**
     * The transparent background and full-screen size are applied here because the dialog window
     * exists by onStart.
     */
    public override fun onStart() {
        super.onStart()
        Timber.a("onStart()")
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view updater runs on the IO scope, so onDestroyView stops it when it cancels that
        // scope.
        ioScope.launch { WifiScanViewUpdater(this@WifiScannerFragment).invoke(this) }
        app_viewModel = ViewModelProvider(this)[WifiDeviceViewModel::class.java]

        // The native result ad is skipped in the walkthrough placement, after it has been shown
        // once, and when the fragment is no longer added.
        if (!resultAdShown && !isWalkthroughPlacement() && !isWalkthroughPlacement()) {
            if (isAdded) showNativeResultAd()
        }

        // The premium view model is backed by the billing repository that the app's billing
        // manager wraps; the cast throws ClassCastException if the manager wraps another type.
        val pm = (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository
        val premiumFactory = ViewModelFactory(pm, 1)
        val premiumProvider = ViewModelProvider(viewModelStore, premiumFactory, defaultViewModelCreationExtras)
        val premiumClass = PremiumViewModel::class
        val premiumName = premiumClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key that ViewModelProvider uses for a class by default
        val pvm = premiumProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + premiumName, premiumClass.java)
        // Changes to pendingState reach WifiScannerCallbacks with code 1, and only while the view
        // lifecycle is active.
        pvm.pendingState.observe(viewLifecycleOwner, DelegatingObserver(7, WifiScannerCallbacks(this@WifiScannerFragment, 1)))

        val keywordFactory = KeywordViewModelFactory(requireContext())
        val keywordProvider = ViewModelProvider(viewModelStore, keywordFactory, defaultViewModelCreationExtras)
        val keywordClass = BraroNoViewModel::class
        val keywordName = keywordClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Made the same way as the premium view model, through its own factory and the default
        // key.
        braroNoViewModel = keywordProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + keywordName, keywordClass.java)

        // Runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectKeywordBlocks() }

        // Changes to the work tagged wifi_push_tag go to WifiScannerCallbacks with code 2.
        trustedNetworkViewModel.getWorkInfosByTagLiveData("wifi_push_tag").observe(viewLifecycleOwner, DelegatingObserver(7, WifiScannerCallbacks(this@WifiScannerFragment, 2)))

        // Each listener gets this fragment and a number that picks its action, and the ignore
        // listeners also get the binding. Moving or adding a button means keeping these numbers in
        // step with WifiScannerClickListener and WifiIgnoreClickListener.
        binding?.apply {
            appLockCard.llViewAll.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 12))
            abstractButton.button.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 5))
            pinButton.button.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 6))
            appLockCard.mbWifiScan.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 7))
            ivClose.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 8))
            appLockCard.mbWifiSettings.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 9))
            pinCard.pinResolveButton.setOnClickListener(
                WifiScannerClickListener(
                    this@WifiScannerFragment,
                    10
                )
            )
            pinCard.pinIgnoreButton.setOnClickListener(WifiIgnoreClickListener(this@WifiScannerFragment, this, 1))
            actionButtons.secondaryButton.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 14))
            actionButtons.primaryButton.setOnClickListener(WifiIgnoreClickListener(this@WifiScannerFragment, this, 0))
            appLockBase.appLockResolveBtn.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 13))
            appLockBase.appLockIgnoreBtn.setOnClickListener(WifiIgnoreClickListener(this@WifiScannerFragment, this, 3))
            defaultCard.resolveButton.setOnClickListener(
                WifiScannerClickListener(
                    this@WifiScannerFragment,
                    11
                )
            )
            defaultCard.ignoreButton.setOnClickListener(WifiIgnoreClickListener(this@WifiScannerFragment, this, 2))
            appLockCard.ivWifiAuth.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 0))
            appLockCard.ivArpSpoof.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 1))
            appLockCard.ivSslStrip.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 2))
            appLockCard.ivSslSplit.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 3))
            appLockCard.ivDnsSpoof.setOnClickListener(WifiScannerClickListener(this@WifiScannerFragment, 4))
        }

        // Connectivity broadcasts are passed to WifiStateListener; onDestroyView unregisters this
        // receiver.
        connectivityReceiver = com.facebook.internal.ConnectivityAndTapReceiver(11, WifiStateListener(this), false)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // From API 33 the export flag is passed, and RECEIVER_NOT_EXPORTED stops other apps from
        // sending to this receiver while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(connectivityReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag") activity?.registerReceiver(connectivityReceiver, intentFilter)
        }

        // On Wi-Fi the scan frame shows; otherwise showNoWifiState swaps in the no-Wi-Fi frame.
        if (isWifiConnected()) {
            binding?.firstFrame?.visibility = View.VISIBLE
            binding?.secondFrame?.visibility = View.GONE
        } else {
            showNoWifiState()
        }

        viewLifecycleOwner.lifecycleScope.launch { launchAndLockApps() }

        // When opened from the control center, the scan starts without waiting for a tap.
        if (placement == AdPlacement2.SHIELD_CONTROL_CENTER_VIEW.location) {
            startScan()
        }
    }

    public override fun onPause() {
        super.onPause()
        // The scan is cancelled only when the fragment is leaving for good, that is, when it is
        // being removed or its activity is finishing. A plain pause leaves the scan running. The
        // isAdded check keeps the fragment-scoped view model from being read once the fragment is
        // detached.
        if (isRemoving || activity?.isFinishing == true) {
            if (scanJobStarted) {
                if (isAdded) {
                    val vm = getViewModel()
                    vm.scanJob?.cancel()
                    vm.scanJob = null
                }
                scanJobStarted = false
            }
        }
    }

    /** Lists the finished scan's devices (scanStates) on the details card; "View all" opens them all. */
    fun setupViewModel() {
        uiScope.launch {
            // Only entries of type WifiConnectedDevice are listed; other types in the list are
            // dropped.
            val devices = scanStates?.filterIsInstance<WifiConnectedDevice>() ?: return@launch
            binding?.appLockCard?.apply {
                rvDevices.layoutManager = LinearLayoutManager(rvDevices.context)
                rvDevices.adapter = WifiConnectedDeviceAdapter(devices, 0)
                llViewAll.visibility = View.VISIBLE
            }
        }
    }

    fun isAdFree(): Boolean = isPremium

    /** With the ad-free plan the scan screen drops its ads. */
    fun hideAds() = releaseScanResources()

    /**
     * Both helpers are null afterwards, so a second call does nothing; a later showNativeResultAd
     * builds a fresh native helper.
     */
    fun releaseScanResources() {
        interstitialAdHelper?.reset()
        interstitialAdHelper = null

        nativeAdHelper?.destroy()
        nativeAdHelper = null
    }

    /**
     * Order matters here. The scopes are cancelled first, so no pending coroutine touches the
     * binding. Then the ads are released and the receiver is unregistered; an
     * IllegalArgumentException from unregistering is only logged. Last, the animation cache is
     * cleared, the card animations are cancelled, and the binding is unbound and nulled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ioScope.cancel()
        uiScope.cancel()

        releaseScanResources()

        try {
            activity?.unregisterReceiver(connectivityReceiver)
        } catch (exception: IllegalArgumentException) {
            Timber.j(exception, "Wifi connectivity receiver was already unregistered")
        }
        connectivityReceiver = null
        binding?.let {
            com.airbnb.lottie.LottieCompositionFactory.clearCache(LauncherApp.instance)
            it.appLockCard.apply {
                laDevices.cancelAnimation()
                laWifiAuth.cancelAnimation()
                laDnsSpoof.cancelAnimation()
                laSslSplit.cancelAnimation()
                laSslStrip.cancelAnimation()
                laArpSpoof.cancelAnimation()
            }
            it.unbind()
        }
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Acts only for this fragment's own dialog; requireDialog throws if there is no dialog.
        if (dialog != requireDialog()) return

        // Cancels any running scan, releases the ads, empties both ad containers and drops the
        // native unit. Only then does the base class finish the dismiss.
        if (scanJobStarted) {
            if (isAdded) {
                val vm = getViewModel()
                vm.scanJob?.cancel()
                vm.scanJob = null
            }
            scanJobStarted = false
        }
        releaseScanResources()
        binding?.let {
            it.adContainer.removeAllViews()
            it.resultAdContainer.removeAllViews()
        }
        nativeAdUnit = null
        super.onDismiss(dialog)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is passed on, to OverlayManager, tagged with the Wi-Fi scan view
        // placement; resultCode and data are not used.
        OverlayManager.getInstance().onPermissionResult(requestCode, AdPlacement2.SHIELD_WIFI_SCAN_VIEW.location)
    }

    fun isWalkthroughPlacement(): Boolean {
        return placement == AdPlacement2.WALKTHROUGH.location
    }

    /**
     * Clears the earlier results and logs the click. The scan coroutine then starts only when fine
     * location is granted; otherwise the consent dialog opens. A null context counts as no
     * permission.
     */
    fun startScan() {

        binding?.appLockCard?.llViewAll?.visibility = View.GONE
        binding?.scanPanel?.resultView?.visibility = View.GONE
        binding?.scanPanel?.threatsView?.visibility = View.GONE

        AnalyticsUtils.trackEventMapped(
            Event(
                "wifi_start_scan_clicked",
                EventType.Click,
                EventLevel.Info,
                EventStatus.Active,
                placement
            ),
            false
        )

        val hasPermission =
            context?.let {
                com.facebook.appevents.n_2.p(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } ?: false

        if (hasPermission) {
            // ScanStopCoroutine runs in the view lifecycle scope, so it ends when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = ScanStopCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // The consent dialog gets this placement and a CallbackHolder with code 15 that points
            // back here. It is shown through childFragmentManager, which ties it to this fragment.
            val dialog = LocationPermissionConsentDialog().apply {
                arguments = Bundle().apply {
                    putString("placement", this@WifiScannerFragment.placement)
                }
                this.consentHelper = CallbackHolder(this@WifiScannerFragment, 15)
            }
            dialog.show(childFragmentManager, "location_permission_consent")
        }
    }

    /**
     * Inside WifiScanActivity the whole activity finishes. In the walkthrough the parent
     * walkthrough is notified. Anywhere else the dialog is dismissed while allowing state loss, so
     * closing also works after the state has been saved.
     */
    fun closeScreen() {
        if (context is WifiScanActivity) {
             activity?.finish()
        } else if (placement == AdPlacement2.WALKTHROUGH.location) {
            notifyParentWalkthrough()
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Cancels the wifi_push_tag work and, when a notification with id 232 is active, cancels that
     * notification before closing. Without a context, only the work is cancelled.
     */
    fun clearScanNotificationAndClose() {
        trustedNetworkViewModel.cancelAllWorkByTag("wifi_push_tag")
        val context = context
        if (context != null) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (sbn in notificationManager.activeNotifications) {
                if (sbn.id == 232) {
                    notificationManager.cancel(232)
                }
            }
        }
        closeScreen()
    }

    fun showNoWifiState() {
        binding?.apply {
            firstFrame.visibility = View.GONE
            secondFrame.visibility = View.VISIBLE
        }
    }

    /** Location is off: the scan content gives way to the prompt to turn it on. */
    fun showLocationDisabled() {
        binding?.apply {
            scanContentLayout.visibility = View.GONE
            locationPromptLayout.visibility = View.VISIBLE
        }
    }

    /** False without a context; otherwise whether the device's location setting is on. */
    fun isLocationEnabled(): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Needs an active network whose capabilities include the Wi-Fi transport; a missing service,
     * network or capabilities object gives false. Example: with mobile data only, the active
     * network is cellular, so this returns false.
     */
    fun isWifiConnected(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 138 is handled. Fine location counts as granted only if it appears in
        // permissions and its result is 0. Example: fine denied and coarse granted give granted
        // false and extendedDenied true.
        if (requestCode == 138) {
            val grantedIndex = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
            val granted = grantedIndex >= 0 && grantedIndex < grantResults.size && grantResults[grantedIndex] == 0
            val extendedDenied = grantResults.any { it == -1 } // PERMISSION_DENIED = -1
            onPermissionResult(granted, extendedDenied)
        }
    }

    override fun onDismiss2() {
        // Same rule as in onResume: the banner shows only while no trusted network is stored.
        val isTrusted = shieldPref.getTrustedNetwork()
        setTrustBannerVisible(isTrusted == null)
    }

    fun setTrustBannerVisible(visible: Boolean) {
        binding?.trustBanner?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic
        fun showScanState(fragment: WifiScannerFragment, state: ScanState) {
            fragment.binding?.apply {
                topSectionStatusText.text = when (state) {
                    ScanState.NO_PERMISSION -> "Please enable the location permission to scan"
                    ScanState.NO_NETWORK -> "Connect to a network before scanning"
                    ScanState.PREVIEW -> "New WIFI connection detected!"
                    ScanState.SCANNING -> "Scan in progress..."
                    ScanState.SCAN_COMPLETE_THREATS -> "Threats detected"
                    ScanState.SCAN_COMPLETE_NO_THREATS -> "No threats detected"
                    ScanState.EMPTY -> ""
                }
            }
        }

        @JvmStatic
        fun openAppSettings(fragment: WifiScannerFragment) {
            val pref = fragment.shieldPref
            AnalyticsUtils.trackEventWithOptions(
                "wifi_permission_settings_started",
                fragment.placement, 8,
                mapOf(
                    "times_location_permission_denied" to pref.prefs.getInt("location_permission_attempts", 0).toString(),
                    "ab_assignment" to pref.abAssignment()
                ))
            fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", LauncherApp.instance.packageName, null)
            })
            fragment.closeScreen()
        }

        @JvmStatic
        fun iconForState(state: Int): Int {
            return when (state) {
                0 -> DrawableResources.ic_green_check_circled
                1 -> DrawableResources.ic_red_x_circled
                else -> DrawableResources.ic_yellow_question_mark_circled
            }
        }
    }

    fun onPermissionResult(isGranted: Boolean, shouldShowRationale: Boolean) {
        // When granted, the grant is logged. With Wi-Fi, the view model's collection restarts, but
        // only while the fragment is added; without Wi-Fi, the no-Wi-Fi frame shows instead.
        if (isGranted) {
            AnalyticsUtils.trackEventWithOptions(
                "wifi_permission_enabled",
                placement, 12,
                null
            )

            if (isWifiConnected()) {
                if (isAdded) {
                    getViewModel().restartCollection()
                }
            } else {
                showNoWifiState()
            }

        } else {
            // If the caller's flag is true but shouldShowRequestPermissionRationale now returns
            // false, location_do_not_ask_again is stored as true.
            if (shouldShowRationale && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                PreferenceUtils.putBoolean(shieldPref.prefs, "location_do_not_ask_again", true)
            }
            // Read, add one, write back: a stored 2 becomes 3. edit(commit = false) writes to disk
            // later but updates the in-memory value at once, so the read in the event below
            // already sees 3.
            val newCount = shieldPref.prefs.getInt("location_permission_attempts", 0) + 1
            shieldPref.prefs.edit(commit = false) {
                putInt("location_permission_attempts", newCount)
            }

            AnalyticsUtils.trackEventWithOptions("wifi_permission_denied", placement, 8,
                mapOf(
                    "times_location_permission_denied" to shieldPref.prefs.getInt("location_permission_attempts", 0).toString(),
                    "ab_assignment" to shieldPref.abAssignment()
                ))
        }
    }

    private fun showNativeResultAd() {
        // Does nothing without a host activity. The helper is built once with the application
        // context, bound to the activity and given a ScreenNativeAdListener. Later calls reuse it
        // until releaseScanResources drops it.
        val hostActivity = activity ?: return
        val helper = nativeAdHelper ?: run {
            val applicationContext = LauncherApp.instance.applicationContext
            NativeAdManager(applicationContext, AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW, NativeAdType.NativeStandard).also { newHelper ->
                newHelper.setActivity(hostActivity)
                nativeAdHelper = newHelper
                newHelper.callback = ScreenNativeAdListener(this, applicationContext, 6)
            }
        }
        helper.showAd()
    }
}
