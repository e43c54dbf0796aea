/*
 * Runs an antivirus scan screen as a dialog fragment that moves from a preview through a loading
 * animation to a result card, either on its own or as a walkthrough step, chosen by the placement
 * argument. startScan hands a listener to the scan client. Its start callback swaps in the loading
 * layout, and its finish callback passes results to updateResults, which stores them by score in
 * SecurityStatusViewModel. That view model's LiveData observer repaints the card and the threat
 * list. Premium status from PremiumStatusViewModel decides whether native and interstitial ads
 * load. Preference-driven follow-up rows are re-evaluated on resume and when results appear.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.myhomescreen.tracking.Event
import com.myhomescreen.tracking.EventActivityLevel
import com.myhomescreen.tracking.EventImportance
import com.myhomescreen.tracking.EventType
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.AdpAdManager
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.models.AntivirusResult
import com.veldaren.rocketl.customcontent.data.models.Vulnerability
import com.veldaren.rocketl.customcontent.ui.activities.AntivirusScanActivity
import com.veldaren.rocketl.customcontent.ui.activities.AppLockActivity
import com.veldaren.rocketl.customcontent.ui.activities.WifiScanActivity
import com.veldaren.rocketl.customcontent.ui.adapters.AntivirusResultAdapter
import com.veldaren.rocketl.customcontent.ui.fragments.iap.IapPromptFragmentAlpha
import com.veldaren.rocketl.customcontent.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.veldaren.rocketl.customcontent.ui.helper.PermissionUtils
import com.veldaren.rocketl.customcontent.ui.viewmodels.SecurityStatusViewModel
import com.veldaren.rocketl.customcontent.ui.viewmodels.TimerViewModel
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.customcontent.utilities.AntivirusUtils
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.customcontent.utilities.ApsUtils
import com.veldaren.rocketl.databinding.FragmentAntivirusScannerBinding
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultPlacement
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultUtility
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlertManager
import com.rm.adsconfig.adp.nativead.AdpNativeManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import com.lorlebex.sdk.ralvorio.RalvoRioClient
import com.lorlebex.sdk.ralvorio.RalvoRioListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.drakeet.support.toast.ToastCompat

import timber.log.Timber

/**
 * The fragment is its own MaxAdListener, so the interstitial built in createInterstitialAd reports
 * load, display, click and hide events straight to the overrides below. It also receives the PIN
 * dialog's dismissal through onLockscreenDismissed. Most state lives in fields filled across
 * onAttach, onCreate, onCreateView and onViewCreated, so a scan should only start after all four
 * have run, as the control-centre auto-start at the end of onViewCreated does.
 */
class AntivirusScannerFragment : ShieldWalkthroughComponentDialogFragment(), MaxAdListener, ShieldLockscreenDialogFragment.OnLockscreenDismissedListener {

    /**
     * _binding is non-null only between onCreateView and onDestroyView. binding exposes it as
     * nullable, so scan callbacks, ad callbacks and coroutines that arrive after the view is gone
     * skip their UI work through ?. instead of crashing.
     */
    private var _binding: FragmentAntivirusScannerBinding? = null
    private val binding get() = _binding

    private var isAdForLoadingScreen = true

    /**
     * Lives as long as the fragment instance, so only the first createInterstitialAd call sends
     * the Amazon bid request first. Later calls, for example after the premium observer fires
     * again, load the interstitial directly.
     */
    private var isFirstLoad = true

    /**
     * One interstitial plus three native slots: preview, loading and results. Each slot keeps its
     * loader, the last MaxAd that loader returned and that ad's view. The ad is kept so the loader
     * can destroy it when a newer one arrives, and again in destroyAllApplovinAds. The view is
     * kept so addAdViewToUi can place it later.
     */
    private var applovinInterstitialAd: MaxInterstitialAd? = null
    private var previewNativeAd: MaxAd? = null
    private var previewAdView: MaxNativeAdView? = null
    private var previewNativeAdLoader: MaxNativeAdLoader? = null
    private var loadingViewNativeAd: MaxAd? = null
    private var loadingViewAdView: MaxNativeAdView? = null
    private var loadingViewNativeAdLoader: MaxNativeAdLoader? = null
    private var resultsNativeAd: MaxAd? = null
    private var resultsAdView: MaxNativeAdView? = null
    private var resultsNativeAdLoader: MaxNativeAdLoader? = null

    /**
     * Placement ids for the fallback native ads loaded through nativeAdManager, resolved in
     * onAttach. Each one stays an empty string when AdsPlacements has no id for its location.
     */
    private var placementIdResultsNative: String = ""
    private var placementIdPreviewNative: String = ""
    private var placementIdLoadingNative: String = ""

    /**
     * The last fallback unit loaded for each slot. Only adpResultsNativeAd is read in this code:
     * while it is null, a failed AppLovin results load starts fetchResultAdpNativeAd.
     */
    private var nativeAdManager = AdpNativeManager()
    private var adpPreviewNativeAd: AdpNativeUnit? = null
    private var adpLoadingNativeAd: AdpNativeUnit? = null
    private var adpResultsNativeAd: AdpNativeUnit? = null
    /**
     * Read from the arguments in onCreate and compared against Placement locations throughout. It
     * picks walkthrough or standalone behaviour, and also the automatic scan start for the
     * control-centre placement. An empty value behaves as standalone in every WALKTHROUGH check.
     */
    private var placement = ""

    /**
     * The list the adapter shows. It is rebuilt from the view model on each vulnerabilities
     * emission and trimmed locally by ignoreAppThreat.
     */
    private val mutableListOfAppInfo = mutableListOf<AppInfo>()
    /**
     * Built in onCreateView only while null, then cancelled and set back to null in onDestroyView,
     * so a recreated view gets a fresh client.
     */
    private var client: RalvoRioClient? = null
    /**
     * isScanning is true from onScanStarted until the scan finishes, fails or is cancelled.
     * onPause cancels only while it is set. isCancelledByLeaving marks that cancel, so
     * onScanCanceled reports fromLeaving as true instead of false.
     */
    private var isScanning = false
    private var isCancelledByLeaving = false

    /**
     * Assigned in onAttach before super is called, so every later callback can read it. Touching
     * it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var shieldPref: ShieldPreferenceManager

    private val timerViewModel: TimerViewModel by viewModels()
    private val securityStatusViewModel: SecurityStatusViewModel by viewModels()
    /**
     * Created in onViewCreated, after the vulnerabilities observer is registered in onCreateView.
     * This works because LiveData only delivers to that observer once the view lifecycle is
     * started, and by then the adapter exists.
     */
    private lateinit var adapter: AntivirusResultAdapter

    /**
     * Remembered while the system uninstall screen is open, so onActivityResult knows which
     * package's vulnerability to delete when the uninstall succeeds.
     */
    private var deletingApp: AppInfo? = null

    /**
     * Used as the fallback interstitial when the AppLovin one isn't ready. updateResults also asks
     * it through shouldShowInterstitial whether an interstitial is due at all.
     */
    private var interstitialManager: NativeInterstitialManager? = null

    private var securityStatus = 0

    /**
     * isPremiumUser starts as false and is only updated by the premium observer. Until the first
     * emission, every ad path treats the user as non-premium.
     */
    private var premiumStatusViewModel: PremiumStatusViewModel? = null
    private var isPremiumUser = false

    /**
     * Set once updateResults runs. In the walkthrough, the row updates in onResume and the
     * purchase-row update in the premium observer wait for it, so follow-up rows only change on
     * the result screen there.
     */
    private var hasReachedResults = false

    /**
     * Tells addAdViewToUi which fallback fetch to start when it has no AppLovin view for the
     * current step.
     */
    enum class ScanState {
        PREVIEW, LOADING, RESULT
    }

    /**
     * Resolves the preference manager and the three fallback placement ids before super.onAttach.
     * Everything from onCreate onward can therefore rely on them. A missing id becomes an empty
     * string rather than null.
     */
    override fun onAttach(context: Context) {
        shieldPref = ShieldPreferenceManager.getInstance(context)
        placementIdResultsNative =
            AdsPlacements(context).getPlacementId(
                AdPlacementFormats.NATIVE,
                Placement.SHIELD_ANTIVIRUS_VIEW.location
            ) ?: ""
        placementIdPreviewNative =
            AdsPlacements(context).getPlacementId(
                AdPlacementFormats.NATIVE,
                Placement.SHIELD_ANTIVIRUS_PREVIEW_VIEW.location
            ) ?: ""
        placementIdLoadingNative =
            AdsPlacements(context).getPlacementId(
                AdPlacementFormats.NATIVE,
                Placement.SHIELD_ANTIVIRUS_LOADING_VIEW.location
            ) ?: ""
        AdpAdManager(context, Placement.SHIELD_ANTIVIRUS_VIEW)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // placement is the only argument used here. Missing arguments leave it empty, which every
        // later check treats as standalone.
        placement = arguments?.getString("placement") ?: ""
        arguments?.getSerializable("scan_results")
        arguments?.getString("notif_text")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through DataBindingUtil, so onDestroyView can call unbind on the same binding.
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_antivirus_scanner, container, false)
        // The walkthrough and standalone previews are separate included layouts in one screen, and
        // exactly one of them is visible before a scan.
        binding?.apply {
            if (placement == Placement.WALKTHROUGH.location) {
                flWalkthroughAntivirusScanContent.isVisible = true
                flAntivirusScanContent.isVisible = false
            } else {
                flWalkthroughAntivirusScanContent.isVisible = false
                flAntivirusScanContent.isVisible = true
            }
        }

