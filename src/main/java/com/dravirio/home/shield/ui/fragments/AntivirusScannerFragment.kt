/*
 * Runs the antivirus scanner as a full-screen dialog fragment. onAttach must set up the shared
 * ShieldPreferences before anything reads shieldPref. onCreate reads the placement and any
 * passed-in result, and onCreateView builds the data-bound layout and subscribes to the view
 * models. Scans run in the vulnerability view model, and their results reach the screen through
 * the activity-scoped home security view model's flows and LiveData. handleScanResults stores high
 * scores as malware or pua vulnerabilities, or restyles the summary as clean. Native and overlay
 * ads, jobs and animations are all torn down in onDestroyView, which also drops the binding, so
 * every view access goes through the nullable binding.
 */
package com.dravirio.home.shield.ui.fragments

import app.adapter.AntivirusResultAdapter
import app.adapter2.WrapperAdapter
import ads.interstitial.InterstitialAdController
import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import ads.interstitial.ShieldPreferences
import ads.AdType
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.quarevel.adp.nativead.AdpNativeManager
import com.quarevel.adp.nativead.AdpNativeUnit
import com.dravirio.home.BillingRepository
import com.dravirio.home.AppStyleIds
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.R
import com.dravirio.home.StringResourceIds
import com.dravirio.home.shield.data.models.Vulnerability
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.windowalert.OverlayManager
import com.bumptech.glide.Glide
import com.applovin.mediation.nativeAds.MaxNativeAdView
import app.adapter2.TaggedHandler
import com.lorlebex.sdk.data.b_2
import app.databinding.AntivirusLayoutBinding
import app.databinding.AntivirusScanResultDetailsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.launcher.setup.LauncherDefaults
import logging.Logger
import app.ads.AdPlacement2
import app.billing.PremiumViewModel
import scanner.ScanStateTracker
import app.security.AntivirusResult
import app.security.AppInfoLite as ThreatDetails
import app.onboarding.FunctionObserverWrapper
import timber.log.Timber
import app.home.flows.DefaultViewModel
import app.home.flows.HomeSecurityViewModel
import app.home.flows.VulnerabilityViewModel
import app.home.flows.ViewModelFactory
import com.dravirio.home.shield.ui.fragments.AntivirusClickListener as ScannerClickListener
import com.dravirio.home.shield.ui.fragments.AntivirusScannerCallbacks as ResultAdListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class AntivirusScannerFragment : ShieldWalkthroughComponentDialogFragment(), VisibilityListener, DismissCallback {

    /**
     * Read by handleScanResults (ad path or direct hide), onViewCreated (upgrade card) and
     * canShowOverlayAd. When true, the ad and upgrade UI stay hidden.
     */
    var isPremium = false
    /**
     * Of the three ad managers, only this one is created here, by loadResultNativeAd. releaseAds
     * destroys all three and nulls them.
     */
    var resultNativeAd: NativeAdManager? = null
    var resultAdUnit: AdpNativeUnit? = null
    var previewNativeAd: NativeAdManager? = null
    var previewAdUnit: AdpNativeUnit? = null
    var loadingNativeAd: NativeAdManager? = null
    var loadingAdUnit: AdpNativeUnit? = null
    /**
     * Replaced by loadOverlayAd, which releases the previous controller first. releaseAds also
     * releases it.
     */
    var overlayAd: InterstitialAdController? = null
    /**
     * Read from the "rewardedAdShown" argument in onCreate. handleScanResults resets it to false
     * on the non-premium path.
     */
    var rewardedAdShown = false
    var pendingThreat: ThreatDetails? = null
    /**
     * Set true by handleScanResults and never reset here. It decides whether the second ad slot
     * uses the result loaders or the preview loaders, and whether onResume updates the banner in
     * the walkthrough.
     */
    var resultsShown = false
    /**
     * initJob comes from initScanState and lastScanTickerJob from updateScanStatusText. Each is
     * cancelled before it is relaunched, so at most one of each runs. onDestroyView cancels
     * initJob and cleanupJob.
     */
    var initJob: Job? = null
    var cleanupJob: Job? = null
    var lastScanTickerJob: Job? = null
    var adapter: AntivirusResultAdapter? = null
    /**
     * Assigned in onAttach before super.onAttach. Reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shieldPref: ShieldPreferences
    /**
     * Created in onCreateView, which is why onResume checks isInitialized before using it.
     */
    lateinit var premiumStatusViewModel: PremiumViewModel
    /**
     * Non-null only between onCreateView and onDestroyView. Code that can run outside that window
     * returns early or uses safe calls when it is null.
     */
    var binding: AntivirusLayoutBinding? = null
    /**
     * Read from the "scan_results" argument in onCreate and set to null by startScan. A non-null
     * result with fewer than two apps switches onCreateView to the single-app push result card.
     */
    var scanResults: AntivirusResult? = null
    /**
     * When true, onDestroyView and onPause cancel the vulnerability view model's scanJob and clear
     * this flag again.
     */
    var jobActive = false
    /**
     * Set only when onPause cancels a running scan while the fragment is leaving.
     */
    var wasPaused = false
    /**
     * Filled from arguments in onCreate, "" when absent. It is compared against AdPlacement2
     * locations to choose walkthrough behavior, auto-scan and overlay eligibility.
     */
    var placement = ""
    val categoryStates = HashMap<ThreatCategory, Boolean>()
    val nativeManager = AdpNativeManager("https://adprovider.example")
    var firstRun = true
    /** LoadAdsContinuation loads for the loading placement instead of the view placement. */
    var useLoadingLocation = false
    /**
     * Native placement ids looked up in onAttach, one per ad location. Each falls back to "" when
     * the lookup returns null.
     */
    var viewPlacementId = ""
    var previewPlacementId = ""
    var loadingPlacementId = ""
    val appInfoList = ArrayList<ThreatDetails>()

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * starts. The uninstall result is only logged; this callback does not refresh the list.
     */
    val uninstallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Timber.a("Uninstall request result: result=%d", result.resultCode)
    }

    /**
     * Scoped to this fragment, so it is recreated with the fragment.
     */
    val shieldViewModel: DefaultViewModel by viewModels()

    /**
     * Scoped to the host activity, so it is shared with the activity and its other fragments.
     * getScanViewModel returns this instance.
     */
    val homeSecurityViewModel: HomeSecurityViewModel by activityViewModels()

    /**
     * Built through the factory that ScannerFactory(this, 0) returns, cast to ViewModelFactory.
     * The cast throws if the factory is of another type.
     */
    val vulnerabilityViewModel: VulnerabilityViewModel by viewModels {
        ScannerFactory(this, 0).invoke() as ViewModelFactory
    }

    /**
     * Created on first access, which is the observe call in onCreateView. It is given the
     * application instance rather than the fragment's context.
     */
    val scanStateTracker by lazy { ScanStateTracker(LauncherApp.instance) }

    companion object {
        /** The scanner for the given security level, opened from placement. */
        @JvmStatic
        fun newInstance(securityLevel: Int, placement: String?): AntivirusScannerFragment =
            AntivirusScannerFragment().apply {
                // onCreate reads "placement" back. onCreate's other keys, "scan_results" and
                // "rewardedAdShown", are not set here, so their defaults apply.
                arguments = Bundle().apply {
                    putInt("securityLevel", securityLevel)
                    putString("placement", placement)
                }
            }

        /**
         * onActivityResult forwards only results carrying this request code to OverlayManager.
         */
        private const val OVERLAY_REQUEST_CODE = 235

        /**
         * Preference key holding the size of the list from the last handleScanResults call. A
         * clean restyle shows it as the total scanned before the new size is written.
         */
        private const val PREF_LAST_AV_SCAN_SIZE = "last_av_scan_size"

        @JvmStatic
        fun loadResultNativeAd(fragment: AntivirusScannerFragment) {
            if (fragment.resultNativeAd == null) {
                val applicationContext = LauncherApp.instance.applicationContext
                val activity = fragment.activity
                if (activity != null) {
                    val nativeAd = NativeAdManager(
                        applicationContext,
                        AdPlacement2.SHIELD_ANTIVIRUS_RESULT_VIEW,
                        NativeAdType.NativeStandard
                    )
                    nativeAd.setActivity(activity)
                    fragment.resultNativeAd = nativeAd
                    // The callback is attached after the manager is stored on the fragment, so the
                    // listener can find it there.
                    nativeAd.callback = ResultAdListener(fragment, applicationContext, 1)
                }
            }
        }

        @JvmStatic
        fun setCategoryAnimation(
            detailsBinding: AntivirusScanResultDetailsBinding?,
            category: ThreatCategory,
            resId: Int,
            playAnimation: Boolean
        ) {
            val iconView = when (category) {
                ThreatCategory.MALWARE -> detailsBinding?.laMalware
                ThreatCategory.PRIVACY_RISK -> detailsBinding?.laPrivacy
                ThreatCategory.VULNERABILITY -> detailsBinding?.laVulnerability
            }

            if (iconView != null) {
                iconView.setAnimation(resId)

                if (playAnimation) {
                    iconView.playAnimation()
                } else {
                    iconView.progress = 0f
                }
            }
        }
    }

    /**
     * Clears any passed-in result first. Clearing therefore happens even when the fragment is
     * detached; only the scan itself needs a context.
     */
    fun startScan() {
        this.scanResults = null

        if (this.context != null) {
            Timber.a("startScan()")
            val viewModel = getScanViewModel()
            // Stored vulnerabilities are cleared on the IO dispatcher in a separate coroutine.
            // That coroutine is not awaited, so it is not ordered before runScan below.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.clearVulnerabilities()
            }

            val vulnerabilities = vulnerabilityViewModel
            // The previous scan job is cancelled before a new one is stored, so only one runScan
            // is in flight from this path.
            vulnerabilities.scanJob?.cancel()
            vulnerabilities.scanJob = vulnerabilities.viewModelScope.launch {
                vulnerabilities.runScan()
            }
        }
    }

    /**
     * Hides the default-launcher card when this app is already the default launcher, and otherwise
     * shows it with a top margin of 10. It returns early when there is no binding or the card's
     * parent is not a RelativeLayout.
     */
    fun updateBannerVisibility() {
        val banner = binding?.defaultCardContainer ?: return
        val params = banner.layoutParams as? RelativeLayout.LayoutParams ?: return
        if (LauncherDefaults.isShieldDefaultLauncher(LauncherApp.instance)) {
            params.topMargin = 0
            banner.visibility = View.GONE
        } else {
            params.topMargin = 10
            banner.visibility = View.VISIBLE
        }
        // The params are assigned back so the changed margin triggers a new layout pass.
        banner.layoutParams = params
    }

    /**
     * handleScanResults passes isPremium here, so premium users get the upgrade card hidden with
     * no top margin.
     */
    fun updateUpgradeBannerVisibility(hidden: Boolean) {
        val banner = binding?.iapCardContainer ?: return
        val params = banner.layoutParams as? RelativeLayout.LayoutParams ?: return
        if (hidden) {
            params.topMargin = 0
            banner.visibility = View.GONE
        } else {
            params.topMargin = 10
            banner.visibility = View.VISIBLE
        }
        banner.layoutParams = params
    }

    /**
     * A stored last-scan time of -1 means no scan was ever recorded. The walkthrough gets its own
     * wording on the result card's threats title.
     */
    fun updateScanStatusText() {
        val b = binding ?: return
        val lastScan = shieldPref.getLastScanTime()
        val status = b.scanResultDetailsLayout

        if (lastScan == -1L) {
            val walking = AdPlacement2.WALKTHROUGH.location == placement
            status.tvThreatsTitle.text =
                if (walking) "Phone has not yet been scanned for threats" else "You Never Scanned Your Phone"
        } else {
            // The result card's "last scan" text ticks from the stored scan time.
            // One ticker at a time: this runs again on every scan result.
            lastScanTickerJob?.cancel()
            // Launched in the view lifecycle scope, so the ticker stops with the view even if it
            // is not cancelled here.
            lastScanTickerJob = viewLifecycleOwner.lifecycleScope.launch(block = AntivirusScanCollector(this))
            val lastScanTime = shieldPref.getLastScanTime()
            val currentTime = System.currentTimeMillis()
            // Example with 24 hours = 86,400,000 ms: a scan 23 hours old plays the animations,
            // while one 25 hours old leaves them as they are, since nothing here resets them.
            val dayMillis = TimeUnit.HOURS.toMillis(24)
            TimeUnit.MINUTES.toMillis(2)

            // Only a scan from the last 24 hours refreshes the category animations
            if (currentTime - lastScanTime < dayMillis) {
                viewLifecycleOwner.lifecycleScope.launch {
                    for (category in ThreatCategory.entries) {
                        // Each of the three categories gets the same high-level animation, played
                        // from the start.
                        setCategoryAnimation(status, category, R.raw.security_level_high_anim, true)
                    }
                }
            }
        }
    }

    /**
     * Applies a result list. It hides the loading UI, logs timing, then classifies each distinct
     * package by score: 8 or more is stored as "malware", 6 or 7 as "pua", and anything lower
     * restyles the summary as clean when no result scores 6 or more. A null list skips
     * classification but still records a count of 0.
     */
    fun handleScanResults(list: List<b_2>?) {
        Timber.a("Update results")
        // From this point, second-slot ad callbacks use the result-view loaders, and onResume in
        // the walkthrough updates the banner.
        resultsShown = true
        if (AdPlacement2.WALKTHROUGH.location == placement) {
            binding?.scannerDetailsLayout?.tvScanStatusTitle?.visibility = View.GONE
            updateBannerVisibility()
            updateUpgradeBannerVisibility(isPremium)
        }
        // Runs before the list is examined, so the status reflects the stored last scan time
        // rather than this list.
        initScanState()
        binding?.let { b ->
            if (scanResults == null) {
                b.scannerDetailsContainer.visibility = View.VISIBLE
            } else {
                b.scannerDetailsContainer.visibility = View.GONE
            }
        }
        // Non-premium users go through completeScan in the view scope. Premium users get the
        // loading and ad containers hidden directly, and the timing mark restarts so the close
        // event measures time spent on results.
        if (!isPremium) {
            viewLifecycleOwner.lifecycleScope.launch { completeScan() }
            rewardedAdShown = false
        } else {
            binding?.let { b ->
                b.scannerLoadingContainer.visibility = View.GONE
                b.llNativeAdContainer.visibility = View.GONE
                Timber.a("LOADING -> RESULTS: %d", getSecondsSinceMarked())
                setMarkedAt(System.currentTimeMillis())
            }
        }

        // security_status is always sent as "0" from here.
        AnalyticsUtils.logEvent(
            "antivirus_results_view_shown",
            placement,
            8,
            mapOf(
                "security_status" to 0.toString(),
                "ab_assignment" to shieldPref.getAbAssignment(),
                "time_spent_loading" to getSecondsSinceMarked().toString()
            )
        )

        // Set when a result is clean (below 6) and no result is malware (8+) or a PUA (6-7)
        var hasCleanApp = false
        if (list != null) {
            // distinctBy keeps the first entry per package, so a package listed twice is
            // classified once. hasThreat is computed over the deduplicated list.
            val uniqueResults = list.distinctBy { it.packageName }
            val hasThreat = uniqueResults.any { it.e >= 6 }
            for (result in uniqueResults) {
                Timber.a("Antivirus result app: package=%s score=%d", result.packageName, result.e)
                val score = result.e
                val packageName = result.packageName
                // Example: a score of 9 is stored as "malware" on the IO dispatcher, and continue
                // skips the clean and pua branches.
                if (score >= 8) {
                    val viewModel = getScanViewModel()
                    val details = ThreatDetails(result.e, packageName, result.appName, result.virusName, result.summary)
                    val vulnerability = Vulnerability(packageName, details, "malware", System.currentTimeMillis())
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.addVulnerability(vulnerability)
                    }
                    continue
                }
                // Scores below 8 other than 6 and 7, that is below 6, land here. Example: scores
                // [3, 7] give hasThreat true, so 3 leaves the summary alone and 7 is stored as
                // pua. Scores [3, 2] restyle the summary twice, which repeats the same result.
                if (score != 6 && score != 7) {
                    if (!hasThreat) binding?.let { b ->
                        val summary = b.scannerDetailsLayout
                        val textViews = arrayOf(
                            summary.tvVulnerabilitiesCount,
                            summary.tvVulnerabilitiesTitle,
                            summary.tvMalwareCount,
                            summary.tvMalwareTitle,
                            summary.tvScanStatusTitle,
                            summary.tvScanTimeValue,
                            summary.tvTotalScannedCount,
                            summary.tvScanOverviewTitle,
                            summary.tvTotalScannedTitle
                        )
                        val icons = arrayOf(summary.ivMalware, summary.ivTotalScanned, summary.ivVulnerabilities)
                        val color = ContextCompat.getColor(summary.root.context, ColorResIds.shield_blue)
                        b.threatInfoContainer.visibility = View.GONE
                        summary.cvParent.strokeColor = color
                        summary.mbAntivirusScan.backgroundTintList =
                            ContextCompat.getColorStateList(summary.root.context, ColorResIds.shield_android_green)

                        // A single-app result, as in the push notification case, shows that app's
                        // icon and name and logs the notification-opened event. Any other result
                        // shows the generic animation and title.
                        val singleApp = scanResults?.appsList?.size == 1
                        if (singleApp) {
                            val appName = scanResults?.appsList?.firstOrNull()?.appName
                            summary.imageViewAppIcon.visibility = View.VISIBLE
                            summary.laAntivirusDetailsAnimation.visibility = View.GONE
                            summary.tvScanStatusTitle.visibility = View.GONE
                            if (appName != null) {
                                summary.tvScanOverviewTitle.text =
                                    context?.getString(StringResourceIds.scan_overview_app_name, appName)
                            }
                            AnalyticsUtils.logEvent(
                                "new_app_scanned_notification_opened",
                                "install_broadcast_receiver",
                                12,
                                null
                            )
                        } else {
                            summary.imageViewAppIcon.visibility = View.GONE
                            summary.tvScanStatusTitle.visibility = View.VISIBLE
                            summary.laAntivirusDetailsAnimation.visibility = View.VISIBLE
                            summary.tvScanOverviewTitle.text = context?.getString(StringResourceIds.scan_overview)
                        }
                        summary.laAntivirusDetailsAnimation.setAnimation(R.raw.security_level_high_anim)
                        summary.laAntivirusDetailsAnimation.playAnimation()
                        for (icon in icons) icon.setColorFilter(color)
                        for (textView in textViews) textView.setTextColor(color)

                        // The counts come from the view model as it stands. The IO launches above
                        // are not awaited before this read.
                        val (malware, privacyRisks) = getScanViewModel().countThreats()
                        val total = malware + privacyRisks
                        summary.tvTotalScannedCount.text =
                            shieldPref.preferences.getInt(PREF_LAST_AV_SCAN_SIZE, 0).toString()
                        summary.tvMalwareCount.text = malware.toString()
                        summary.tvVulnerabilitiesCount.text = privacyRisks.toString()
                        // Example: 2 malware plus 1 privacy risk gives "3 Risks Found". Zero gives
                        // "Possible Risks".
                        summary.tvScanTimeValue.text = if (total > 0) "$total Risks Found" else "Possible Risks"
                    }
                    // Every below-6 result assigns the same value, so hasCleanApp ends true only
                    // if at least one result is below 6 and none scores 6 or more.
                    hasCleanApp = !hasThreat
                    continue
                }
                val viewModel = getScanViewModel()
                val details = ThreatDetails(result.e, packageName, result.appName, result.virusName, result.summary)
                val vulnerability = Vulnerability(packageName, details, "pua", System.currentTimeMillis())
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.addVulnerability(vulnerability)
                }
            }
        }

        val (malware, privacyRisks) = getScanViewModel().countThreats()
        // Stores the raw list size, not the deduplicated count. For example, 5 entries covering 3
        // packages store 5. A null list stores 0.
        shieldPref.preferences.edit().putInt(PREF_LAST_AV_SCAN_SIZE, list?.size ?: 0).apply()
        binding?.scannerDetailsLayout?.let { summary ->
            summary.tvTotalScannedCount.text = (list?.size ?: 0).toString()
            summary.tvMalwareCount.text = malware.toString()
            val riskCount = summary.tvVulnerabilitiesCount
            riskCount.text = privacyRisks.toString()
            val riskLabel = summary.tvVulnerabilitiesTitle
            // Clean results keep the risk count in normal weight, and in the walkthrough they swap
            // the scan button for the close button. Anything else, including a null or empty list,
            // turns the count and label bold red.
            if (hasCleanApp) {
                if (AdPlacement2.WALKTHROUGH.location == placement) {
                    summary.mbAntivirusScan.visibility = View.GONE
                    binding?.ivClose?.visibility = View.VISIBLE
                }
                riskCount.setTypeface(null, Typeface.NORMAL)
                riskLabel.setTypeface(null, Typeface.NORMAL)
            } else {
                riskCount.setTypeface(null, Typeface.BOLD)
                riskCount.setTextColor(ContextCompat.getColor(requireContext(), ColorResIds.shield_red))
                riskLabel.setTypeface(null, Typeface.BOLD)
                riskLabel.setTextColor(ContextCompat.getColor(requireContext(), ColorResIds.shield_red))
            }
        }
    }

    /**
     * Cancels the previous status job first, so repeated calls from onViewCreated and
     * handleScanResults leave at most one running. It does nothing without a binding.
     */
    fun initScanState() {
        Timber.a("init av scan - I'm from: %s", placement)
        if (binding == null) return

        initJob?.cancel()

        // With no recorded scan, this sets the never-scanned text on the details layout's status
        // title, which is a different view from the one updateScanStatusText writes, and stops.
        if (shieldPref.getLastScanTime() == -1L) {
            val text = if (AdPlacement2.WALKTHROUGH.location == placement) "Phone has not yet been scanned for threats"
            else "You Never Scanned Your Phone"

            binding?.scannerDetailsLayout?.tvScanStatusTitle?.text = text
            return
        }

        val lastScanTime = shieldPref.getLastScanTime()
        val currentTime = System.currentTimeMillis()
        val dayMillis = TimeUnit.HOURS.toMillis(24)
        TimeUnit.MINUTES.toMillis(2)

        // Only a scan from the last 24 hours refreshes the status
        if (currentTime - lastScanTime < dayMillis) {
            // Only a scan from the last 24 hours relaunches updateScanStatusText. Older scans
            // leave the status as it is.
            initJob = viewLifecycleOwner.lifecycleScope.launch {
                updateScanStatusText()
            }
        }
    }

    /**
     * show and hide are empty here; dismissal goes through dismiss.
     */
    override fun show() {}

    /**
     * When the host context is AntivirusScanActivity, finishing the activity closes the screen.
     * Otherwise the walkthrough parent is notified first, and dismissAllowingStateLoss does not
     * throw if state is already saved.
     */
    override fun dismiss() {
        if (this.context is AntivirusScanActivity) {
            activity?.finish()
        } else {
            this.notifyParentWalkthrough()
            dismissAllowingStateLoss()
        }
    }

    override fun hide() {}

    override fun getTheme(): Int {
        return AppStyleIds.BlueBarLauncherTheme
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)

        // The package extra defaults to "blank" and is used only in the log line.
        val pkg = data?.extras?.getString("packagename") ?: "blank"
        Timber.a("Overlay activity result: result=%d request=%d package=%s", result, request, pkg)

        if (request == OVERLAY_REQUEST_CODE) {
            OverlayManager.getInstance()
                .onPermissionResult(request, AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location)
        }
    }

    override fun onAttach(context: Context) {
        // Double-checked creation of the shared ShieldPreferences under the class lock, so
        // concurrent attaches create one instance. It must run before super.onAttach and before
        // anything reads shieldPref.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        Logger.init(context)

        // Each lookup builds its own WrapperAdapter. A missing id becomes "".
        viewPlacementId =
            WrapperAdapter(context).getPlacementId(AdType.NATIVE, AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location) ?: ""
        previewPlacementId =
            WrapperAdapter(context).getPlacementId(
                AdType.NATIVE,
                AdPlacement2.SHIELD_ANTIVIRUS_PREVIEW_VIEW.location
            ) ?: ""
        loadingPlacementId =
            WrapperAdapter(context).getPlacementId(
                AdType.NATIVE,
                AdPlacement2.SHIELD_ANTIVIRUS_LOADING_VIEW.location
            ) ?: ""

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        placement = arguments?.getString("placement") ?: ""
        // API 33 and later use the typed getSerializable. Older versions cast with as?, so a value
        // of another type becomes null instead of throwing.
        scanResults = arguments?.let { b ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("scan_results", AntivirusResult::class.java)
            } else {
                b.getSerializable("scan_results") as? AntivirusResult
            }
        }

        arguments?.getString("notif_text")

        rewardedAdShown = arguments?.getBoolean("rewardedAdShown", false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Only the back key's key-up is consumed, so dismiss runs once per press and the dialog's
        // own back handling for that event is skipped. Other keys pass through.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        // The window fills the screen with a transparent background, so the layout draws
        // everything the user sees.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_antivirus_scanner, container, false)

        binding?.let { b ->
            // The loading card shows only while a scan runs (from ScanStarted until the results).
            b.scannerLoadingContainer.visibility = View.GONE
            // The walkthrough shows its bottom section. Both cases start with the native ad
            // container hidden.
            val isWalkthrough = AdPlacement2.WALKTHROUGH.location == placement
            val loadingView = b.llNativeAdContainer
            val bottomView = b.walkthroughDetailsContainer

            if (isWalkthrough) {
                bottomView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            } else {
                bottomView.visibility = View.GONE
                loadingView.visibility = View.GONE
            }
        }

        binding?.tvTopSectionTitle?.setOnClickListener(ScannerClickListener(this, 13))

        val results = scanResults
        // A passed-in result with 0 or 1 apps (a null list counts as 0) gets the push result card,
        // and handleScanResults runs at once. With 0 apps, firstOrNull is null and the card stays
        // unfilled.
        if (results != null && (results.appsList?.size ?: 0) < 2) {
            binding?.let { b ->
                b.scannerDetailsContainer.visibility = View.GONE
                b.pushScanResultContainer.visibility = View.VISIBLE

                scanResults?.let { handleScanResults(it.appsList) }

                scanResults?.appsList?.firstOrNull()?.let { result ->
                    val pkgName = result.packageName
                    // A package that is no longer installed, or any other lookup error, is logged,
                    // and both icon views get a null drawable.
                    val appIcon: Drawable? = try {
                        val ai = LauncherApp.instance.packageManager.getApplicationInfo(pkgName, 0)
                        LauncherApp.instance.packageManager.getApplicationIcon(ai)
                    } catch (e: Exception) {
                        Timber.h(e, "AntivirusScannerFragment: icon load failed for %s", pkgName)
                        null
                    }

                    val actionRed = ContextCompat.getColor(
                        b.root.context,
                        ColorResIds.shield_dark_red
                    )
                    val actionGreen = ContextCompat.getColor(
                        b.root.context,
                        ColorResIds.green_a500
                    )

                    val scanResultBinding = b.pushScanResultLayout
                    scanResultBinding.appName.text = result.appName
                    scanResultBinding.appIcon.setImageDrawable(appIcon)
                    b.scannerDetailsLayout.imageViewAppIcon.setImageDrawable(appIcon)

                    val score = result.e
                    val resultMessage = scanResultBinding.appName
                    val scanResultCard = scanResultBinding.resolveButton
                    val statusIcon = scanResultBinding.statusImg
                    val scanResultTextView = scanResultBinding.scanTimestamp
                    val markingTag = scanResultBinding.scanResult
                    val headerText = scanResultBinding.status

                    // Example: a score of 6 shows the red malware state with the resolve button,
                    // while 5 shows the green safe state with the button hidden. The second check
                    // covers every remaining score.
                    if (score > 5) {
                        headerText.text = "Malware & Risks Found"
                        headerText.setTextColor(actionRed)
                        markingTag.text = "Why is this bad?"
                        markingTag.setTextColor(actionRed)
                        scanResultTextView.text = "This app may contain various unwanted behaviors"
                        scanResultTextView.setTextColor(actionRed)
                        resultMessage.setTextColor(actionRed)
                        statusIcon.setImageDrawable(
                            ContextCompat.getDrawable(b.root.context, DrawableResources.ic_malware_found_icon_22dp)
                        )
                        statusIcon.setColorFilter(actionRed)
                        scanResultCard.visibility = View.VISIBLE
                        AnalyticsUtils.logEvent("antivirus_push_notif_malware_found_view_shown", placement, 12, null)
                    } else if (score <= 5) {
                        headerText.text = "No Malware & Risks Found"
                        headerText.setTextColor(actionGreen)
                        markingTag.text = "Scan Result: Safe"
                        markingTag.setTextColor(actionGreen)

                        val lastScan = shieldPref.getLastScanTime()
                        val formattedDate = try {
                            // Formats the stored last-scan time in the default locale. Any
                            // formatting exception shows "Invalid Date".
                            SimpleDateFormat("MM/dd/yyyy").format(Date(lastScan))
                        } catch (e: Exception) {
                            Timber.j(e, "error")
                            "Invalid Date"
                        }
                        scanResultTextView.text = "Last Scan:$formattedDate"
                        scanResultTextView.setTextColor(actionGreen)
                        resultMessage.setTextColor(actionGreen)
                        statusIcon.setImageDrawable(
                            ContextCompat.getDrawable(b.root.context, DrawableResources.ic_done_all_22)
                        )
                        scanResultCard.visibility = View.GONE
                        AnalyticsUtils.logEvent("antivirus_push_notif_no_malware_view_shown", placement, 12, null)
                    }

                    // The resolve button opens the system uninstall dialog for this result's
                    // package.
                    scanResultCard.setOnClickListener {
                        uninstallPackage(result.packageName)
                    }
                }
            }
        } else {
            binding?.let { b ->
                b.scannerDetailsContainer.visibility = View.VISIBLE
                b.pushScanResultContainer.visibility = View.GONE
            }
        }

        // The premium view model is built from the app's billing repository and scoped to this
        // fragment's store. It is refreshed before its LiveData is observed.
        val factory = app.billing.ViewModelFactory(
            (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
            1
        )
        premiumStatusViewModel =
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PremiumViewModel::class.java]
        premiumStatusViewModel.refreshPremiumStatus()

        // All six observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are
        // added again when the view is recreated.
        premiumStatusViewModel.premiumStatus.observe(viewLifecycleOwner, FunctionObserverWrapper(AntivirusScannerCallback(this, 3)))

        getScanViewModel().lastAvScanSize.observe(viewLifecycleOwner, FunctionObserverWrapper(AntivirusScannerCallback(this, 4)))

        getScanViewModel().shieldColor.observe(viewLifecycleOwner, FunctionObserverWrapper(AntivirusScannerCallback(this, 5)))

        getScanViewModel().riskText.observe(viewLifecycleOwner, FunctionObserverWrapper(AntivirusScannerCallback(this, 6)))

        getScanViewModel().vulnerabilities.observe(viewLifecycleOwner, FunctionObserverWrapper(AntivirusScannerCallback(this, 7)))

        scanStateTracker.getScanState().observe(viewLifecycleOwner, FunctionObserverWrapper(AntivirusScannerCallback(this, 8)))

        // Throws if inflation left the binding null.
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        // Logged before anything is torn down. Times come from the show and mark timestamps.
        AnalyticsUtils.logEvent(
            "antivirus_view_closed",
            placement,
            8,
            mapOf(
                "ab_assignment" to shieldPref.getAbAssignment(),
                "total_time_spent" to getSecondsSinceShown().toString(),
                "time_spent_results" to getSecondsSinceMarked().toString()
            )
        )
        releaseAds()

        initJob?.cancel()
        initJob = null

        cleanupJob?.cancel()
        cleanupJob = null

        val b = binding
        if (b != null) {
            // Pending Glide loads and running animations are stopped before unbind, so nothing
            // keeps updating detached views.
            Glide.with(this).clear(b.nativeAdLayout.iconView)
            b.scannerDetailsLayout.laAntivirusDetailsAnimation.cancelAnimation()
            b.scanResultDetailsLayout.laAntivirusDetailsAnimation.cancelAnimation()
            b.drawOverAppsPermissionLayout.animationView.cancelAnimation()
            b.walkthroughDetailsLayout.animationView.cancelAnimation()
            b.unbind()
            binding = null
        }

        // The scan in the view model's scope is cancelled only when jobActive is set. Otherwise it
        // keeps running after the view is gone.
        if (jobActive) {
            val vulnerabilities = vulnerabilityViewModel
            vulnerabilities.scanJob?.cancel()
            vulnerabilities.scanJob = null
            jobActive = false
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A plain pause, such as another app coming to the front, keeps the scan running. Only
        // removal of the fragment or a finishing activity cancels it.
        if (!isRemoving && activity?.isFinishing != true) {
            return
        }
        if (jobActive) {
            wasPaused = true
            val vulnerabilities = vulnerabilityViewModel
            vulnerabilities.scanJob?.cancel()
            vulnerabilities.scanJob = null
            jobActive = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-applies full-screen size to the dialog window on every resume.
        val params = dialog?.window?.attributes
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = params
        }

        // Data and premium status refresh on every resume. The isInitialized check guards against
        // use before onCreateView assigned the view model.
        getScanViewModel().refreshData()

        if (::premiumStatusViewModel.isInitialized) {
            premiumStatusViewModel.refreshPremiumStatus()
        }

        // The walkthrough updates the banner only once results are shown; every other placement
        // updates it on each resume.
        if (AdPlacement2.WALKTHROUGH.location == placement && resultsShown) {
            updateBannerVisibility()
        } else if (AdPlacement2.WALKTHROUGH.location != placement) {
            updateBannerVisibility()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback starts disabled, so it handles nothing until it is enabled. Back presses
        // are otherwise handled by the dialog's key listener.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    onCloseClicked()
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is handed to AntivirusResultsContinuation while the view exists.
            // Collection stops when the view lifecycle ends.
            getScanViewModel().scanResults.collect { results ->
                AntivirusResultsContinuation(this@AntivirusScannerFragment, results)()
            }
        }
        // The running scan's states: start, progress, and its error or results.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleStartedCollector(this@AntivirusScannerFragment)(this) }

        // Starts the timestamp that handleScanResults and onDestroyView measure loading and
        // results time from.
        setMarkedAt(System.currentTimeMillis())
        updateScanStatusText()

        // The walkthrough shows the finish-setup button, and INVISIBLE on close keeps its space.
        // Other placements show the upgrade card only when isPremium is false at this moment.
        if (AdPlacement2.WALKTHROUGH.location == placement) {
            binding?.let { d ->
                d.mbWtFinishSetup.visibility = View.VISIBLE
                d.ivClose.visibility = View.INVISIBLE
                d.iapCardContainer.visibility = View.GONE
                d.scannerDetailsLayout.tvScanStatusTitle.visibility = View.VISIBLE
            }
        } else {
            binding?.let { d ->
                d.mbWtFinishSetup.visibility = View.GONE
                d.ivClose.visibility = View.VISIBLE
                d.iapCardContainer.visibility = if (!isPremium && !isWalkthrough()) View.VISIBLE else View.GONE

                // A single-app result hides the status title, matching handleScanResults.
                if (scanResults?.appsList?.size == 1) {
                    d.scannerDetailsLayout.tvScanStatusTitle.visibility = View.GONE
                } else {
                    d.scannerDetailsLayout.tvScanStatusTitle.visibility = View.VISIBLE
                }
            }
        }

        // Setup adapter
        val resultAdapter = AntivirusResultAdapter()
        // Row uninstall requests go through the adapter's scope lambda to uninstallPackage.
        resultAdapter.scope = { packageName: String -> uninstallPackage(packageName) }
        ArrayList<Any?>()
        adapter = resultAdapter
        binding?.rvVirusApps?.adapter = resultAdapter
        // Change animations are off, so updated rows rebind in place without a crossfade.
        binding?.rvVirusApps?.let { rv ->
            rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(rv.context)
            (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The list wraps its rows inside the scroll view, so its size follows its content.
            rv.setHasFixedSize(false)
        }

        AnalyticsUtils.logEvent("antivirus_view_shown", placement, 12, null)

        // Every control shares ScannerClickListener and differs only by the number passed with
        // this fragment.
        binding?.scanResultDetailsLayout?.cvMalware?.setOnClickListener(ScannerClickListener(this, 1))
        binding?.scanResultDetailsLayout?.cvPrivacyRisk?.setOnClickListener(ScannerClickListener(this, 19))
        binding?.drawOverAppsPermissionContainer?.setOnClickListener(ScannerClickListener(this, 4))
        binding?.autoScanSetupLayout?.button?.setOnClickListener(ScannerClickListener(this, 5))
        binding?.mbWtFinishSetup?.setOnClickListener(ScannerClickListener(this, 6))
        binding?.threatInfoLayout?.button?.setOnClickListener(ScannerClickListener(this, 7))
        binding?.statsInfoLayout?.actionButton?.setOnClickListener(ScannerClickListener(this, 8))
        binding?.walkthroughDetailsLayout?.scanButton?.setOnClickListener(ScannerClickListener(this, 9))

        // Hides the default-launcher card up front. updateBannerVisibility later also sets its
        // margin.
        if (LauncherDefaults.isShieldDefaultLauncher(LauncherApp.instance)) {
            binding?.defaultCardContainer?.visibility = View.GONE
        }

        binding?.defaultCardLayout?.resolveButton?.setOnClickListener(ScannerClickListener(this, 10))
        binding?.defaultCardLayout?.ignoreButton?.setOnClickListener(ScannerClickListener(this, 11))
        binding?.ivClose?.setOnClickListener(ScannerClickListener(this, 12))
        binding?.iapCardLayout?.secondaryButton?.setOnClickListener(ScannerClickListener(this, 2))
        binding?.iapCardLayout?.primaryButton?.setOnClickListener(ScannerClickListener(this, 3))

        initScanState()

        // Only the control center and special walkthrough placements start a scan as soon as the
        // view is created. Other placements do not scan on open.
        if (AdPlacement2.SHIELD_CONTROL_CENTER_VIEW.location == placement
            || AdPlacement2.WALKTHROUGH_SPECIAL_AV.location == placement
        ) {
            startScan()
        }

        binding?.scanResultDetailsLayout?.mbAntivirusScan?.setOnClickListener(ScannerClickListener(this, 0))
    }

    fun onCloseClicked() {
        if (AdPlacement2.WALKTHROUGH.location == placement) {
            dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * Fields are nulled after destroy, so loadResultNativeAd can create a fresh result ad later.
     */
    fun releaseAds() {
        overlayAd?.release()
        overlayAd = null

        resultNativeAd?.destroy()
        previewNativeAd?.destroy()
        loadingNativeAd?.destroy()

        resultNativeAd = null
        previewNativeAd = null
        loadingNativeAd = null
    }

    fun onSecondNativeAdRequested() {
        Timber.a("Antivirus native ad requested: %s", placement)
    }

    /**
     * An AppLovin ad that failed to load: the fallback ad it hands on fills the slot, and without
     * one the slot is hidden and the ADP native ad is asked for.
     */
    fun onNativeAdLoadFailed(handler: TaggedHandler?, context: Context) {
        Timber.a("Antivirus AppLovin native ad failed to load")
        // A non-null handler starts the fallback step. Only without one is the AppLovin container
        // hidden and callback 1 run with an empty map.
        if (handler != null) return launchAdStep(AntivirusNativeAdLoader(this, handler, context, null))
        binding?.applovinNativeAdContainer?.visibility = View.GONE
        AntivirusScannerCallback(this, 1)(HashMap<String, Any?>())
    }

    /** Shows a loaded AppLovin ad in its container, in place of the ADP ad. */
    fun onNativeAdLoaded(adView: MaxNativeAdView) = launchAdStep(AntivirusMaxAdLoader(this, adView, null))

    /** The second slot: the result ad once results are shown, the preview ad before. */
    fun onSecondNativeAdLoadFailed(handler: TaggedHandler?, context: Context) {
        // Without a handler, the second slot falls back to the first slot's failure path.
        if (handler == null) return onNativeAdLoadFailed(null, context)
        launchAdStep(if (resultsShown) AntivirusScannerNativeAdLoader(this, handler, context, null) else AntivirusScannerNativeAdRefresher(this, handler, context, null))
    }

    fun onSecondNativeAdLoaded(adView: MaxNativeAdView) =
        launchAdStep(if (resultsShown) AntivirusScannerMaxAdViewCoroutine(this, adView, null) else AntivirusScannerAdViewCoroutine(this, adView, null))

    /**
     * Launches in the current view's lifecycle scope, so with no view the step is dropped. The
     * cast means every step passed must be a suspend CoroutineScope block, or the launch throws
     * ClassCastException.
     */
    private fun launchAdStep(step: Any) {
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(block = step as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Always returns the activity-scoped home security view model, so scan state is shared with
     * the host activity.
     */
    fun getScanViewModel(): HomeSecurityViewModel {
        return homeSecurityViewModel
    }

    override fun onDismiss2() {}

    fun isWalkthrough(): Boolean {
        return AdPlacement2.WALKTHROUGH.location == placement
    }

    fun uninstallPackage(packageName: String) {
        // EXTRA_RETURN_RESULT asks the system to return the uninstall outcome, which
        // uninstallLauncher then logs.
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        uninstallLauncher.launch(intent)
    }

    fun loadOverlayAd() {
        // Does nothing for a blank or walkthrough placement or a premium user. It replaces any
        // earlier controller and creates none when the fragment has no activity.
        if (!canShowOverlayAd()) {
            return
        }

        overlayAd?.release()
        overlayAd = null

        activity?.let { act ->
            overlayAd = InterstitialAdController(act, AdPlacement2.SHIELD_ANTIVIRUS_VIEW)
        }
    }

    /**
     * Example: placement "" returns false regardless of premium status, as does the walkthrough
     * placement.
     */
    fun canShowOverlayAd(): Boolean {
        return !placement.isBlank()
                && AdPlacement2.WALKTHROUGH.location != placement
                && !isPremium
    }

    /**
     * Each value maps to one icon in setCategoryAnimation. updateScanStatusText walks them in
     * declaration order.
     */
    enum class ThreatCategory {
        MALWARE,
        PRIVACY_RISK,
        VULNERABILITY
    }
}
