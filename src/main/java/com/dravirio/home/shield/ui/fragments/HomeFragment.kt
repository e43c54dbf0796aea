/*
 * Builds the shield control center screen. onCreateView inflates the binding, sets up the shared
 * preferences singleton and creates the premium and keyword view models. onViewCreated then fills
 * the security, Wi-Fi and default-row views, adds observers tied to the view lifecycle and
 * attaches the click, touch and scroll listeners. The nullable binding is the shared state: every
 * update goes through binding?. and does nothing once onDestroyView clears it. The flags
 * isScreenActive, isPaused and isAnimating gate startScanIfReady, while scanJob and scanAnimator
 * hold the running work that resetScanState tears down.
 */
package com.dravirio.home.shield.ui.fragments

import android.graphics.Rect
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.applovin.impl.mediation.ads.ShieldFragmentTask
import com.dravirio.home.BillingRepository
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import app.adapter2.WrapperAdapter
import ads.AdType
import ads.interstitial.ActionDispatcher
import ads.interstitial.NativeAdManager
import ads.interstitial.ShieldPreferences
import app.databinding.FragmentHomeUpdatedBinding
import scanner.ScanStateTracker
import app.brarono.BraroNoViewModel
import app.callbacks.CallbackDispatcher
import app.brarono.KeywordViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.launcher.setup.LauncherDefaults
import app.ads.AdPlacement2
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import app.onboarding.FunctionObserverWrapper
import timber.log.Timber
import app.shortcuts2.TouchDispatcher
import app.home.ui.CheckedChangeListener
import app.home.flows.DefaultViewModel
import app.home.flows.HomeSecurityViewModel
import app.home.flows.PermissionsViewModel
import app.shield.apps.AppRepository