        val repository = LauncherApp.iapManager.getTrivialDriveRepository()
        val applicationContext = requireActivity().applicationContext

        // The view model is scoped to this fragment and built by its factory from the billing
        // repository and the application context.
        premiumStatusViewModel = ViewModelProvider(
            this,
            PremiumStatusViewModel.PremiumStatusViewModelFactory(
                repository,
                applicationContext
            )
        ).get(PremiumStatusViewModel::class.java)

        // This refresh, and the one in onResume, can make the LiveData emit again. The observer
        // below must therefore tolerate running several times per view.
        premiumStatusViewModel?.refreshSubscriptionStatus()

        // Each emission stores the flag. Outside the walkthrough, or inside it once results are
        // shown, it then passes the flag to updateIapRowVisibility, where true hides the purchase
        // row.
        premiumStatusViewModel?.isPremiumLiveData()?.observe(viewLifecycleOwner) {
            isPremiumUser = it
            if (placement == Placement.WALKTHROUGH.location && hasReachedResults) {
                updateIapRowVisibility(isPremiumUser)
            } else if (placement != Placement.WALKTHROUGH.location) {
                updateIapRowVisibility(isPremiumUser)
            }
            Timber.d(":::: observer says is premium = $it")

            // For non-premium users, standalone placements preload the preview and results natives
            // and the interstitial, then try to show the preview ad, while every placement
            // preloads the loading-screen native. Loaders are created once and reused, and
            // createInterstitialAd destroys any earlier interstitial, so repeated emissions don't
            // pile up instances.
            if (!it) {
                if (placement != Placement.WALKTHROUGH.location) {
                    bindAppLovinPreviewNativeAd()
                    bindAppLovinResultsNativeAd()

                    createInterstitialAd()
                    // previewAdView only holds a view after the preview loader's onNativeAdLoaded
                    // has run. While it is null, addAdViewToUi shows the fallback container and
                    // fetches the preview fallback ad instead.
                    addAdViewToUi(previewAdView, ScanState.PREVIEW)
                }
                bindAppLovinLoadingNativeAd()
            }

            // For premium users, listeners are detached before destroy so no late callback reaches
            // the fragment. Only the results loader is released here; the preview and loading
            // loaders are released in destroyAllApplovinAds.
            if (it) {
                resultsNativeAdLoader?.setNativeAdListener(null)
                resultsNativeAdLoader?.setRevenueListener(null)
                resultsNativeAdLoader?.destroy(resultsNativeAd)
                resultsNativeAdLoader?.destroy()
            }
        }

        // Each emission rebuilds the adapter list from the stored vulnerabilities and repaints
        // whichever scan card the placement uses. The walkthrough and standalone branches run the
        // same steps on different included layouts.
        securityStatusViewModel.vulnerabilities.observe(viewLifecycleOwner, { liveVuln ->
            mutableListOfAppInfo.clear()
            liveVuln.map {
                mutableListOfAppInfo.add(it.appInfo)
            }
            adapter.submitList(mutableListOfAppInfo)
            adapter.notifyDataSetChanged()

            binding?.apply {
                if (placement == Placement.WALKTHROUGH.location) {
                    incWalkthroughAntivirusScanContent.apply {
                        // First shows the number of stored vulnerabilities. Further down this text
                        // is overwritten with the PUA count from puaAndMalwareCount.
                        tvVulnerabilitiesCount.text = liveVuln.size.toString()

                        val updatables = listOf(
                            tvVulnerabilitiesCount,
                            tvVulnerabilitiesTitle,
                            tvMalwareCount,
                            tvMalwareTitle,
                            tvScanTimeValue,
                            tvScanStatusTitle,
                            tvTotalScannedCount,
                            tvScanOverviewTitle,
                            tvTotalScannedTitle
                        )

                        val updatableImages = listOf(
                            ivMalware,
                            ivTotalScanned,
                            ivVulnerabilities
                        )

                        val blue =
                            ContextCompat.getColor(root.context, R.color.shield_blue)
                        val red =
                            ContextCompat.getColor(root.context, R.color.shield_red)

                        // The blue look with a green button and the high-level animation needs
                        // both an empty list and a recorded scan time other than -1. A
                        // never-scanned device with an empty list falls into the red branch and
                        // shows the details container.
                        if (liveVuln.isEmpty() && shieldPref.lastTimeAntivirusScanned != -1L) {
                            llVirusDetailsContainer.isVisible = false
                            cvParent.strokeColor = blue
                            mbAntivirusScan.backgroundTintList = ContextCompat.getColorStateList(
                                root.context,
                                R.color.shield_android_green
                            )
                            laAntivirusDetailsAnimation.apply {
                                setAnimation(
                                    R.raw.security_level_high_anim
                                )
                                playAnimation()
                            }

                            updatableImages.forEach {
                                it.setColorFilter(blue)
                            }

                            updatables.forEach {
                                it.setTextColor(blue)
                            }
                        } else {
                            llVirusDetailsContainer.isVisible = true
                            cvParent.strokeColor = red
                            mbAntivirusScan.backgroundTintList =
                                ContextCompat.getColorStateList(
                                    root.context,
                                    R.color.shield_red
                                )
                            laAntivirusDetailsAnimation.apply {
                                setAnimation(
                                    R.raw.security_level_low_anim
                                )
                                playAnimation()
                            }

                            updatableImages.forEach {
                                it.setColorFilter(red)
                            }

                            updatables.forEach {
                                it.setTextColor(red)
                            }
                        }

                        // puaAndMalwareCount gives malware first and PUA second. For example, 2
                        // malware and 1 PUA give the title 3 Risks Found, while 0 and 0 give
                        // Possible Risks.
                        val counts = securityStatusViewModel.puaAndMalwareCount
                        val malwareCount = counts.first
                        val puaCount = counts.second

                        val totalCount = puaCount + malwareCount

                        // The total comes from lastAvScanSize, which updateResults writes from the
                        // size of the last result list.
                        tvTotalScannedCount.text = shieldPref.lastAvScanSize.toString()
                        tvMalwareCount.text = malwareCount.toString()
                        tvVulnerabilitiesCount.text = puaCount.toString()
                        tvScanStatusTitle.text =
                            if (totalCount > 0) "$totalCount Risks Found" else "Possible Risks"
                    }
                } else {
                    // Same repaint as the walkthrough branch, applied to the standalone card that
                    // updateResults also writes to.
                    incAntivirusScanContent.apply {
                        tvVulnerabilitiesCount.text = liveVuln.size.toString()

                        val updatables = listOf(
                            tvVulnerabilitiesCount,
                            tvVulnerabilitiesTitle,
                            tvMalwareCount,
                            tvMalwareTitle,
                            tvScanTimeValue,
                            tvScanStatusTitle,
                            tvTotalScannedCount,
                            tvScanOverviewTitle,
                            tvTotalScannedTitle
                        )

                        val updatableImages = listOf(
                            ivMalware,
                            ivTotalScanned,
                            ivVulnerabilities
                        )

                        val blue =
                            ContextCompat.getColor(root.context, R.color.shield_blue)
                        val red =
                            ContextCompat.getColor(root.context, R.color.shield_red)

                        // Same rule as the walkthrough branch: a recorded scan time plus an empty
                        // list give the blue look, and anything else gives red.
                        if (liveVuln.isEmpty() && shieldPref.lastTimeAntivirusScanned != -1L) {
                            llVirusDetailsContainer.isVisible = false
                            cvParent.strokeColor = blue
                            mbAntivirusScan.backgroundTintList =
                                ContextCompat.getColorStateList(
                                    root.context,
                                    R.color.shield_android_green
                                )
                            laAntivirusDetailsAnimation.apply {
                                setAnimation(
                                    R.raw.security_level_high_anim
                                )
                                playAnimation()
                            }

                            updatableImages.forEach {
                                it.setColorFilter(blue)
                            }

                            updatables.forEach {
                                it.setTextColor(blue)
                            }
                        } else {
                            llVirusDetailsContainer.isVisible = true
                            cvParent.strokeColor = red
                            mbAntivirusScan.backgroundTintList =
                                ContextCompat.getColorStateList(
                                    root.context,
                                    R.color.shield_red
                                )
                            laAntivirusDetailsAnimation.apply {
                                setAnimation(
                                    R.raw.security_level_low_anim
                                )
                                playAnimation()
                            }

                            updatableImages.forEach {
                                it.setColorFilter(red)
                            }

                            updatables.forEach {
                                it.setTextColor(red)
                            }
                        }

                        val counts = securityStatusViewModel.puaAndMalwareCount
                        val malwareCount = counts.first
                        val puaCount = counts.second

                        val totalCount = puaCount + malwareCount

                        tvTotalScannedCount.text = shieldPref.lastAvScanSize.toString()
                        tvMalwareCount.text = malwareCount.toString()
                        tvVulnerabilitiesCount.text = puaCount.toString()
                        tvScanStatusTitle.text =
                            if (totalCount > 0) "$totalCount Risks Found" else "Possible Risks"
                    }
                }
            }
        })

        // Builds the scan client for the international region, with both connection and socket
        // timeouts set to 30000. This is skipped while a client still exists, because it is only
        // set back to null in onDestroyView.
        if (client == null) {
            val builder = RalvoRioClient.Builder(context)
                .setRegion(Region.INTL)
                .setConnectionTimeout(30000)
                .setSocketTimeout(30000)

            client = builder.build()
        }

