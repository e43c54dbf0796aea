/*
 * Drives a dialog-style security control center: it colours the app-lock, Wi-Fi-scan, antivirus
 * and default-launcher rows from stored preferences and shows a security-level animation chosen by
 * the vulnerability count. For non-premium users it also fills a keyword block (ccBrarono) and
 * loads an AppLovin native ad. onCreateView builds the binding and view models and observes
 * premium status, which switches the ad and keywords on or off. onViewCreated wires the clicks and
 * collects keyword results. onContentShown and onContentHidden reload or release the ad. Keyword
 * impressions are sent from the scroll listener at most once per refreshBuzzWords call, gated by
 * shouldBraroNoBeImpressed.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.BannerAdManager
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.brarono.BraroNoViewModel
import com.veldaren.rocketl.ads.brarono.UiState
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.AntivirusScanActivity
import com.veldaren.rocketl.customcontent.ui.activities.AppLockActivity
import com.veldaren.rocketl.customcontent.ui.viewmodels.SecurityStatusViewModel
import com.veldaren.rocketl.customcontent.ui.viewmodels.TimerViewModel
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.databinding.FragmentHomeBinding
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultPlacement
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultUtility
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.util.Utils
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HomeFragment : DialogFragment(), PasswordRecoveryFragment.OnPasswordRecoveryListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Every later access goes through ?. so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Cached from the premium LiveData and read by onContentShown to decide whether to load the ad
     * and keywords; it stays false until the first emission.
     */
    private var isPremiumUser = false

    private val securityStatusViewModel: SecurityStatusViewModel by viewModels()
    private val timerViewModel: TimerViewModel by viewModels()

    private lateinit var premiumStatusViewModel: PremiumStatusViewModel
    private lateinit var braroNoViewModel: BraroNoViewModel
    private lateinit var shieldPref: ShieldPreferenceManager

    /**
     * One-shot impression gate: refreshBuzzWords sets it to true and the scroll listener clears it
     * after calling sendImpressions.
     */
    private var shouldBraroNoBeImpressed: Boolean = true

    /**
     * Created lazily by bindAppLovinAd and reused on later calls; nativeAd holds the ad currently
     * on screen so it can be destroyed when replaced or unbound.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null

    /**
     * Keyword-block placement id resolved in onCreateView, or an empty string when the lookup
     * returns null; it is passed both to fetchKeywords and to addKeywordsToBlock.
     */
    var placementId = ""

    private var nativeAdManager: BannerAdManager? = null
    private val placement: String = Placement.SHIELD_CONTROL_CENTER_VIEW.location
    private var shouldAppTileBlockBeImpressed = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d(":::: HOME onCreateView")
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        // Setting the lifecycle owner lets LiveData expressions inside the layout update while the
        // fragment is alive.
        _binding?.lifecycleOwner = this@HomeFragment

        // shieldPref is lateinit and is read by the status updates in onViewCreated, so it must be
        // assigned here, before those run.
        context?.let { context ->
            shieldPref = ShieldPreferenceManager.getInstance(context)
        }

        val factory =
            PremiumStatusViewModel.PremiumStatusViewModelFactory(
                LauncherApp.iapManager.trivialDriveRepository,
                requireActivity()
            )
        // Scoped to this fragment; the factory supplies the purchase repository and the hosting
        // activity.
        premiumStatusViewModel = ViewModelProvider(this, factory).get(PremiumStatusViewModel::class.java)

        // Initialize view model with custom factory
        val kwbFactory = BraroNoViewModel.KwbViewModelFactory(requireContext())
        braroNoViewModel = ViewModelProvider(this, kwbFactory).get(BraroNoViewModel::class.java)

        // Resolves the keyword-block placement id before the premium observer below can call
        // refreshBuzzWords, which sends it.
        context?.let { context ->
            val placementIdTemp = AdsPlacements(context).getPlacementId(AdPlacementFormats.KEYWORD_BLOCK, Placement.SHIELD_CONTROL_CENTER_VIEW.location)
            placementId = placementIdTemp ?: ""
            if(nativeAdManager == null) {
                nativeAdManager = BannerAdManager(context, Placement.SHIELD_CONTROL_CENTER_VIEW)
            }
        }
    
        // Runs on every emission. Premium users get the ad released and both containers hidden.
        // Other users get a keyword fetch, an ad load and visible containers, so a status change
        // while the view is alive toggles everything.
        premiumStatusViewModel.isPremiumLiveData().observe(viewLifecycleOwner, { isPremium ->
            isPremiumUser = isPremium
            if(isPremium) {
                unbindAppLovinAd()
            } else {
                refreshBuzzWords()
                bindAppLovinAd()
            }
            _binding?.let { binding ->
                binding.tagContainers.visibility = if(isPremium) View.GONE else View.VISIBLE
                binding.appContainers.visibility = if(isPremium) View.GONE else View.VISIBLE
            }
        })
        
        // Cannot be null here because it was assigned at the top of this method.
        return _binding!!.root

    }

    /**
     * The rows are refreshed from current preferences first, so the screen is correct before any
     * observer emits.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d(":::: HOME onViewCreated")
        updateAppLockStatus()
        updateAntivirusScanStatus()
        updateWifiScanStatus()
        updateDefaultStatus()

        // Maps the list size to a state. For example, 3 vulnerabilities select the red RISK
        // animation and an empty list selects green SAFE. A size below zero would select the
        // orange unknown state.
        securityStatusViewModel.vulnerabilities.observe(viewLifecycleOwner, { vulnerabilities ->

            when (vulnerabilities.size) {
                in 1..Int.MAX_VALUE -> {
                    _binding?.let { binding ->
                        binding.securityLevelAnim.setAnimation(securityStatusViewModel.riskSecurityRedLottieAnim)
                        binding.controlCenterSecurityLevelStatus.text = "RISK"
                    }
                }
                0 -> {
                    _binding?.let { binding ->
                        binding.securityLevelAnim.setAnimation(securityStatusViewModel.safeSecurityGreenLottieAnim)
                        binding.controlCenterSecurityLevelStatus.text = "SAFE"
                    }
                }
                in Int.MIN_VALUE..-1 -> {
                    _binding?.let { binding ->
                        binding.securityLevelAnim.setAnimation(securityStatusViewModel.unknownSecurityOrangeLottieAnim)
                        binding.controlCenterSecurityLevelStatus.text = "Unknown security status"
                    }
                }
            }
        })

        // Click handlers are attached only when the binding exists, which it does between
        // onCreateView and onDestroyView.
        _binding?.let { binding ->

            binding.appLockRowCardView.setOnClickListener {
                Utils.trackEvent("control_center_lock_count_clicked")
                openAppLock()
            }

            binding.wifiScanRowCardView.setOnClickListener {
                openWifiScanner()
            }

            updateDefaultStatus()

            // Tapping only acts when this app is not yet the default launcher. The cast assumes
            // the fragment's context is an Activity.
            binding.defaultRowCardView.setOnClickListener {
                Utils.trackEvent("control_center_default_clicked")
                if(!isDefaultLauncher()) {
                    DefaultUtility.openDefault(
                        context as Activity,
                        DefaultPlacement.SWIPE_RIGHT_HOME_TAB.location
                    )
                }
            }

            binding.antivirusBtn.setOnClickListener {
                Timber.d("antivirus clicked")
                Utils.trackEvent("antivirus_start_quick_scan_clicked", placement)
                openScanner()
            }
        }

        // This collects for the view's lifetime and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Success pushes the keyword list into the block with the current placementId. Loading
            // is ignored and Error is only logged. Collection is tied to the view lifecycle, as
            // the comment above notes.
            braroNoViewModel.keywordsFlow.collect { uiState ->
                when (uiState) {
                    is UiState.Loading -> {

                    }
                    is UiState.Success -> {
                        _binding?.ccBrarono?.addKeywordsToBlock(uiState.keywordsList, placementId, false)
                    }
                    is UiState.Error -> {
                        Timber.e("Failed to load keywords")
                    }
                }
            }
        }
    }

    /**
     * The password-recovery callbacks are required by the listener interface but trigger nothing
     * here.
     */
    override fun onPasswordSaved() {
        // Do nothing
    }

    override fun onPassRecoveryViewClosed() {
        // Do nothing
    }

    /**
     * Posting to the root defers setupScrollListener until after layout, so getHitRect reads
     * measured bounds. Each resume installs a fresh listener, replacing the previous one.
     */
    override fun onResume() {
        super.onResume()
        if(!shouldAppTileBlockBeImpressed) {
            shouldAppTileBlockBeImpressed = true
        }
        _binding?.root?.post {
            setupScrollListener()
        }
    }

    /**
     * The ad is released while the binding still exists. unbind() then detaches data binding
     * before the reference is cleared.
     */
    override fun onDestroyView() {
        unbindAppLovinAd()
        _binding?.unbind()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Called from outside when the content becomes visible. It relies on premiumStatusViewModel,
     * which is lateinit, so calling it before onCreateView throws
     * UninitializedPropertyAccessException. The cached premium flag decides whether an ad load and
     * a keyword refresh happen.
     */
    fun onContentShown() {
        Timber.d(":::: HOME contenmt shown")

        premiumStatusViewModel.refreshSubscriptionStatus()

        if(!isPremiumUser) {
            bindAppLovinAd()
            refreshBuzzWords()
        }

        // Replays the security-level animation each time the content is shown.
        _binding?.securityLevelAnim?.playAnimation()
        
        Utils.trackEvent("control_center_view_shown", null)
        updateAppLockStatus()
        updateAntivirusScanStatus()
        updateWifiScanStatus()
        updateDefaultStatus()
    }

    /**
     * Releases the native ad while the content is hidden; onContentShown requests a new one.
     */
    fun onContentHidden() {
        unbindAppLovinAd()
    }

    /**
     * Each call reapplies the placement, custom data and revenue listener, and then issues a new
     * loadAd. If getAppLovinAdId returns null no loader is created, so every loader call becomes a
     * no-op while the container is still made visible.
     */
    private fun bindAppLovinAd() {
        Timber.d("bindAppLovinAd")
        _binding?.feedApplovinNativeAdContainer?.visibility = View.VISIBLE
        context?.let { context ->
            if(nativeAdLoader == null) {
                val adId = AppLovinUtils.getAppLovinAdId(context, Placement.SHIELD_CONTROL_CENTER_VIEW)
                adId?.let {
                    nativeAdLoader = MaxNativeAdLoader(adId, context)
                }
            }
            
            nativeAdLoader?.placement = Placement.SHIELD_CONTROL_CENTER_VIEW.location
            nativeAdLoader?.setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(context)))
            
            // The revenue event is tracked only when an ad is passed in and the fragment still has
            // a context at that moment.
            nativeAdLoader?.setRevenueListener { ad ->
                if (ad != null) {
                    this@HomeFragment.context?.let { context ->
                        val onRevenuePaidEventData = AppLovinUtils.onRevenuePaidEventData(context, ad)
                        Utils.trackEvent("applovin_revenue_paid", Placement.SHIELD_CONTROL_CENTER_VIEW.location, onRevenuePaidEventData)
                    }
                }
            }
        }

        // Captured when the ad is requested, so the loaded view goes into the container of the
        // binding that existed at that time.
        val feedNativeAdContainer = _binding?.feedApplovinNativeAdContainer
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                Timber.d("AppLovin native ad loaded")
                _binding?.appContainers?.visibility = View.VISIBLE
                ad?.let {
                    context?.let {
                        val nonErrorEventData = AppLovinUtils.nativeNonErrorEventData(it, ad, Placement.SHIELD_CONTROL_CENTER_VIEW, null)
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinLoadedEventByNetwork(ad.networkName),
                            Placement.SHIELD_CONTROL_CENTER_VIEW.location,
                            nonErrorEventData
                        )
                    }
                }
                // The previously shown ad is destroyed before its reference is replaced, so at
                // most one loaded ad is held.
                nativeAd?.let { nativeAdLoader?.destroy(it) }
                nativeAd = ad
                // Clears any earlier ad view so that the new one is the only child.
                feedNativeAdContainer?.removeAllViews()
                feedNativeAdContainer?.addView(nativeAdView)
            }

            // A failure hides the whole app container; the premium observer or the next successful
            // load shows it again.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                _binding?.appContainers?.visibility = View.GONE
                context?.let {
                    val errorEventData = AppLovinUtils.nativeErrorEventData(it, error, Placement.SHIELD_CONTROL_CENTER_VIEW)
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(error.waterfall?.loadedAd?.networkName),
                        Placement.SHIELD_CONTROL_CENTER_VIEW.location,
                        errorEventData
                    )
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let {
                    val nonErrorEventData = AppLovinUtils.nativeNonErrorEventData(it, ad, Placement.SHIELD_CONTROL_CENTER_VIEW, null)
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinClickedEventByNetwork(ad.networkName),
                        Placement.SHIELD_CONTROL_CENTER_VIEW.location,
                        nonErrorEventData
                    )
                }
                // Besides the network-specific click event, a generic ad_clicked event is sent
                // with the native ad type.
                Utils.trackEvent("ad_clicked", placement, mapOf("Ad_Type" to AdType.NATIVE_AD.value), false)
            }

        })
        nativeAdLoader?.loadAd()
    }

    /**
     * Order matters: the current ad is destroyed through the loader first, listeners are detached
     * next, and the loader is destroyed last. nativeAd is cleared so a later load does not destroy
     * it a second time.
     */
    private fun unbindAppLovinAd() {
        nativeAdLoader?.destroy(nativeAd)
        nativeAdLoader?.setNativeAdListener(null)
        nativeAdLoader?.setRevenueListener(null)
        nativeAdLoader?.destroy()
        nativeAd = null
    }

    /**
     * launchWhenStarted postpones starting the activity until the fragment is at least started;
     * the placement travels as an intent extra.
     */
    private fun openScanner() {
        lifecycleScope.launchWhenStarted {
            Utils.trackEvent("control_center_antivirus_clicked")
            val intent = Intent(context, AntivirusScanActivity::class.java)
            intent.putExtra("placement",
                Placement.SHIELD_CONTROL_CENTER_VIEW.location
            )
            context?.startActivity(intent)
        }
    }

    /**
     * Shown through childFragmentManager, so the Wi-Fi scanner dialog is owned by this fragment.
     */
    private fun openWifiScanner() {
        Utils.trackEvent("control_center_wifi_scanner_clicked")
        WifiScannerFragment.create(
            placement
        ).show(childFragmentManager, "wifi_scanner_fragment")
    }

    private fun openAppLock() {
        lifecycleScope.launchWhenStarted {
            val intent = Intent(context, AppLockActivity::class.java)
            intent.putExtra("placement", placement)
            context?.startActivity(intent)
        }
    }

    /**
     * Checked against the application context, so it does not depend on this fragment being
     * attached.
     */
    private fun isDefaultLauncher(): Boolean {
        return DefaultLauncher.isDefaultLauncher(LauncherApp.application)
    }

    /**
     * -1L is the stored sentinel for never scanned; any other timestamp counts as scanned.
     */
    private fun hasWifiBeenScanned(): Boolean {
        return shieldPref.getLastTimeWiFiScanned() != -1L
    }

    private fun hasAppsBeenLocked(): Boolean {
        return shieldPref.getShieldIsAppLocked()
    }

    /**
     * Launches a collector in the view's scope that suspends while the view is not resumed. If no
     * scan is recorded, it shows the call to action once. Otherwise it re-renders the elapsed-time
     * text on every emission of the count-up flow.
     */
    private fun updateAntivirusScanStatus() {

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            // If hasn't been scanned yet.
            if(shieldPref.getLastTimeAntivirusScanned() == -1L) {
                _binding?.avCallToActionText?.text = getString(R.string.av_scan_text)
            }
            // Else, keep the time since the last scan updated.
            else {
                // The flow starts from the last scan timestamp, and each value it emits is treated
                // as the elapsed milliseconds since that scan.
                timerViewModel.countUpByMinutesFlow(shieldPref.getLastTimeAntivirusScanned()).collect { timeInMillis ->

                    when(TimeUnit.MILLISECONDS.toHours(timeInMillis)) {
                        // Under one hour
                        in Long.MIN_VALUE..0L -> {
                            // Hour count 0 or less. For example, 45 minutes (2,700,000 ms) shows
                            // the minutes string with "45", and anything under 60,000 ms,
                            // including a negative elapsed time, shows the under-a-minute string.
                            _binding?.avCallToActionText?.text = if (TimeUnit.MILLISECONDS.toMinutes(timeInMillis) < 1) getString(R.string.last_scan_under_one_minute_ago) else getString(R.string.av_last_minutes_scanned, TimeUnit.MILLISECONDS.toMinutes(timeInMillis).toString())
                        }
                        // Fewer than 25 hours.
                        in 1L..24L -> {
                            // return@collect only ends the handling of this emission. Exactly 1
                            // hour uses the singular resource and 2 to 24 hours use the plural
                            // one, both parsed as HTML.
                            return@collect when(TimeUnit.MILLISECONDS.toHours(timeInMillis)) {
                                1L -> {
                                    _binding?.avCallToActionText?.text = HtmlCompat.fromHtml(getString(R.string.av_last_hour_scanned, TimeUnit.MILLISECONDS.toHours(timeInMillis).toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                                else -> {
                                    _binding?.avCallToActionText?.text = HtmlCompat.fromHtml(getString(R.string.av_last_hours_scanned, TimeUnit.MILLISECONDS.toHours(timeInMillis).toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                            }
                        }

                        // More than 24 hours.
                        in 25L..Long.MAX_VALUE -> {
                            // Whole days by truncation: 30 hours gives 1 day (singular string), 47
                            // hours still gives 1, and 50 hours gives 2 (plural).
                            val days = TimeUnit.MILLISECONDS.toHours(timeInMillis) / 24
                            return@collect when(days) {
                                1L -> {
                                    _binding?.avCallToActionText?.text = HtmlCompat.fromHtml(getString(R.string.av_last_day_scanned, days.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                                else -> {
                                    _binding?.avCallToActionText?.text = HtmlCompat.fromHtml(getString(R.string.av_last_days_scanned, days.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Blue stroke, icon and text mean at least one app is locked, according to the stored flag;
     * red means none. invalidate() forces the card to redraw its changed stroke.
     */
    private fun updateAppLockStatus() {
        _binding?.let { binding ->
            if (hasAppsBeenLocked()) {
                binding.appLockImageView.setImageResource(R.drawable.ic_material_lock)
                binding.appLockRowCardView.strokeColor = resources.getColor(R.color.shield_blue)
                binding.appLockMainTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.shield_blue))
            } else {
                binding.appLockImageView.setImageResource(R.drawable.ic_material_lock_red)
                binding.appLockRowCardView.strokeColor = resources.getColor(R.color.shield_dark_red)
                binding.appLockMainTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.shield_dark_red))
            }
            binding.appLockRowCardView.invalidate()
        }
    }

    /**
     * Same colour scheme as the app-lock row, keyed on whether any Wi-Fi scan time is stored. Only
     * the scanned branch clears the image's colour filter.
     */
    private fun updateWifiScanStatus() {
        _binding?.let { binding ->
            if (hasWifiBeenScanned()) {
                binding.wifiScanImageView.setImageResource(R.drawable.ic_material_wifi_lock)
                binding.wifiScanImageView.clearColorFilter()
                binding.wifiScanRowCardView.strokeColor = resources.getColor(R.color.shield_blue)
                binding.wifiScanMainTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.shield_blue))
            } else {
                binding.wifiScanImageView.setImageResource(R.drawable.ic_material_wifi_lock_red)
                binding.wifiScanRowCardView.strokeColor = resources.getColor(R.color.shield_dark_red)
                binding.wifiScanMainTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.shield_dark_red))
            }
            binding.wifiScanRowCardView.invalidate()
        }
    }

    /**
     * Both the default-launcher row and its button row are hidden once this app is the default
     * launcher.
     */
    private fun updateDefaultStatus() {
        _binding?.let { binding ->
            binding.defaultRowCardView.visibility =
                if(isDefaultLauncher()) View.GONE else View.VISIBLE

            binding.defaultBtnRow.visibility =
                if(isDefaultLauncher()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Re-arms the impression gate before fetching, so the next full view of the block reports
     * once. Results arrive through keywordsFlow, which onViewCreated collects.
     */
    private fun refreshBuzzWords() {
        Timber.d("BraroNo :: refreshBuzzWords")
        shouldBraroNoBeImpressed = true
        braroNoViewModel.fetchKeywords(placementId = placementId, placement = Placement.SHIELD_CONTROL_CENTER_VIEW.location)
    }

    private fun setupScrollListener() {
        // Set layoutOnScrollChangeListener
        _binding?.let { binding ->
            binding.frameLayout.isMeasureAllChildren = true
            // Seeded with the scroll view's hit rect, then reused on each scroll as the output of
            // getLocalVisibleRect for the keyword block.
            val scrollBounds = Rect()
            binding.homeFragNestedScrollView.getHitRect(scrollBounds)

            // An impression counts only when the block is fully visible. For example, a
            // 300-pixel-high block with 200 pixels on screen does not qualify; all 300 pixels must
            // be shown.
            binding.homeFragNestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    // On each scroll, check if the keyword block is fully in view
                    if (binding.ccBrarono.getLocalVisibleRect(scrollBounds) &&
                        scrollBounds.height() >= binding.ccBrarono.height) {
                        /*
                            If the keyword block is fully in view AND impression has not been
                            sent yet (we can only send it one time)...
                         */
                        if (shouldBraroNoBeImpressed) {
                            // Launched in the fragment's lifecycleScope, not the view's, to call
                            // the suspending sendImpressions.
                            lifecycleScope.launch { binding.ccBrarono.sendImpressions() }
                            // Cleared right after launching, so further scrolling sends nothing
                            // until refreshBuzzWords runs again.
                            shouldBraroNoBeImpressed = false
                        }
                    }
                }
            )
        }
    }
}