// Shield control center: security state, Wi-Fi name, antivirus result and feature shortcuts.
class HomeFragment : DialogFragment(),
    VisibilityListener,
    ScanCallback {

    // Shared with the hosting activity.
    val statisticsViewModel: HomeSecurityViewModel by activityViewModels()

    val scanViewModel: PermissionsViewModel by viewModels()

    val avScanViewModel: DefaultViewModel by viewModels()

    lateinit var braroNoViewModel: BraroNoViewModel

    /**
     * Created on the first read of value; onViewCreated reads it as a ScanStateTracker to observe
     * the scan state.
     */
    val deviceStateHolder = lazy(ActionDispatcher(this, 7))
    val placement = AdPlacement2.SHIELD_CONTROL_CENTER_VIEW.location

    /**
     * Holds the raw SSID from the last updateWifiName call, or an empty string when no Wi-Fi
     * manager or connection info was available.
     */
    var currentSsid: String = ""
    var needsRefresh: Boolean = true
    var needsKeywordRefresh: Boolean = true

    var braroNoText: String = ""

    var isPaused: Boolean = false
    var isContentShown: Boolean = false
    var isScreenActive: Boolean = false
    var isAnimating: Boolean = false
    var hasPendingRefresh: Boolean = false
    /**
     * At most one job is kept: startScanIfReady cancels the previous job before launching a new
     * one, and resetScanState cancels it and sets it to null.
     */
    var scanJob: Job? = null
    var scanAnimator: NativeAdManager? = null
    var binding: FragmentHomeUpdatedBinding? = null

    /**
     * Assigned in onCreateView only when a context exists; reading it before that throws
     * UninitializedPropertyAccessException, and onResume, hide and updateSecurityText all read it.
     */
    lateinit var shieldPref: ShieldPreferences
    lateinit var premiumStatusViewModel: PremiumViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Timber.a(":::: HOME onCreateView")

        val inflate =
            DataBindingUtil.inflate<FragmentHomeUpdatedBinding>(
                inflater,
                R.layout.fragment_home_updated,
                container,
                false
            )

        binding = inflate
        // Lets binding expressions observe LiveData, with this fragment as the lifecycle owner.
        inflate?.setLifecycleOwner(this)

        val currentContext = context
        if (currentContext != null) {
            // Lazily creates the shared preferences singleton.
            if (ShieldPreferences.instance == null) {
                // The second null check inside the lock means two threads that both pass the first
                // check still create only one instance.
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(currentContext)
                    }
                }
            }
            shieldPref = ShieldPreferences.instance!!
        }

        val billingRepository =
            (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository
        val premiumFactory = ViewModelFactory(billingRepository, 1)
        // Both view models are stored in this fragment's viewModelStore, so the same instances
        // come back when the view is recreated.
        premiumStatusViewModel = ViewModelProvider(viewModelStore, premiumFactory, defaultViewModelCreationExtras)
            .get(PremiumViewModel::class.java)

        val keywordFactory = KeywordViewModelFactory(requireContext())
        braroNoViewModel = ViewModelProvider(viewModelStore, keywordFactory, defaultViewModelCreationExtras)
            .get(BraroNoViewModel::class.java)

        context?.let {
            val value = WrapperAdapter(it).getPlacementId(
                AdType.KEYWORD_BLOCK,
                AdPlacement2.SHIELD_CONTROL_CENTER_VIEW.location
            )
            // Falls back to an empty string when no value is configured; refreshBraroNo
            // passes it on unchanged.
            braroNoText = value ?: ""
        }

        // Bound to the view lifecycle, so the observer is removed in onDestroyView together with
        // the binding.
        premiumStatusViewModel.pendingState.observe(viewLifecycleOwner, FunctionObserverWrapper(HomeFragmentCallback(this, 1)))
        return requireNotNull(binding).root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Timber.a(":::: HOME onViewCreated")

        updateSecurityText()

        // The block runs in the view's coroutine scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ResumedLifecycleLauncher(this))

        updateDefaultRowVisibility()
        updateWifiName()

        (deviceStateHolder.value as ScanStateTracker).getScanState().observe(
            viewLifecycleOwner,
            FunctionObserverWrapper(HomeFragmentCallback(this, 0))
        )

        // Observed with the view's lifecycle as owner, so it is removed when the view is destroyed,
        // like the other observers.
        AppRepository.getInstance(requireActivity().application).appDao.getLockedApps()
            .observe(viewLifecycleOwner, FunctionObserverWrapper(HomeFragmentCallback(this, 2)))

        // This view model belongs to the activity, so its vulnerability data outlives this
        // fragment's view.
        statisticsViewModel.vulnerabilities
            .observe(viewLifecycleOwner, FunctionObserverWrapper(HomeFragmentCallback(this, 3)))

        binding?.apply {

            llWifiManager.setOnClickListener(HomeClickListener(this@HomeFragment, 3))
            llWifiScreen.setOnClickListener(HomeClickListener(this@HomeFragment, 1))
            llAppLock.setOnClickListener(HomeClickListener(this@HomeFragment, 2))

            // The antivirus row and the results image both use mode 5, so tapping either one
            // triggers the same action.
            llAntivirus.setOnClickListener(HomeClickListener(this@HomeFragment, 5))

            updateDefaultRowVisibility()

            defaultRowCardView.setOnClickListener(HomeClickListener(this@HomeFragment, 4))
            // The keyword block's impressions are sent once it is scrolled fully into view.
            scrollRoot.setOnScrollChangeListener(CallbackDispatcher(this, Rect(), 0, this@HomeFragment))
            ivAvResults.setOnClickListener(HomeClickListener(this@HomeFragment, 5))

            layoutAutoScan.autoScanSwitch.setOnTouchListener(TouchDispatcher(this@HomeFragment, 4))
            layoutAutoScan.autoScanSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@HomeFragment, 1))

        }

        // Collection is cancelled with the view scope, so it does not keep running after the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectBraroNo() }

    }

    override fun onDestroyView() {

        // Runs only while a binding exists. The scroll listener is removed and the scan state
        // reset before unbind, because resetScanState still reads the binding to empty the ad
        // container. After binding is set to null, every other binding?. call does nothing.
        binding?.let {
            it.scrollRoot.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
            resetScanState()
            // Clears Lottie's cached compositions for the application context, not only those used
            // by this screen.
            LottieCompositionFactory.clearCache(LauncherApp.instance)
            it.unbind()
            binding = null

        }

        super.onDestroyView()

    }


    override fun onResume() {

        super.onResume()

        updateWifiName()
        // A stored value of -1 shows the red risk state. Any other value, however old, shows the
        // green safe state.
        if (shieldPref.lastScanTime() == -1L) {
            binding?.apply {
                ivAvResults.setImageResource(R.drawable.img_av_scan_red)
                avTitle.setText("Device at Risk")
            }
        } else {
            binding?.apply {
                ivAvResults.setImageResource(R.drawable.img_av_scan_green)
                avTitle.setText("Scan Results: Safe")
            }
        }

        // needsRefresh is true after this block in every case.
        if (!needsRefresh) {
            needsRefresh = true
        }

        // The task is posted to the root view, so it runs later from the main thread's queue
        // rather than inside onResume.
        binding?.root?.post(ShieldFragmentTask(this, 11))

    }

    override fun show() {



    }

    /**
     * Re-reads isSecure on each call, so the text matches the preference at the time of the call.
     */
    fun updateSecurityText() {
        binding?.apply {
            if (shieldPref.isSecure()) {
                tvSecurityState.setText("Secure")
            } else {
                tvSecurityState.setText("Not Secure")
            }
        }
    }

    /**
     * Only when auto scan is enabled does hiding start an asynchronous status refresh.
     */
    override fun hide() {

        if (shieldPref.shouldAutoScan()) {
            HomeFragment.refreshStatusAsync(this)
        }

    }

    // Shows the "set as default launcher" row only while this app is not the default launcher.
    fun updateDefaultRowVisibility() {

        binding?.apply {
            // 0 is View.VISIBLE and 8 is View.GONE, so the row shows only when
            // refreshShieldDefaultState returns false.
            defaultRowCardView.setVisibility(
                if (!LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance)
                    ) 0 else 8
            )
        }

    }

    fun updateWifiName() {

        // "wifi" is the Wi-Fi system service name; the safe cast and null-safe calls turn a
        // missing service or missing connection info into an empty SSID.
        val wifiManager = context?.applicationContext?.getSystemService("wifi") as? WifiManager
        val wifiInfo = wifiManager?.connectionInfo
        currentSsid = wifiInfo?.getSSID() ?: ""

        binding?.apply {
            // Android reports the SSID in quotes, so "\"HomeNet\"" is shown as HomeNet, while
            // "<unknown ssid>" in any letter case is shown as Unknown.
            tvWifiName?.setText((if (currentSsid.equals("<unknown ssid>", true)) "Unknown" else currentSsid).replace("\"", ""))
        }

    }

    fun resetScanState() {

        // Cancelling the job and clearing isAnimating lets startScanIfReady launch again later.
        scanJob?.cancel()
        scanJob = null
        isAnimating = false
        binding?.let {
            val container = it.adContainer
            container.removeAllViews()
            container.setVisibility(View.GONE)
            it.adLabel.setVisibility(View.GONE)
            it.adPlaceholderView.setVisibility(View.GONE)
        }
        // The animator is destroyed only after the ad container has been emptied and hidden.
        scanAnimator?.destroy()
        scanAnimator = null

    }

    fun openWifiScanner() {

        AnalyticsUtils.trackEventWithOptions("control_center_wifi_scanner_clicked", null, 14, null)
        val fragment = WifiScannerFragment()
        val bundle = Bundle()
        // The placement travels in the arguments, which survive recreation of the child fragment.
        bundle.putString("placement", this.placement)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "wifi_scanner_fragment")

    }


    fun refreshBraroNo() {

        Timber.a("BraroNo :: refreshBuzzWords")
        // The flag is set before the load starts, so it is already true by the time the view
        // model's results arrive.
        needsKeywordRefresh = true
        // Passes the value read in onCreateView unchanged, together with the control center
        // placement.
        braroNoViewModel.loadKeywords(
            braroNoText,
            AdPlacement2.SHIELD_CONTROL_CENTER_VIEW.location
        )

    }

    fun startScanIfReady() {

        // Launches only while the screen is active, not paused and not animating; otherwise the
        // call does nothing.
        if (isScreenActive && !isPaused && !isAnimating) {
            scanJob?.cancel()
            scanJob = viewLifecycleOwner.lifecycleScope.launch(
                block = DelayedShieldCenterLoader(this)
            )
        }

    }

    override fun onResult() {
    }

    companion object {

        /**
         * getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
         * this must run between onCreateView and onDestroyView.
         */
        fun refreshStatusAsync(fragment: HomeFragment) {

            val lifecycle = fragment.getViewLifecycleOwner().lifecycleScope
            // The launcher object is cast to the suspend block type that launch expects; the
            // compiler cannot check this cast.
            @Suppress("UNCHECKED_CAST")
            lifecycle.launch(block = HomeAntivirusScanLauncher(fragment, false, null) as suspend CoroutineScope.() -> Unit)

        }

    }

}