        // binding was inflated a few lines above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same timer is reset when a scan starts and when results appear. Each tracked time
        // therefore covers only the phase the user was in.
        timeOfLastAction = System.currentTimeMillis() // anytime fragment is created we need this for time spent on screen
        // The walkthrough shows the finish-setup button and hides the ad container, and it hides
        // the close button as INVISIBLE, so its space stays reserved. Standalone shows the close
        // button and, for non-premium users, the ad container.
        if (placement == Placement.WALKTHROUGH.location) {
            binding?.apply {
                mbWtFinishSetup.isVisible = true
                tvWtExtraTitle.isVisible = true
                closeCircle.visibility = View.INVISIBLE
                llNativeAdContainer.isVisible = false
                incAntivirusScanContent.tvScanTimeValue.isVisible = true
            }
        } else {
            binding?.apply {
                mbWtFinishSetup.isVisible = false
                tvWtExtraTitle.isVisible = true
                closeCircle.isVisible = true
                // isPremiumUser can still hold its default false here, because the premium
                // observer only delivers once the view is started. Premium users can therefore
                // briefly get the container shown.
                if (!isPremiumUser) {
                    llNativeAdContainer.isVisible = true
                }

                incAntivirusScanContent.tvScanTimeValue.isVisible = true
            }
        }

        // Adapter clicks pass the event, the item and its position. Only RESOLVE and IGNORE do
        // anything, and a null item is dropped.
        adapter = AntivirusResultAdapter { event, item, position ->
            when (event) {
                AntivirusResultAdapter.ClickEvent.RESOLVE -> {
                    item?.let { resolveAppThreat(it, position) }
                }
                AntivirusResultAdapter.ClickEvent.IGNORE -> {
                    item?.let { ignoreAppThreat(it, position) }
                }
                else -> {
                }
            }
        }

        binding?.rvVirusApps?.adapter = adapter
        Utils.trackEvent(
            "antivirus_view_shown",
            placement
        )

        // Casts the host context to Activity, which throws if the fragment is hosted elsewhere.
        interstitialManager =
            NativeInterstitialManager(context as Activity, Placement.SHIELD_ANTIVIRUS_VIEW)

        setupClickListeners()

        // Fills the last-scan label before any scan has run.
        updateScanTimeDetails()

        // The control-centre placement starts scanning as soon as the view exists. Every other
        // placement waits for a scan button press.
        if (placement == Placement.SHIELD_CONTROL_CENTER_VIEW.location) {
            startScan()
        }
    }

    override fun onResume() {
        super.onResume()

        premiumStatusViewModel?.refreshSubscriptionStatus()

        // The user may come back from settings, the default-launcher chooser, the Wi-Fi scan or
        // app lock, so every follow-up row is re-checked. In the walkthrough this only happens
        // after results have been shown.
        if (placement == Placement.WALKTHROUGH.location && hasReachedResults) {
            if (shieldPref.shieldPasscode == null) {
                updatePinRowVisibility(true)
            } else {
                updatePinRowVisibility(false)
            }
            updateDrawPermissionRowVisibility()
            updateDefaultRowVisibility()
            updateWifiRowVisibility()
            updateAppLockRowVisibility()
        } else if (placement != Placement.WALKTHROUGH.location) {
            if (shieldPref.shieldPasscode == null) {
                updatePinRowVisibility(true)
            } else {
                updatePinRowVisibility(false)
            }
            updateDrawPermissionRowVisibility()
            updateDefaultRowVisibility()
            updateWifiRowVisibility()
            updateAppLockRowVisibility()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a running scan only when this fragment is being removed or its activity is
        // finishing, not on an ordinary pause. The flag makes the cancel event report it as
        // leaving.
        if (isRemoving || activity?.isFinishing == true) {
            if (isScanning) {
                isCancelledByLeaving = true
                client?.cancelScan()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d(":::: OAR Result code-${resultCode} | Request code-${requestCode} Data-${data?.extras?.getString("packagename") ?: "blank"}")
        when (requestCode) {
            // 333 is the request code resolveAppThreat uses for the uninstall screen. -1 and 0 are
            // Activity.RESULT_OK and Activity.RESULT_CANCELED.
            333 -> {
                when (resultCode) {
                    -1 -> {
                        Utils.trackEvent(
                            "antivirus_threat_uninstalled",
                            placement
                        )

                        // deletingApp still holds the app picked in resolveAppThreat. Its
                        // vulnerability is removed from the view model by package name. Without a
                        // remembered app, nothing is deleted.
                        deletingApp?.packageName?.let {
                            securityStatusViewModel.deleteVulnerability(it)
                        }
                    }
                    0 -> {
                        Utils.trackEvent(
                            "antivirus_threat_declined_uninstall",
                            placement
                        )
                    }
                }
            }
            // Results with this request code are passed on to WindowAlertManager, tagged with this
            // screen's placement.
            235 -> {
                WindowAlertManager.getInstance().onActivityResult(
                    requestCode,
                    resultCode,
                    data,
                    Placement.SHIELD_ANTIVIRUS_VIEW.location
                )
            }
        }
    }

    override fun onDestroyView() {
        val assignment = shieldPref.abTestAssignment
        // Total time is measured from view creation. The results time runs from the last reset of
        // timeOfLastAction, so it covers whichever phase the user last reached.
        val totalTimeSpent = timeSinceViewCreatedInSeconds.toString()
        val timeSpentWithCurrentResults = timeSinceLastActionInSeconds.toString()

        Utils.trackEvent(
            "antivirus_view_closed", placement, mapOf(
                "ab_assignment" to assignment,
                "total_time_spent" to totalTimeSpent,
                "time_spent_results" to timeSpentWithCurrentResults,
            )
        )

        // Releases every AppLovin object and the data binding before the view goes away. After
        // this, binding is null, so late callbacks skip their UI work.
        destroyAllApplovinAds()
        binding?.unbind()
        _binding = null

        // Cancelling here reaches any running scan even when onPause did not, for example on a
        // plain view recreation. Setting client to null lets onCreateView build a new one.
        client?.cancelScan()
        client = null

        super.onDestroyView()
    }

    private fun showInterstitial() {
        // Nothing is shown in the walkthrough or with an empty placement. A ready AppLovin
        // interstitial is shown with URL-formatted custom data and the method returns. Otherwise,
        // or when none exists, the fallback manager's show runs.
        if (placement.isNotBlank() && placement != Placement.WALKTHROUGH.location) {
            applovinInterstitialAd.apply {
                if (this != null && this.isReady) {
                    // When the fragment is detached, the method leaves here without showing
                    // anything, not even the fallback.
                    val context = context ?: return
                    val customData =
                        (AppLovinUtils.getCustomData(context)).let { AppLovinUtils.mapToUrlFormat(it) }
                    this.showAd(
                        Placement.SHIELD_ANTIVIRUS_VIEW.location,
                        customData
                    )
                    return
                }
            }
            interstitialManager?.show()
        }
    }

    private fun createInterstitialAd() {
        val context = context ?: return
        // Clears the listeners of any earlier interstitial and destroys it, so only the new
        // instance reports to this fragment.
        applovinInterstitialAd?.run {
            setListener(null)
            setRevenueListener(null)
            destroy()
        }
        applovinInterstitialAd =
            MaxInterstitialAd(
                AppLovinUtils.getInterstitialAppLovinAdId(
                    context,
                    Placement.SHIELD_ANTIVIRUS_VIEW
                ), activity
            )
        applovinInterstitialAd?.run {
            setListener(this@AntivirusScannerFragment)
            // Revenue events are tracked only while the fragment is attached, and they are filed
            // under the main antivirus location.
            setRevenueListener { ad ->
                if (ad != null) {
                    this@AntivirusScannerFragment.context?.let { ctx ->
                        val eventData = AppLovinUtils.onRevenuePaidEventData(ctx, ad)
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            Placement.SHIELD_ANTIVIRUS_VIEW.location,
                            eventData
                        )
                    }
                }
            }

            // On the first load a bid request for the interstitial slot runs first. Either its
            // response or its error is attached to the interstitial as a local extra parameter
            // before loadAd, so the AppLovin load follows in both cases. Later loads skip the bid.
            if (placement != Placement.WALKTHROUGH.location) {
                if (isFirstLoad) {
                    isFirstLoad = false
                    val adLoader = DTBAdRequest()
                    adLoader.setSizes(
                        DTBAdSize.DTBInterstitialAdSize(
                            view?.context?.getString(R.string.av_interstitial_uuid)
                        )
                    )
                    adLoader.loadAd(object : DTBAdCallback {
                        override fun onSuccess(adResponse: DTBAdResponse) {
                            val eventData = ApsUtils.onSuccessDataMap(adResponse)
                            Utils.trackEvent(
                                "aps_ad_load_success",
                                Placement.SHIELD_ANTIVIRUS_VIEW.location,
                                eventData
                            )
                            // These callbacks read the field when they run, not the receiver of
                            // the enclosing run. A newer interstitial created before the bid
                            // returns is the one that gets the parameter and loads.
                            applovinInterstitialAd!!.setLocalExtraParameter("amazon_ad_response", adResponse)
                            applovinInterstitialAd!!.loadAd()
                        }

                        override fun onFailure(adError: AdError) {
                            Timber.d(":::: failure amazon - m: ${adError.message} - c: ${adError.code} - sgn: ${adError.adLoader.slotGroupName}")
                            val eventData = ApsUtils.onFailureDataMap(adError)
                            Utils.trackEvent(
                                "aps_ad_load_failure",
                                Placement.SHIELD_ANTIVIRUS_VIEW.location,
                                eventData
                            )
                            applovinInterstitialAd!!.setLocalExtraParameter("amazon_ad_error", adError)
                            applovinInterstitialAd!!.loadAd()
                        }

                    })
                } else {
                    // Inside run the receiver is the MaxInterstitialAd, so this is its loadAd and
                    // not a fragment method.
                    loadAd()
                }
            }
        }
    }

    //AppLovin MAX  Interstitial Ad Listener
    override fun onAdLoaded(ad: MaxAd) {
        // An interstitial has loaded. The tracked event name is chosen by the serving network.
        // Nothing is shown until showInterstitial runs.
        Timber.d(":::: network -> ${ad.networkName}")
        context?.let {
            val networkName = ad.networkName
            AppLovinUtils.interstitialNonErrorEventData(it, ad).apply {
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinLoadedEventByNetworkName(
                        networkName
                    ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                )
            }
        }
    }

    /**
     * Tracks only when both the ad unit id and the error are present. The network name comes from
     * the waterfall's loaded ad and may be null.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        if (adUnitId != null && error != null) {
            context?.let {
                AppLovinUtils.interstitialErrorEventData(
                    it,
                    adUnitId,
                    error,
                    Placement.SHIELD_ANTIVIRUS_VIEW
                ).apply {
                    Utils.trackEvent(
                        AppLovinUtils.interstitialAppLovinFailedToLoadEventByNetworkName(
                            error.waterfall?.loadedAd?.networkName
                        ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                    )
                }
            }
        }
    }

    /**
     * Display failures are tracked with the ad's own unit id and network name, and again only when
     * both arguments are present.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        if (ad != null && error != null) {
            context?.let {
                AppLovinUtils.interstitialErrorEventData(
                    it,
                    ad.adUnitId,
                    error,
                    Placement.SHIELD_ANTIVIRUS_VIEW
                ).apply {
                    Utils.trackEvent(
                        AppLovinUtils.interstitialAppLovinFailedToDisplayEventByNetworkName(
                            ad.networkName
                        ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                    )
                }
            }
        }
    }

    /**
     * Reports the shown AppLovin interstitial to the fallback manager before tracking the display
     * event. The manager is told even when the fragment is detached.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        interstitialManager?.appLovinAdShown(Placement.SHIELD_ANTIVIRUS_VIEW.location)
        context?.let {
            val networkName = ad.networkName
            AppLovinUtils.interstitialNonErrorEventData(it, ad).apply {
                Utils.trackEvent(
                    AppLovinUtils.interstitialAdDisplayedByNetworkName(
                        networkName
                    ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                )
            }
        }
    }

    /**
     * Click events pass the context to the name helper as well as the network name, unlike the
     * other interstitial callbacks.
     */
    override fun onAdClicked(ad: MaxAd) {
        context?.let {
            val networkName = ad.networkName
            AppLovinUtils.interstitialNonErrorEventData(it, ad).apply {
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinClickedEventByNetworkName(
                        networkName,
                        it
                    ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                )
            }
        }
    }

    /**
     * Hiding the interstitial only tracks an event. The results layout is switched by the delayed
     * coroutine in updateResults, not here.
     */
    override fun onAdHidden(ad: MaxAd) {
        context?.let {
            val networkName = ad.networkName
            AppLovinUtils.interstitialNonErrorEventData(it, ad).apply {
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinAdHiddenEventByNetworkName(
                        networkName
                    ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                )
            }
        }
    }

    /**
     * Called when the PIN dialog opened by openPinCreation closes. The row stays visible only
     * while no passcode is stored.
     */
    override fun onLockscreenDismissed() {
        updatePinRowVisibility(shieldPref.shieldPasscode == null)
    }

    /**
     * Every update*RowVisibility method follows the same pattern. It hides the row with a top
     * margin of 0, or shows it with a margin of 10, then reassigns layoutParams so the margin
     * takes effect. The cast requires the row's parent to be a RelativeLayout. Here the row is
     * shown while overlay permission is missing.
     */
    private fun updateDrawPermissionRowVisibility() {
        binding?.flDrawPermissionRow?.let { framelayout ->
            (framelayout.layoutParams as RelativeLayout.LayoutParams).let {
                if (PermissionUtils.hasOverlayPermission()) {
                    it.topMargin = 0
                    framelayout.isVisible = false
                } else {
                    it.topMargin = 10
                    // The impression is tracked every time the row is found needed, which includes
                    // every onResume and every updateResults in the walkthrough.
                    Utils.trackEvent(
                        "draw_over_app_impression",
                        Placement.SHIELD_ANTIVIRUS_VIEW.location
                    )
                    framelayout.isVisible = true
                    // Plays the toggle animation in the included permission row each time the row
                    // is shown.
                    binding?.incDrawPermissionRow?.laPermissionToggle?.playAnimation()
                }
                // Reassigning layoutParams makes the view request a new layout. Changing the
                // margin field alone would not move anything until some other layout pass.
                framelayout.layoutParams = it
            }
        }
    }

    /**
     * showRow true shows the row. Callers pass whether no passcode is stored.
     */
    private fun updatePinRowVisibility(showRow: Boolean) {
        binding?.flPinRow?.let { framelayout ->
            (framelayout.layoutParams as RelativeLayout.LayoutParams).let {
                if (showRow) {
                    it.topMargin = 10
                    framelayout.isVisible = true
                } else {
                    it.topMargin = 0
                    framelayout.isVisible = false
                }
                framelayout.layoutParams = it
            }
        }
    }

    /**
     * Unlike the other row methods, true hides this row. Callers pass isPremiumUser, so only
     * non-premium users see the purchase row.
     */
    private fun updateIapRowVisibility(showRow: Boolean) {
        binding?.flIapRow?.let { framelayout ->
            (framelayout.layoutParams as RelativeLayout.LayoutParams).let {
                if (showRow) {
                    it.topMargin = 0
                    framelayout.isVisible = false
                } else {
                    it.topMargin = 10
                    framelayout.isVisible = true
                }
                framelayout.layoutParams = it
            }
        }
    }

    /**
     * Hidden while this launcher is the device default, as reported by DefaultLauncher.
     */
    private fun updateDefaultRowVisibility() {
        binding?.flDefaultRow?.let { framelayout ->
            (framelayout.layoutParams as RelativeLayout.LayoutParams).let {
                if (isDefaultLauncher()) {
                    it.topMargin = 0
                    framelayout.isVisible = false
                } else {
                    it.topMargin = 10
                    framelayout.isVisible = true
                }
                framelayout.layoutParams = it
            }
        }
    }

    /**
     * Hidden once shieldIsAppLocked is set in preferences.
     */
    private fun updateAppLockRowVisibility() {
        binding?.flAppLockRow?.let { framelayout ->
            (framelayout.layoutParams as RelativeLayout.LayoutParams).let {
                if (shieldPref.shieldIsAppLocked) {
                    it.topMargin = 0
                    framelayout.isVisible = false
                } else {
                    it.topMargin = 10
                    framelayout.isVisible = true
                }
                framelayout.layoutParams = it
            }
        }
    }

    private fun updateWifiRowVisibility() {
        binding?.flWifiRow?.let { framelayout ->
            (framelayout.layoutParams as RelativeLayout.LayoutParams).let {
                // -1 marks a Wi-Fi scan that never ran, and the row stays until a scan time is
                // stored. toInt truncates the stored long before the comparison.
                if (shieldPref.lastTimeWiFiScanned.toInt() == -1) {
                    it.topMargin = 10
                    framelayout.isVisible = true
                } else {
                    it.topMargin = 0
                    framelayout.isVisible = false
                }
                framelayout.layoutParams = it
            }
        }
    }

    private fun isDefaultLauncher(): Boolean {
        return DefaultLauncher.isDefaultLauncher(LauncherApp.application)
    }

    private fun openWifiScan() {
        // In the walkthrough, each open* method hands the action to the walkthrough's own
        // callback. Standalone, it opens the feature directly and passes this screen's location as
        // the placement extra.
        if (placement == Placement.WALKTHROUGH.location) {
            onWifiClicked()
        } else {
            context?.let {
                it.startActivity(Intent(it, WifiScanActivity::class.java).apply {
                    putExtra("placement", Placement.SHIELD_ANTIVIRUS_VIEW.location)
                })
            }
        }
    }

    private fun openPinCreation() {
        if (placement == Placement.WALKTHROUGH.location) {
            onPinCreateClicked()
        } else {
            // Standalone opens the PIN dialog as a child fragment, with this fragment as its
            // dismiss listener, which is what drives onLockscreenDismissed.
            ShieldLockscreenDialogFragment.create(true).also {
                it.setOnDismissedListener(this)
            }.apply {
                show(
                    childFragmentManager,
                    "shield_lockscreen_dialog_tag"
                )
            }
        }
    }

    private fun openAppLock() {
        if (placement == Placement.WALKTHROUGH.location) {
            onAppLockClicked()
        } else {
            context?.let {
                it.startActivity(Intent(it, AppLockActivity::class.java).apply {
                    putExtra("placement", Placement.SHIELD_ANTIVIRUS_VIEW.location)
                })
            }
        }
    }

    private fun openIap() {
        // Standalone shows the purchase prompt as a child dialog tagged with this screen's
        // location.
        if (placement == Placement.WALKTHROUGH.location) {
            onIapClicked()
        } else {
            IapPromptFragmentAlpha.create(
                Placement.SHIELD_ANTIVIRUS_VIEW.location
            ).show(childFragmentManager, "iap_prompt_fragment_alpha")
        }
    }

    /**
     * Plays the loading animation and cycles up to 30 installed-app icons through one image view,
     * 250 ms each. For example, 30 icons take about 7.5 seconds and 12 icons about 3 seconds. The
     * icons come from the application's app list, not from the scan.
     */
    fun showAppIconsList() {
        val appIcons = (LauncherApp.application as LauncherApp).appInfoList.map { it.iconBitmap }

        binding?.incAntivirusLoadingContent?.laLoadingProgress?.playAnimation()

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. binding is captured once when the coroutine starts, and the image view is
        // re-read for each icon.
        lifecycleScope.launch {
            binding?.let { binding ->
                binding.incAntivirusLoadingContent.let { content ->
                    val iconsList = appIcons.take(30).toMutableList()
                    for (index in iconsList.indices) {
                        val icon = iconsList[index]
                        content.ivLoadingAppIcons?.let {
                            Glide.with(this@AntivirusScannerFragment).load(icon).into(it)
                            delay(250)
                        } ?: run {
                            return@launch
                        }
                    }
                } ?: run {
                    return@launch
                }
            } ?: run {
                return@launch
            }
        }
    }

    private fun resolveAppThreat(appInfo: AppInfo, position: Int) {
        //remove app from db in onActivityResult
        deletingApp = appInfo
        // EXTRA_RETURN_RESULT makes the uninstaller return a result code. onActivityResult reads
        // it under request code 333 and deletes the vulnerability on success.
        val intent = Intent().apply {
            action = Intent.ACTION_UNINSTALL_PACKAGE
            data = Uri.parse("package:${appInfo.packageName}")
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }
        startActivityForResult(intent, 333)
    }

    private fun ignoreAppThreat(appInfo: AppInfo, position: Int) {
        // Removes every entry with that package from the local list and tells the adapter about
        // the given position. The stored vulnerability is not touched, so the next vulnerabilities
        // emission rebuilds the list with it.
        mutableListOfAppInfo.removeIf { it.packageName == appInfo.packageName }
        adapter.notifyItemRemoved(position)
    }

    private fun updateScanTimeDetails() {
        Timber.d("init av scan - I'm from: %s", placement)
        val defaultMessage = "Phone has not yet been scanned for threats"
        // -1 means no antivirus scan time is stored, and the label then shows the walkthrough or
        // standalone never-scanned text. A scan older than a day returns early and leaves the
        // label as it was. A newer scan starts a collector that writes the minute count into the
        // standalone label.
        if (shieldPref.lastTimeAntivirusScanned == -1L) {
            val text = if (placement == Placement.WALKTHROUGH.location) {
                defaultMessage
            } else {
                "You Never Scanned Your Phone"
            }
            if (placement == Placement.WALKTHROUGH.location) {
                binding?.incWalkthroughAntivirusScanContent?.tvScanTimeValue?.text = text
            } else {
                binding?.incAntivirusScanContent?.tvScanTimeValue?.text = text
            }
        } else {
            if (AntivirusUtils.isOverOneDayOld(shieldPref.lastTimeAntivirusScanned)) {
                return
            } else {
                // Collected on the view lifecycle's scope, so the collection stops when the view
                // is destroyed and never writes to a stale binding.
                viewLifecycleOwner.lifecycleScope.launch {
                    timerViewModel.countUpByMinutesFlow(shieldPref.lastTimeAntivirusScanned).collect { scanTime ->
                        binding?.incAntivirusScanContent?.tvScanTimeValue?.text = scanTime.toString()
                    }
                }
            }
        }

        // Repeats the same check but always writes the standalone label, including in the
        // walkthrough. A scan under a day old starts a further collector here.
        if (shieldPref.lastTimeAntivirusScanned == -1L) {
            binding?.incAntivirusScanContent?.tvScanTimeValue?.text =
                if (placement == Placement.WALKTHROUGH.location) {
                    defaultMessage
                } else {
                    "You Never Scanned Your Phone"
                }
        } else {
            if (AntivirusUtils.isOverOneDayOld(shieldPref.lastTimeAntivirusScanned)) {
                return
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    timerViewModel.countUpByMinutesFlow(shieldPref.lastTimeAntivirusScanned)
                        .collect { scanTime ->
                            binding?.incAntivirusScanContent?.tvScanTimeValue?.text = scanTime.toString()
                        }
                }
            }
        }
    }

    private fun startScan() {
        // Does nothing while the fragment is detached or when no client exists. Callbacks can
        // arrive after the view is gone, so all UI work goes through the nullable binding.
        context?.let {
            Timber.d("startScan()")
            client?.startQuickScan(object : RalvoRioListener {
                override fun onScanStarted() {
                    isScanning = true
                    Timber.d("Lorlebex quickScan started")

                    val assignment = shieldPref.abTestAssignment
                    // timeOfLastAction still marks the start of the current phase, which is view
                    // creation or the last results. This value is therefore the time spent before
                    // pressing scan.
                    val timeSpentInPreview = timeSinceLastActionInSeconds.toString()

                    Utils.trackEvent(
                        "antivirus_scan_started", placement, mapOf(
                            "ab_assignment" to assignment,
                            "time_spent_preview" to timeSpentInPreview
                        )
                    )

                    timeOfLastAction = System.currentTimeMillis() // now that we started we are resetting to see the time spent in loading

                    // The same start event is also logged to Firebase Analytics and to AppsFlyer,
                    // the latter with the placement.
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(
                            "antivirus_scan_started",
                            null
                        )
                        AppsFlyerLib.getInstance().logEvent(
                            it,
                            "antivirus_scan_started",
                            mapOf("Placement" to placement)
                        )
                    }

                    // Switches to the loading layout. For non-premium users, the loading native
                    // goes into the shared ad container. In the walkthrough the container was
                    // hidden in onViewCreated, so it is shown here for non-premium users.
                    binding?.apply {
                        flAntivirusLoadingContent.isVisible = true
                        tvWtExtraTitle.isVisible = false
                        if (!isPremiumUser) {
                            addAdViewToUi(loadingViewAdView, ScanState.LOADING)
                        }
                        flAntivirusScanContent.isVisible = false
                        flWalkthroughAntivirusScanContent.isVisible = false
                        if (!isPremiumUser && placement == Placement.WALKTHROUGH.location) {
                            llNativeAdContainer.isVisible = true
                        }
                    }

                    // The icon animation needs an attached fragment. When detached, the callback
                    // stops after the layout switch.
                    if (this@AntivirusScannerFragment.activity == null || !this@AntivirusScannerFragment.isAdded) {
                        return
                    }
                    showAppIconsList()
                }

                override fun onScanProgress(
                    curr: Int,
                    total: Int,
                    result: AppInfo
                ) {
                    // Progress is only logged. The loading screen shows the app icons instead of
                    // real progress.
                    Timber.d("Lorlebex quickScan on process, curr= $curr total= $total app name= ${result.appName}")
                }

                override fun onScanError(code: Int, errMessage: String) {
                    isScanning = false
                    var errMsg: String
                    // Maps the Lorlebex error code to a readable message. Unknown codes keep only
                    // the number.
                    when (code) {
                        1 -> errMsg = "Error $code: HOST_NOT_DEFINED"
                        2 -> errMsg = "Error  $code: INVALID_INPUT, no samples to scan"
                        3 -> errMsg = "Error $code: SERVER_NOT_AVAILABLE"
                        4 -> errMsg = "Error $code: JSON_EXCEPTION"
                        5 -> errMsg = "Error $code: IO_EXCEPTION"
                        6 -> errMsg = "Error $code: NO_NETWORK"
                        7 -> errMsg = "Error $code: SOCKET_TIMEOUT_EXCEPTION"
                        8 -> errMsg =
                            "Error $code: INVALID_KEY, please check the key in AndroidManifest.xml"
                        9 -> errMsg = "Error $code: UNSTABLE_NETWORK"
                        else -> errMsg = "Error $code"
                    }

                    // After the code is mapped, the message is logged, shown as a toast while
                    // attached, tracked, and then close ends the screen.
                    Timber.d("Lorlebex quickScan $errMsg")
                    if (context != null)
                        ToastCompat.makeText(
                            context, errMsg, Toast.LENGTH_SHORT
                        ).show()

                    Utils.trackEvent(
                        "antivirus_scan_error",
                        placement,
                        mapOf("scan_error" to errMsg)
                    )

                    // Every scan error ends the screen. In the walkthrough, close also marks the
                    // step finished before dismissing.
                    close()
                }

                override fun onScanCanceled() {
                    isScanning = false
                    Timber.d("Lorlebex quickScan canceled")

                    // A cancel is only tracked. The layouts stay in whatever state they were in.
                    Utils.trackEvent(
                        "antivirus_scan_cancelled",
                        placement,
                        mapOf("fromLeaving" to isCancelledByLeaving.toString())
                    )
                }

                override fun onScanFinished(results: List<AppInfo>) {
                    isScanning = false
                    Timber.d("Lorlebex quickScan finished ${results.size}")

                    Utils.trackEvent(
                        "antivirus_scan_finished",
                        placement
                    )

                    // For non-premium users the results loader is given a fresh listener and
                    // another load, so a new ad may be ready when updateResults places it.
                    if (!isPremiumUser) {
                        bindAppLovinResultsNativeAd()
                    }

                    for (ret in results) {
                        Timber.d(
                            "Lorlebex quickScan ${ret.appName} \n deep scan: ${ret.deepScan} \n score: ${ret.score} \n summary: ${ret.summary[1]} \n virus name: ${ret.virusName}"
                        )
                    }

                    // lifecycleScope runs on the main dispatcher, so updateResults changes views
                    // on the main thread whichever thread delivered the callback.
                    lifecycleScope.launch {
                        updateResults(results)
                    }
                }
            })
        }
    }

    /**
     * Moves from loading to results. It refreshes follow-up rows in the walkthrough, may show an
     * interstitial first, tracks the results event, stores each unique result as a vulnerability
     * by score, saves the scan size, and styles the header and vulnerability labels. It is public
     * and accepts null, which skips classification and stores a size of 0.
     */
    fun updateResults(results: List<AppInfo>?) {
        Timber.d("Update results")

        hasReachedResults = true

        if (placement == Placement.WALKTHROUGH.location) {
            binding?.apply {

                // The walkthrough hides the standalone scan-time label once results appear.
                incAntivirusScanContent.tvScanTimeValue.isVisible = false

                if (shieldPref.shieldPasscode == null) {
                    updatePinRowVisibility(true)
                } else {
                    updatePinRowVisibility(false)
                }
                updateDrawPermissionRowVisibility()
                updateDefaultRowVisibility()
                updateWifiRowVisibility()
                updateAppLockRowVisibility()
                updateIapRowVisibility(isPremiumUser)
            }
        }

        updateScanTimeDetails()

        // With an interstitial due and a non-premium user, the interstitial is shown first and the
        // results layout appears 1000 ms later (delay takes milliseconds), with the results native
        // placed then. Otherwise the results layout appears at once without placing a native.
        if (interstitialManager?.shouldShowInterstitial() == true && !isPremiumUser) {
            lifecycleScope.launch {
                isAdForLoadingScreen = false
                showInterstitial()
                delay(1000)
                binding?.apply {
                    flAntivirusLoadingContent.isVisible = false
                    flAntivirusScanContent.isVisible = true
                    tvWtExtraTitle.isVisible = false
                    addAdViewToUi(resultsAdView, ScanState.RESULT)
                    Timber.d("LOADING -> RESULTS : $timeSinceLastActionInSeconds")
                    timeOfLastAction =
                        System.currentTimeMillis() // need to reset timer to get time spent on results
                }
            }
        } else {
            binding?.apply {
                flAntivirusLoadingContent.isVisible = false
                flAntivirusScanContent.isVisible = true
                tvWtExtraTitle.isVisible = false
                Timber.d("LOADING -> RESULTS : $timeSinceLastActionInSeconds")
                timeOfLastAction =
                    System.currentTimeMillis() // need to reset timer to get time spent on results
            }
        }

        val status = securityStatus.toString()
        val assignment = shieldPref.abTestAssignment
        // Reported together with the stored A/B assignment and the security status.
        val timeSpentLoading = timeSinceLastActionInSeconds.toString()
        Utils.trackEvent(
            "antivirus_results_view_shown", placement, mapOf(
                "security_status" to status,
                "ab_assignment" to assignment,
                "time_spent_loading" to timeSpentLoading,
            )
        )

        // foundSafeApp becomes true when a unique result scores below 6 and none scores 6 or more,
        // and that alone picks the "No threats found" header below.
        var foundSafeApp = false
        // Results are deduplicated by package name, keeping the first entry. For example, [a score
        // 9, a score 3, b score 5] becomes [a 9, b 5]. hasThreat is then true, so b neither
        // repaints the card nor sets foundSafeApp.
        results?.let { list ->
            val setOfPackageNames = mutableSetOf<String>()
            val uniqueList = mutableListOf<AppInfo>()

            list.forEach {
                if (setOfPackageNames.add(it.packageName)) {
                    uniqueList.add(it)
                }
            }

            if (uniqueList.isNotEmpty()) {
                // Computed over the whole list before the loop, so a low score that comes before a
                // high one already knows a threat exists.
                val hasThreat = uniqueList.any { it.score >= 6 }
                uniqueList.forEach { info ->
                    Timber.d(":::: ${info.packageName} + ${info.score}")
                    // Classification by Lorlebex score: 8 or more is stored as "malware", 6 or 7
                    // as "pua", and anything lower counts as safe and repaints the card blue only
                    // when no result scores 6 or more. For example, scores 9, 6 and 3 give one
                    // malware entry and one PUA entry, and leave foundSafeApp false.
                    when {
                        info.score >= 8 -> {
                            securityStatusViewModel.insertVulnerability(
                                Vulnerability(
                                    info.packageName,
                                    info,
                                    "malware",
                                    System.currentTimeMillis()
                                )
                            )
                        }
                        info.score == 6 || info.score == 7 -> {
                            securityStatusViewModel.insertVulnerability(
                                Vulnerability(
                                    info.packageName,
                                    info,
                                    "pua",
                                    System.currentTimeMillis()
                                )
                            )
                        }
                        else -> {
                            // Repaints the standalone card in the blue style once for every
                            // low-scoring app, so with several such apps the same writes repeat.
                            if (!hasThreat) binding?.let { fragmentBinding ->
                                fragmentBinding.incAntivirusScanContent.apply {
                                    val updatables = listOf(
                                        tvVulnerabilitiesCount,
                                        tvVulnerabilitiesTitle,
                                        tvMalwareCount,
                                        tvMalwareTitle,
                                        tvScanTimeValue,
                                        tvScanStatusTitle,
                                        tvTotalScannedCount,
                                        tvScanOverviewTitle,
                                        tvTotalScannedTitle
                                    )
                                    val updatableImages = listOf(
                                        ivMalware,
                                        ivTotalScanned,
                                        ivVulnerabilities
                                    )
                                    val blue =
                                        ContextCompat.getColor(root.context, R.color.shield_blue)
                                    // The details container belongs to the fragment binding, not
                                    // to the included card, hence the outer receiver.
                                    fragmentBinding.llVirusDetailsContainer.isVisible = false
                                    cvParent.strokeColor = blue
                                    mbAntivirusScan.backgroundTintList = ContextCompat.getColorStateList(
                                        root.context,
                                        R.color.shield_android_green
                                    )
                                    laAntivirusDetailsAnimation.apply {
                                        setAnimation(R.raw.security_level_high_anim)
                                        playAnimation()
                                    }

                                    updatableImages.forEach {
                                        it.setColorFilter(blue)
                                    }

                                    updatables.forEach {
                                        it.setTextColor(blue)
                                    }
                                    val counts = securityStatusViewModel.puaAndMalwareCount
                                    val malwareCount = counts.first
                                    val puaCount = counts.second

                                    val totalCount = puaCount + malwareCount

                                    tvTotalScannedCount.text = shieldPref.lastAvScanSize.toString()
                                    tvMalwareCount.text = malwareCount.toString()
                                    tvVulnerabilitiesCount.text = puaCount.toString()
                                    tvScanStatusTitle.text =
                                        if (totalCount > 0) "$totalCount Risks Found" else "Possible Risks"
                                }
                            }
                            foundSafeApp = !hasThreat
                        }
                    }
                }
            }
        }

        val counts = securityStatusViewModel.puaAndMalwareCount
        val malwareCount = counts.first
        val puaCount = counts.second

        // Stores the raw result size, duplicates included, which the observer later shows as the
        // total scanned. A null list stores 0.
        shieldPref.lastAvScanSize = results?.size ?: 0

        binding?.incAntivirusScanContent?.apply {
            tvTotalScannedCount.text = results?.size.toString()
            tvMalwareCount.text = malwareCount.toString()
            tvVulnerabilitiesCount.text = puaCount.toString()
            // When foundSafeApp is set, the walkthrough hides the scan button and shows the close
            // button. The header then reads No threats found, and the vulnerability labels drop
            // bold.
            if (foundSafeApp) {
                if (placement == Placement.WALKTHROUGH.location) {
                    mbAntivirusScan.isVisible = false
                    binding?.apply {
                        closeCircle.isVisible = true
                    }
                }
                binding?.apply {
                    topSectionTitleText.text = "No threats found"
                }
                tvVulnerabilitiesCount.setTypeface(null, Typeface.NORMAL)
                tvVulnerabilitiesTitle.setTypeface(null, Typeface.NORMAL)
            } else {
                // Otherwise the header warns and the vulnerability count and title turn bold red.
                // This includes an empty or null result list, because foundSafeApp stays false
                // then.
                binding?.apply {
                    topSectionTitleText.text = "Possible risks found!"
                }
                tvVulnerabilitiesCount.apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.shield_red
                        )
                    )
                }
                tvVulnerabilitiesTitle.apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.shield_red
                        )
                    )
                }
            }
        }
    }

    /**
     * Releases the interstitial and every native slot. Listeners are detached first, then each
     * loader destroys its last ad and itself. The native fields are set to null, so a later bind
     * builds fresh loaders.
     */
    private fun destroyAllApplovinAds() {
        applovinInterstitialAd?.run {
            setListener(null)
            setRevenueListener(null)
            destroy()
        }

        previewNativeAdLoader?.run {
            setNativeAdListener(null)
            setRevenueListener(null)
            destroy(previewNativeAd)
            destroy()
        }

        previewNativeAd = null
        previewNativeAdLoader = null
        previewAdView = null

        loadingViewNativeAdLoader?.run {
            setNativeAdListener(null)
            setRevenueListener(null)
            destroy(loadingViewNativeAd)
            destroy()
        }

        loadingViewAdView = null
        loadingViewNativeAdLoader = null
        loadingViewNativeAd = null

        resultsNativeAdLoader?.run {
            setNativeAdListener(null)
            setRevenueListener(null)
            destroy(resultsNativeAd)
            destroy()
        }
        resultsNativeAd = null
        resultsNativeAdLoader = null
        resultsAdView = null
    }

    /**
     * With an AppLovin view, it replaces whatever the AppLovin container holds and shows that
     * container instead of the fallback one. Without a view, it shows the fallback container and
     * starts the fallback fetch for the given step.
     */
    private fun addAdViewToUi(adView: MaxNativeAdView?, state: ScanState) {
        if (adView != null) {
            Timber.d(":::: adding AL $state")
            binding?.apply {
                // removeAllViews also detaches adView if it was added before. addView throws for a
                // view that already has a parent.
                applovinNativeAdContainer.removeAllViews()
                applovinNativeAdContainer.addView(adView)
            }.run {
                binding?.apply {
                    applovinNativeAdContainer.isVisible = true
                    fallbackNativeAdContainer.isVisible = false
                }
            }
        } else {
            Timber.d(":::: adding ADP $state")

            binding?.apply {
                applovinNativeAdContainer.isVisible = false
                fallbackNativeAdContainer.isVisible = true
            }

            // Each step uses its own fetch, placement id and adp field.
            when (state) {
                ScanState.PREVIEW -> {
                    fetchPreviewAdpNativeAd()
                }
                ScanState.LOADING -> {
                    fetchLoadingAdpNativeAd()
                }
                ScanState.RESULT -> {
                    fetchResultAdpNativeAd()
                }
            }
        }
    }

    /**
     * All three bind methods share one shape. They create the loader once if an ad id exists, set
     * the placement, URL-formatted custom data and a revenue tracker, attach a listener that
     * stores the loaded ad and view, and call loadAd. With no ad id, the loader stays null and
     * every later step is skipped.
     */
    private fun bindAppLovinPreviewNativeAd() {
        Timber.d(":::: bind preview premium: $isPremiumUser")
        context?.let { ctx ->
            previewNativeAdLoader ?: run {
                val adId = AppLovinUtils.getAppLovinAdId(ctx, Placement.SHIELD_ANTIVIRUS_PREVIEW_VIEW)
                if (adId != null) {
                    previewNativeAdLoader = MaxNativeAdLoader(adId, ctx)
                }
            }
            previewNativeAdLoader?.run {
                // The ad id comes from the preview placement, but the placement reported to
                // AppLovin and the revenue events use the main antivirus location.
                setPlacement(Placement.SHIELD_ANTIVIRUS_VIEW.location)
                setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(ctx)))
            }
            previewNativeAdLoader?.run {
                setRevenueListener { ad ->
                    if (ad != null) {
                        this@AntivirusScannerFragment.context?.let { cont ->
                            val eventData = AppLovinUtils.onRevenuePaidEventData(cont, ad)
                            Utils.trackEvent(
                                "applovin_revenue_paid",
                                Placement.SHIELD_ANTIVIRUS_VIEW.location,
                                eventData
                            )
                        }
                    }
                }
            }
        }

        // Set outside the context check and replaced on every call, so only the newest listener
        // receives callbacks.
        previewNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(v: MaxNativeAdView?, ad: MaxAd?) {
                ad?.let { nativeAd ->
                    context?.let { cont ->
                        val networkName = nativeAd.networkName
                        AppLovinUtils.nativeNonErrorEventData(
                            cont,
                            nativeAd,
                            Placement.SHIELD_ANTIVIRUS_VIEW,
                            null
                        ).apply {
                            Utils.trackEvent(
                                AppLovinUtils.nativeAppLovinLoadedEventByNetwork(
                                    networkName
                                ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                            )
                        }
                    }
                }

                // The previous ad is destroyed before being replaced, so each slot holds at most
                // one live ad. The view is only stored here; addAdViewToUi puts it on screen.
                if (previewNativeAd != null) previewNativeAdLoader?.destroy(
                    previewNativeAd
                )
                // Save ad for cleanup.
                previewNativeAd = ad
                previewAdView = v
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                context?.let { cont ->
                    AppLovinUtils.nativeErrorEventData(
                        cont,
                        error,
                        Placement.SHIELD_ANTIVIRUS_VIEW
                    ).apply {
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(
                                error.waterfall?.loadedAd?.networkName
                            ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                        )
                    }
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let { cont ->
                    val networkName = ad.networkName
                    AppLovinUtils.nativeNonErrorEventData(
                        cont, ad,
                        Placement.SHIELD_ANTIVIRUS_VIEW,
                        null
                    ).apply {
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinClickedEventByNetwork(
                                networkName
                            ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                        )
                    }
                }

                // A generic ad_clicked event is also tracked under this screen's placement, with
                // false as the last argument, even when the fragment is detached.
                Utils.trackEvent(
                    "ad_clicked", placement,
                    mapOf("Ad_Type" to AdType.NATIVE_AD.value), false
                )
            }
        })
        previewNativeAdLoader?.loadAd()
    }

    /**
     * Same shape as the preview bind, for the loading slot that onScanStarted shows.
     */
    private fun bindAppLovinLoadingNativeAd() {
        Timber.d(":::: bind loading premium: $isPremiumUser")
        context?.let { ctx ->
            loadingViewNativeAdLoader ?: run {
                // The ad id comes from the loading placement. Events still use the main antivirus
                // location.
                val adId = AppLovinUtils.getAppLovinAdId(ctx, Placement.SHIELD_ANTIVIRUS_LOADING_VIEW)
                if (adId != null) {
                    loadingViewNativeAdLoader = MaxNativeAdLoader(adId, ctx)
                }
            }
            loadingViewNativeAdLoader?.run {
                setPlacement(Placement.SHIELD_ANTIVIRUS_VIEW.location)
                setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(ctx)))
            }
            loadingViewNativeAdLoader?.run {
                setRevenueListener { ad ->
                    if (ad != null) {
                        this@AntivirusScannerFragment.context?.let { cont ->
                            val eventData = AppLovinUtils.onRevenuePaidEventData(cont, ad)
                            Utils.trackEvent(
                                "applovin_revenue_paid",
                                Placement.SHIELD_ANTIVIRUS_VIEW.location,
                                eventData
                            )
                        }
                    }
                }
            }
        }

        loadingViewNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(v: MaxNativeAdView?, ad: MaxAd?) {
                ad?.let { nativeAd ->
                    context?.let { cont ->
                        val networkName = nativeAd.networkName
                        AppLovinUtils.nativeNonErrorEventData(
                            cont,
                            nativeAd,
                            Placement.SHIELD_ANTIVIRUS_VIEW,
                            null
                        ).apply {
                            Utils.trackEvent(
                                AppLovinUtils.nativeAppLovinLoadedEventByNetwork(
                                    networkName
                                ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                            )
                        }
                    }
                }

                // Destroys the earlier loading ad before storing the new one and its view.
                if (loadingViewNativeAd != null) loadingViewNativeAdLoader?.destroy(
                    loadingViewNativeAd
                )
                // Save ad for cleanup.
                loadingViewNativeAd = ad
                loadingViewAdView = v
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                context?.let { cont ->
                    AppLovinUtils.nativeErrorEventData(
                        cont,
                        error,
                        Placement.SHIELD_ANTIVIRUS_VIEW
                    ).apply {
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(
                                error.waterfall?.loadedAd?.networkName
                            ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                        )
                    }
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let { cont ->
                    val networkName = ad.networkName
                    AppLovinUtils.nativeNonErrorEventData(
                        cont, ad,
                        Placement.SHIELD_ANTIVIRUS_VIEW,
                        null
                    ).apply {
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinClickedEventByNetwork(
                                networkName
                            ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                        )
                    }
                }
                Utils.trackEvent(
                    "ad_clicked", placement,
                    mapOf("Ad_Type" to AdType.NATIVE_AD.value), false
                )
            }
        })
        loadingViewNativeAdLoader?.loadAd()
    }

    /**
     * Same shape again, for the results slot that updateResults shows. Unlike the other two, a
     * failed load here triggers the fallback fetch.
     */
    private fun bindAppLovinResultsNativeAd() {
        Timber.d(":::: bind results premium: $isPremiumUser")
        context?.let { ctx ->
            resultsNativeAdLoader ?: run {
                // The ad id uses the main antivirus placement itself.
                val adId = AppLovinUtils.getAppLovinAdId(ctx, Placement.SHIELD_ANTIVIRUS_VIEW)
                if (adId != null) {
                    resultsNativeAdLoader = MaxNativeAdLoader(adId, ctx)
                }
            }
            resultsNativeAdLoader?.run {
                setPlacement(Placement.SHIELD_ANTIVIRUS_VIEW.location)
                setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(ctx)))
            }
            resultsNativeAdLoader?.run {
                setRevenueListener { ad ->
                    if (ad != null) {
                        this@AntivirusScannerFragment.context?.let { cont ->
                            val eventData = AppLovinUtils.onRevenuePaidEventData(cont, ad)
                            Utils.trackEvent(
                                "applovin_revenue_paid",
                                Placement.SHIELD_ANTIVIRUS_VIEW.location,
                                eventData
                            )
                        }
                    }
                }
            }
        }

        resultsNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(v: MaxNativeAdView?, ad: MaxAd?) {
                ad?.let { nativeAd ->
                    context?.let { cont ->
                        val networkName = nativeAd.networkName
                        AppLovinUtils.nativeNonErrorEventData(
                            cont,
                            nativeAd,
                            Placement.SHIELD_ANTIVIRUS_VIEW,
                            null
                        ).apply {
                            Utils.trackEvent(
                                AppLovinUtils.nativeAppLovinLoadedEventByNetwork(
                                    networkName
                                ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                            )
                        }
                    }
                }

                // Destroys the earlier results ad before storing the new one and its view.
                if (resultsNativeAd != null) resultsNativeAdLoader?.destroy(
                    resultsNativeAd
                )
                // Save ad for cleanup.
                resultsNativeAd = ad
                resultsAdView = v
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                context?.let { cont ->
                    AppLovinUtils.nativeErrorEventData(
                        cont,
                        error,
                        Placement.SHIELD_ANTIVIRUS_VIEW
                    ).apply {
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(
                                error.waterfall?.loadedAd?.networkName
                            ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                        )
                    }
                }
                // A failed load starts the results fallback fetch only while no fallback results
                // unit has been loaded yet.
                if (adpResultsNativeAd == null) {
                    fetchResultAdpNativeAd()
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let { cont ->
                    val networkName = ad.networkName
                    AppLovinUtils.nativeNonErrorEventData(
                        cont, ad,
                        Placement.SHIELD_ANTIVIRUS_VIEW,
                        null
                    ).apply {
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinClickedEventByNetwork(
                                networkName
                            ), Placement.SHIELD_ANTIVIRUS_VIEW.location, this
                        )
                        // Here ad_clicked uses the fixed screen location rather than placement,
                        // and is tracked only while the fragment is attached.
                        Utils.trackEvent(
                            "ad_clicked", Placement.SHIELD_ANTIVIRUS_VIEW.location,
                            mapOf("Ad_Type" to AdType.NATIVE_AD.value), false
                        )
                    }
                }
            }
        })

        resultsNativeAdLoader?.loadAd()
    }

    private fun fetchLoadingAdpNativeAd() {
        // getEventParams passes a mutable map. The source and search type are added to it, the
        // load runs on lifecycleScope, and the returned unit replaces the loading slot's unit. An
        // empty placement id is passed through unchanged.
        AdpUtils.getEventParams {
            it["EventSource"] = Placement.SHIELD_ANTIVIRUS_VIEW.location
            it["SearchSrc"] = AdpUtils.SearchSource.NATIVE_AD.value
            lifecycleScope.launch {
                adpLoadingNativeAd = nativeAdManager.loadNativeAd(placementIdLoadingNative, it)
            }
        }
    }

    private fun fetchPreviewAdpNativeAd() {
        AdpUtils.getEventParams {
            // The preview fetch reports the preview location as its source, unlike the loading and
            // results fetches.
            it["EventSource"] = Placement.SHIELD_ANTIVIRUS_PREVIEW_VIEW.location
            it["SearchSrc"] = AdpUtils.SearchSource.NATIVE_AD.value
            lifecycleScope.launch {
                adpPreviewNativeAd = nativeAdManager.loadNativeAd(placementIdPreviewNative, it)
            }
        }
    }

    private fun fetchResultAdpNativeAd() {
        AdpUtils.getEventParams {
            it["EventSource"] = Placement.SHIELD_ANTIVIRUS_VIEW.location
            it["SearchSrc"] = AdpUtils.SearchSource.NATIVE_AD.value
            // The result is stored in adpResultsNativeAd, which also stops later AppLovin load
            // failures from fetching again.
            lifecycleScope.launch {
                adpResultsNativeAd = nativeAdManager.loadNativeAd(placementIdResultsNative, it)
            }
        }
    }

    /**
     * Wires every button once per view. It is called from onViewCreated after the adapter is
     * attached, so clicks can rely on the adapter and the client being set up.
     */
    private fun setupClickListeners() {

        binding?.flDrawPermissionRow?.setOnClickListener {
            Utils.trackEvent(
                Event(
                    "av_draw_over_app_permission_clicked",
                    EventType.Click,
                    EventImportance.Info,
                    EventActivityLevel.Active,
                    placement
                )
            )
            // Casts the host context to Activity, which throws if the fragment is hosted
            // elsewhere.
            PermissionUtils.requestOverlayPermission(
                context as Activity,
                Placement.SHIELD_ANTIVIRUS_VIEW.location
            )
        }

        binding?.mbWtFinishSetup?.setOnClickListener {
            Utils.trackEvent(
                "walkthrough_antivirus_finish_setup_clicked",
                placement
            )
            // The walkthrough step is reported as finished without dismissing the screen.
            notifyOnStepFinished()
        }

        binding?.incThreatsRow?.threatsResolveBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_threats_card_clicked",
                placement
            )
            ThreatDescriptionsFragment.create(Placement.SHIELD_ANTIVIRUS_VIEW.location)
                .show(childFragmentManager, "threat_description_fragment")
        }

        binding?.incStatsRow?.statsResolveBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_stats_card_clicked",
                placement
            )
            SecurityStatisticsFragment.create(Placement.SHIELD_ANTIVIRUS_VIEW.location)
                .show(childFragmentManager, "security_statistics_fragment")
        }

        binding?.topSectionStatusText?.setOnClickListener {
            try {
                // Opens a web page through ACTION_VIEW. Any exception from starting it, such as no
                // activity to handle the intent, is swallowed.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lorlebex.com/")))
            } catch (e: Exception) {
            }
        }

        binding?.incAntivirusScanContent?.mbAntivirusScan?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_start_scan_clicked",
                placement
            )
            // The standalone scan button and the walkthrough scan button below both start the same
            // scan.
            startScan()
        }

        binding?.incWalkthroughAntivirusScanContent?.mbAntivirusScan?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_start_scan_clicked",
                placement
            )
            startScan()
        }

        // Hidden once during setup. updateDefaultRowVisibility later recomputes the same row on
        // resume and on results.
        if (DefaultLauncher.isDefaultLauncher(LauncherApp.application)) {
            binding?.flDefaultRow?.isVisible = false
        }

        binding?.incDefaultRow?.defaultResolveBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_defeault_clicked",
                placement
            )
            DefaultUtility.openDefault(
                context as Activity,
                DefaultPlacement.ANTIVIRUS_VIEW.location
            )
        }

        binding?.incDefaultRow?.defaultIgnoreBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_defeault_ignore_clicked",
                placement
            )
            // Each ignore button fades its card to transparent over 2000 ms and then sets it GONE.
            // The outer row frame keeps its margin, and a later row update may show the frame
            // again while the card inside stays hidden.
            binding?.incDefaultRow?.defaultRowCardView?.apply {
                animate().run {
                    alpha(0.0f)
                    duration = 2000
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            isVisible = false
                        }
                    })
                }
            }
        }

        binding?.incPinRow?.pinResolveBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_pin_creation_clicked",
                placement
            )
            openPinCreation()
        }

        binding?.incPinRow?.pinIgnoreBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_pin_creation_ignore_clicked",
                placement
            )
            binding?.incPinRow?.pinRowCardView?.apply {
                animate().run {
                    alpha(0.0f)
                    duration = 2000
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            isVisible = false
                        }
                    })
                }
            }
        }

        binding?.incWifiRow?.wifiResolveBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_wifi_clicked",
                placement
            )
            openWifiScan()
        }

        binding?.incWifiRow?.wifiIgnoreBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_wifi_ignore_clicked",
                placement
            )
            binding?.incWifiRow?.wifiRowCardView?.apply {
                animate().run {
                    alpha(0.0f)
                    duration = 2000
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            isVisible = false
                        }
                    })
                }
            }
        }

        binding?.incAppLockRow?.appLockResolveBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_app_lock_clicked",
                placement
            )
            openAppLock()
        }

        binding?.incAppLockRow?.appLockIgnoreBtn?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_app_lock_ignore_clicked",
                placement
            )
            binding?.incAppLockRow?.appLockRowCardView?.apply {
                animate().run {
                    alpha(0.0f)
                    duration = 2000
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            isVisible = false
                        }
                    })
                }
            }
        }

        binding?.closeCircle?.setOnClickListener {
            Utils.trackEvent(
                "antivirus_results_close_x_clicked",
                placement
            )
            // close also finishes the walkthrough step before dismissing when the screen is part
            // of the walkthrough.
            close()
        }

        binding?.incIapRow?.iapResolveBtn?.setOnClickListener {
            Utils.trackEvent("antivirus_iap_card_clicked", placement)
            openIap()
        }

        binding?.incIapRow?.iapIgnoreBtn?.setOnClickListener {
            Utils.trackEvent("antivirus_iap_card_ignored", placement)
            binding?.incIapRow?.iapRowCardView?.apply {
                animate().run {
                    alpha(0.0f)
                    duration = 2000
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            isVisible = false
                        }
                    })
                }
            }
        }
    }

    /**
     * When hosted by AntivirusScanActivity, it finishes that activity. Anywhere else it calls
     * dismissAllowingStateLoss, which does not throw if the host's state has already been saved.
     */
    override fun dismiss() {
        if (context is AntivirusScanActivity) {
            activity?.finish()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun close() {
        // In the walkthrough, the step is reported finished before dismissal, so the step is
        // recorded before the fragment goes away.
        if (placement == Placement.WALKTHROUGH.location) {
            notifyOnStepFinished()
            dismiss()
        } else {
            dismiss()
        }
    }

    companion object {
        /**
         * Packs the arguments. notif_text is stored only when non-empty and scan_results only when
         * non-null, so readers must expect them to be absent. placement is the key onCreate reads.
         */
        fun create(
            securityLevel: Int,
            placement: String,
            scanResult: AntivirusResult?,
            notifText: String?
        ): AntivirusScannerFragment {
            val fragment = AntivirusScannerFragment()

            val args = Bundle().apply {
                putInt("securityLevel", securityLevel)
                putString("placement", placement)
                if (!notifText.isNullOrEmpty()) putString("notif_text", notifText)
                if (scanResult != null) putSerializable("scan_results", scanResult)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
