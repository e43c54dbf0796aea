package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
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
import com.veldaren.rocketl.ads.Placement.SHIELD_ANTIVIRUS_LOADING_VIEW
import com.veldaren.rocketl.ads.Placement.SHIELD_ANTIVIRUS_PREVIEW_VIEW
import com.veldaren.rocketl.ads.Placement.SHIELD_ANTIVIRUS_VIEW
import com.veldaren.rocketl.ads.Placement.SHIELD_CONTROL_CENTER_VIEW
import com.veldaren.rocketl.ads.Placement.SWIPE_RIGHT_NAV_BAR
import com.veldaren.rocketl.ads.Placement.WALKTHROUGH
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
import com.veldaren.rocketl.databinding.FragmentAntivirusQuickScanBinding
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

import java.util.concurrent.TimeUnit

import kotlin.math.pow

/**
 * Also serves as the AppLovin interstitial listener (the onAd* overrides below) and as the
 * listener told when the PIN lockscreen dialog closes, so the pin row can be re-evaluated.
 */
class AntivirusQuickScanDialogFragment : ShieldWalkthroughComponentDialogFragment(),
    MaxAdListener, ShieldLockscreenDialogFragment.OnLockscreenDismissedListener {

    /**
     * Factory that stores every input in the arguments Bundle, so the values survive the fragment
     * being re-created by the system.
     */
    companion object {

        /**
         * securityLevel is stored but not read back in this class; placement drives most branching
         * (walkthrough, control center, swipe-right nav bar).
         */
        fun create(
            securityLevel: Int,
            placement: String,
            result: AntivirusResult? = null,
            notifText: String? = null
        ): AntivirusQuickScanDialogFragment = AntivirusQuickScanDialogFragment().apply {
            // The keys written here must match the ones onCreate reads back ("placement",
            // "scan_results", "notif_text").
            arguments = Bundle().apply {
                putInt("securityLevel", securityLevel)
                putString("placement", placement)
                // A null or empty notifText writes no key at all, so a later getString on
                // "notif_text" returns null rather than an empty value.
                if (!notifText.isNullOrEmpty()) putString("notif_text", notifText)
                if (result != null) {
                    // AntivirusResult must be Serializable for putSerializable; a null result
                    // leaves the key out.
                    putSerializable("scan_results", result)
                }
            }
        }
    }

    /**
     * Fallback interstitial source, used when the AppLovin interstitial is missing or not ready,
     * and asked whether an interstitial should be shown before the results appear.
     */
    private var interstitialManager: NativeInterstitialManager? = null
    /**
     * Holds the current number of stored vulnerabilities, set by the vulnerabilities observer and
     * sent as "security_status" with the results-shown event.
     */
    private var securityStatus = 0

    /**
     * Backing field that is null before onCreateView and after onDestroyView; code outside the
     * view lifetime reads it through binding and so must tolerate null.
     */
    private var _binding: FragmentAntivirusQuickScanBinding? = null
    /**
     * Exposed as nullable so every caller has to null-check, which lets ad and scan callbacks that
     * arrive after teardown do nothing instead of crashing.
     */
    internal val binding: FragmentAntivirusQuickScanBinding?
        get() = _binding

    /**
     * Each native loader is paired with the last ad it produced; the ad is kept so it can be
     * destroyed when a newer ad replaces it or when the view is torn down.
     */
    private var loadingViewNativeAdLoader: MaxNativeAdLoader? = null
    private var loadingViewNativeAd: MaxAd? = null

    /**
     * Loader and last ad for the preview area on the start screen.
     */
    private var previewNativeAdLoader: MaxNativeAdLoader? = null
    private var previewNativeAd: MaxAd? = null

    /**
     * Loader and last ad for the results feed; a non-null resultsNativeAd also stops later calls
     * from requesting another results ad.
     */
    private var resultsNativeAdLoader: MaxNativeAdLoader? = null
    private var resultsNativeAd: MaxAd? = null

    /**
     * Created once per view in onCreateView, and cancelled and cleared in onDestroyView, so a
     * re-created view builds a fresh client.
     */
    private var client: RalvoRioClient? = null

    /**
     * Set in onCreateView; onResume, initScan, updateResults and onDestroyView read it, so none of
     * them may run before onCreateView has assigned it.
     */
    lateinit var shieldPref: ShieldPreferenceManager

    /**
     * Filled from the "placement" argument in onCreate and compared against Placement locations
     * throughout to pick walkthrough, control center or nav-bar behaviour.
     */
    private var placement: String = ""
    /**
     * Remembers which app an uninstall was started for, because onActivityResult only receives a
     * result code and must know which vulnerability to delete.
     */
    private var deletingApp: AppInfo? = null

    // Native Ad Manager
    var nativeAdManager = AdpNativeManager()

    // ADP native ads
    var adpResultsNativeAd: AdpNativeUnit? = null
    /**
     * These ADP units are only checked for null here; a non-null unit stops the matching AppLovin
     * failure handler from fetching another ADP ad.
     */
    var adpPreviewNativeAd: AdpNativeUnit? = null
    var adpLoadingNativeAd: AdpNativeUnit? = null

    // Placement
    var placementIdResultsNative: String = ""
    var placementIdPreviewNative: String = ""
    var placementIdLoadingNative: String = ""

    /**
     * Local copy of the stored vulnerabilities' apps, rebuilt from scratch on every observer
     * emission and trimmed by the ignore action without touching the stored data.
     */
    private val mutableListOfAppInfo = mutableListOf<AppInfo>()
    /**
     * True until the close prompt has been shown once by the back button in the walkthrough, so
     * the first back press shows the prompt and the second one closes.
     */
    var shouldShowPrompt = true

    /**
     * Supplies the count-up flow that initScan collects when a recent scan exists.
     */
    private val timerViewModel by viewModels<TimerViewModel>()

    // AppLovin Interstitial
    private var applovinInterstitialAd: MaxInterstitialAd? = null
    /**
     * Kept as a Double so it can feed 2.0.pow directly when computing the retry delay; onAdLoaded
     * resets it to zero.
     */
    private var applovinRetryAttempt = 0.0
    /**
     * Posts interstitial reload retries on the main thread; onDestroyView clears every pending
     * retry so none runs after the view is gone.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Starts false and is updated only by the premium observer, so code that runs before the first
     * emission treats the user as non-premium.
     */
    private var isPremiumUser = false
    /**
     * lateinit because its factory needs the activity's application context; onResume checks
     * isInitialized before using it.
     */
    private lateinit var premiumStatusViewModel: PremiumStatusViewModel

    /**
     * Source of the stored vulnerabilities; updateResults inserts into it and onActivityResult
     * deletes from it, and its LiveData drives the results list.
     */
    private val securityStatusViewModel by viewModels<SecurityStatusViewModel>()

    /**
     * Only placement is kept from the arguments; the result and notification text are read into
     * locals and not stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty placement, which matches no Placement location
        // and so takes the default branches.
        placement = arguments?.getString("placement") ?: ""
        val result = arguments?.getSerializable("scan_results") as? AntivirusResult
        val notification = arguments?.getString("notif_text")
    }

    /**
     * Supplies a Dialog subclass so the system back button can be intercepted before the dialog
     * closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Every back press is tracked with the placement before deciding whether to close.
             */
            override fun onBackPressed() {
                Utils.trackEvent("antivirus_system_back_button_pressed", placement)
                // Only the walkthrough gets the two-step back behaviour; every other placement
                // closes on the first press.
                if (placement == WALKTHROUGH.location) {
                    // First press: show the "are you sure" prompt and clear the flag, so the next
                    // press reaches super.onBackPressed and closes the dialog.
                    if (shouldShowPrompt) {
                        binding?.closePromptContainer?.visibility =
                            View.VISIBLE
                        shouldShowPrompt = false
                    } else {
                        super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Window settings are applied in onStart because the dialog window exists by then; the layout
     * draws its own background over a full-screen, transparent window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Assumes the dialog has a window; the !! throws if it does not.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Builds the binding, starts the premium observer that loads or tears down ads, reads the
     * stored scan size, observes vulnerabilities to render the results, and creates the scan
     * client; onViewCreated then wires the buttons and calls initScan.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the dialog fragment attaches the returned
        // root itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_antivirus_quick_scan,
            container,
            false
        )

        // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
        binding?.lifecycleOwner = this

        // Created through a factory because the view model needs the subscription repository and
        // the application context.
        premiumStatusViewModel = ViewModelProvider(
            this,
            PremiumStatusViewModel.PremiumStatusViewModelFactory(
                LauncherApp.iapManager.getTrivialDriveRepository(),
                requireActivity().applicationContext
            )
        )[PremiumStatusViewModel::class.java]

        // Asks for a fresh subscription check now; the observer below receives the answer.
        premiumStatusViewModel.refreshSubscriptionStatus()

        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed and
        // starts again with a new observer when the view is re-created.
        premiumStatusViewModel.isPremiumLiveData().observe(
            viewLifecycleOwner
        ) {
            isPremiumUser = it
            updateIapRowVisibility(it)
            Timber.d(":::: observer says is premium = $it")

            // Non-premium: outside the walkthrough, the preview and results natives and the
            // interstitial are requested; the loading-screen native is requested in every
            // placement.
            if (!it) {
                if (placement != WALKTHROUGH.location && !it) {
                    bindAppLovinPreviewNativeAd()
                    bindAppLovinResultsNativeAd()
                    createInterstitialAd()
                }

                // Reuses the loader if one already exists, but still starts a new load each time
                // the observer reports non-premium.
                createLoadingNativeAdLoader()
            }

            // Premium: listeners are cleared before destroying, so a load finishing mid-teardown
            // cannot write into the views, then each last ad and each loader is destroyed.
            if (it) {
                loadingViewNativeAdLoader?.setNativeAdListener(null)
                loadingViewNativeAdLoader?.setRevenueListener(null)
                loadingViewNativeAdLoader?.destroy(loadingViewNativeAd)
                loadingViewNativeAdLoader?.destroy()

                previewNativeAdLoader?.setNativeAdListener(null)
                previewNativeAdLoader?.setRevenueListener(null)
                previewNativeAdLoader?.destroy(previewNativeAd)
                previewNativeAdLoader?.destroy()

                resultsNativeAdLoader?.setNativeAdListener(null)
                resultsNativeAdLoader?.setRevenueListener(null)
                resultsNativeAdLoader?.destroy(resultsNativeAd)
                resultsNativeAdLoader?.destroy()
            }
        }

        // The walkthrough shows its step label and skip link and hides the normal start title.
        if (placement == Placement.WALKTHROUGH.location) {
            binding?.apply {
                lastStepLbl.visibility = View.VISIBLE
                antivirusStartStep.visibility = View.VISIBLE
                skipTextView.visibility = View.VISIBLE
                antivirusStartTitle.visibility = View.INVISIBLE
            }
        }

        // These four containers follow isPremiumUser as it stands when the view is built, which is
        // false until the premium observer has delivered a value.
        binding?.loadingApplovinNativeAdContainer?.visibility =
            if (isPremiumUser) View.GONE else View.VISIBLE
        binding?.loadingFallbackNativeAdContainer?.visibility =
            if (isPremiumUser) View.GONE else View.VISIBLE
        binding?.previewAdContainers?.visibility =
            if (isPremiumUser) View.GONE else View.VISIBLE
        binding?.appContainers?.visibility =
            if (isPremiumUser) View.GONE else View.VISIBLE

        // Clears any ad views already placed in the results containers when the user is known to
        // be premium at build time.
        if (isPremiumUser) {
            binding?.fallbackNativeAdContainer?.removeAllViews()
            binding?.feedApplovinNativeAdContainer?.removeAllViews()
        }

        // Everything in this block needs a Context; without one, shieldPref stays unassigned and
        // the later readers of it would fail.
        context?.let { cxt ->
            placementIdResultsNative =
                AdsPlacements(cxt).getPlacementId(
                    AdPlacementFormats.NATIVE,
                    SHIELD_ANTIVIRUS_VIEW.location
                ) ?: ""
            placementIdPreviewNative =
                AdsPlacements(cxt).getPlacementId(
                    AdPlacementFormats.NATIVE,
                    SHIELD_ANTIVIRUS_PREVIEW_VIEW.location
                ) ?: ""
            placementIdLoadingNative =
                AdsPlacements(cxt).getPlacementId(
                    AdPlacementFormats.NATIVE,
                    SHIELD_ANTIVIRUS_LOADING_VIEW.location
                ) ?: ""

            // The totals shown before a new scan come from the size stored by the previous
            // updateResults call.
            shieldPref = ShieldPreferenceManager.getInstance(cxt)
            // Shows the stored scan size from the last run, while the malware count starts at "0"
            // until updateResults replaces it.
            binding?.totalScannedTv?.text = shieldPref.lastAvScanSize.toString()
            binding?.malwareTv?.text = "0"
        }

        // Each emission rebuilds the local app list, stores the count in securityStatus and sets
        // the status visuals; it runs again after inserts in updateResults and deletes in
        // onActivityResult.
        securityStatusViewModel.getVulnerabilities().observe(viewLifecycleOwner) { vulnerabilities ->
            mutableListOfAppInfo.clear()
            // For example, three stored vulnerabilities give size 3, so puaTv shows "3", the
            // details container is shown and the first when branch below paints the red "Resolve"
            // state.
            val size = vulnerabilities.size
            securityStatus = size
            vulnerabilities.forEach { vulnerability ->
                mutableListOfAppInfo.add(vulnerability.appInfo)
            }
            // A new list copy is submitted so the adapter can diff against its previous list
            // instead of seeing the same mutated instance.
            adapter.submitList(mutableListOfAppInfo.toList())

            binding?.apply {
                puaTv.text = size.toString()
                antivirusResultTv.text =
                    getString(R.string.threats_found_with_count, size.toString())

                if (vulnerabilities.isNotEmpty()) {
                    // With threats present, the white section gets 175 pixels of bottom padding
                    // and the app containers lose their top margin; with none, the details are
                    // hidden and a 20 pixel top margin is set.
                    bottomWhiteSection.setPadding(
                        bottomWhiteSection.paddingLeft,
                        bottomWhiteSection.paddingTop,
                        bottomWhiteSection.paddingRight,
                        175
                    )

                    virusDetailsContainer.visibility = View.VISIBLE

                    // The cast requires appContainers to sit inside a ConstraintLayout; the params
                    // are assigned back so the new margins take effect.
                    val appContainersParams =
                        appContainers.layoutParams as ConstraintLayout.LayoutParams
                    appContainersParams.setMargins(0, 0, 0, 0)
                    appContainers.layoutParams = appContainersParams
                } else {
                    virusDetailsContainer.visibility = View.GONE

                    val appContainersParams =
                        appContainers.layoutParams as ConstraintLayout.LayoutParams
                    appContainersParams.setMargins(0, 20, 0, 0)
                    appContainers.layoutParams = appContainersParams
                }
            }

            // The branch depends only on the count: any positive count shows the low-security
            // animation with a red "Resolve" button, and zero shows the high-security animation
            // with a green "view results" button.
            when (size) {
                in 1..Int.MAX_VALUE -> {
                    binding?.apply {
                        antivirusIcon.setAnimation(R.raw.security_level_low_anim)
                        antivirusIcon.playAnimation()
                        antivirusResultTv.text = getString(R.string.risks_found)
                        startScanAnim.setAnimation(R.raw.security_level_low_anim)
                        startScanAnim.playAnimation()
                        antivirusStartTitle.text = getString(R.string.scan_for_threats)
                        antivirusViewResultsBtn.text = "Resolve"
                        antivirusViewResultsBtn.background.setTint(
                            ContextCompat.getColor(
                                root.context,
                                R.color.shield_red
                            )
                        )
                    }
                }

                // No stored vulnerabilities: the secure state, using the same animation on both
                // the result icon and the start screen.
                0 -> {
                    binding?.apply {
                        antivirusIcon.setAnimation(R.raw.security_level_high_anim)
                        antivirusIcon.playAnimation()
                        antivirusResultTv.text = getString(R.string.secure)
                        startScanAnim.setAnimation(R.raw.security_level_high_anim)
                        startScanAnim.playAnimation()
                        antivirusStartTitle.text = getString(R.string.secure)
                        antivirusViewResultsBtn.text = getString(R.string.view_results)
                        antivirusViewResultsBtn.background.setTint(
                            ContextCompat.getColor(
                                root.context,
                                R.color.shield_android_green
                            )
                        )
                    }
                }

                in Int.MIN_VALUE..-1 -> {
                    binding?.apply {
                        antivirusIcon.setAnimation(R.raw.security_level_medium_anim)
                        antivirusIcon.playAnimation()
                        antivirusResultTv.text = getString(R.string.unknown_risk)
                        startScanAnim.setAnimation(R.raw.security_level_medium_anim)
                        startScanAnim.playAnimation()
                        antivirusStartTitle.text = getString(R.string.scan_for_threats)
                        antivirusViewResultsBtn.text = "Resolve"
                        antivirusViewResultsBtn.background.setTint(
                            ContextCompat.getColor(
                                root.context,
                                R.color.shield_red
                            )
                        )
                    }
                }
            }
        }

        // The swipe-right nav bar placement never shows the native ad container.
        if (placement == SWIPE_RIGHT_NAV_BAR.location) {
            binding?.nativeAdContainer?.visibility = View.GONE
            binding?.antivirusNativeAd?.rootRectangleContainer?.visibility = View.GONE
        }

        // The PUA label and count are forced visible whatever the layout's default.
        binding?.puaLbl?.visibility = View.VISIBLE
        binding?.puaTv?.visibility = View.VISIBLE

        // Connection and socket timeouts are both 30000 ms, that is 30 seconds each; the null
        // check keeps an existing client.
        if (client == null) {
            val builder = RalvoRioClient.Builder(context)
            builder.setRegion(Region.INTL)
            builder.setConnectionTimeout(30000)
            builder.setSocketTimeout(30000)
            client = builder.build()
        }

        // _binding was assigned above, so the !! only fails if inflation returned null.
        return binding?.root!!
    }

    /**
     * lazy so the adapter is built on first use, which is after the observer and onViewCreated can
     * reach it, and then kept for the fragment's lifetime.
     */
    private val adapter by lazy {
        AntivirusResultAdapter(onItemClicked = { clickEvent, appInfo, position ->
            when (clickEvent) {
                AntivirusResultAdapter.ClickEvent.RESOLVE -> {
                    // A click without an app is ignored; position is assumed non-null whenever an
                    // app is given.
                    if (appInfo == null) return@AntivirusResultAdapter
                    // Resolve starts a system uninstall; the vulnerability is only deleted later,
                    // when onActivityResult sees RESULT_OK.
                    resolveAppThreat(appInfo, position!!)
                }

                AntivirusResultAdapter.ClickEvent.IGNORE -> {
                    if (appInfo == null) return@AntivirusResultAdapter
                    ignoreAppThreat(appInfo, position!!)
                }
            }

        })

    }

    /**
     * Builds a "package:" URI for the uninstall intent and starts it with request code 333, the
     * code onActivityResult matches.
     */
    private fun resolveAppThreat(deletingApp: AppInfo, position: Int) {
        // Stored before the activity starts so that onActivityResult can find the package name
        // again.
        this.deletingApp = deletingApp
        val packageURI: Uri = Uri.parse("package:" + deletingApp.packageName)
        // EXTRA_RETURN_RESULT asks the uninstaller to report success or cancellation back through
        // onActivityResult.
        val uninstallIntent = Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI).also {
            it.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }
        startActivityForResult(uninstallIntent, 333)
    }

    /**
     * Hides the app only in this screen's list; the stored vulnerability stays, so the next
     * observer emission brings the app back.
     */
    private fun ignoreAppThreat(appInfo: AppInfo, position: Int) {
        // Every entry with this package name is removed, and a copy of the list is submitted.
        mutableListOfAppInfo.removeIf {
            it.packageName == appInfo.packageName
        }

        adapter.submitList(mutableListOfAppInfo.toList())
    }

    /**
     * Wires every button, sets up the fallback interstitial manager and then calls initScan last,
     * after the start-screen listeners it relies on are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("VIEW CREATED -> PREVIEW : ${viewCreatedTimeInMilliseconds}")
        // Marks the start of the preview phase; onScanStarted reads the elapsed time for
        // "time_spent_preview" and then resets this mark.
        timeOfLastAction = System.currentTimeMillis()

        // Attaching the adapter here connects the lazy adapter to the RecyclerView before any scan
        // results arrive.
        binding?.resultsRv?.adapter = adapter

        Utils.trackEvent(
            "antivirus_view_shown",
            placement
        )

        // Requires the host context to be an Activity; the cast throws otherwise.
        interstitialManager = NativeInterstitialManager(
            context as Activity,
            SHIELD_ANTIVIRUS_VIEW
        )

        binding?.apply {
            // Requests the overlay permission; onResume re-checks it and hides the row once
            // granted.
            flDrawPermissionRow.setOnClickListener {
                Utils.trackEvent(
                    Event(
                        "av_draw_over_app_permission_clicked", EventType.Click,
                        EventImportance.Info, EventActivityLevel.Active, placement
                    )
                )
                PermissionUtils.requestOverlayPermission(context as Activity, SHIELD_ANTIVIRUS_VIEW.location)
            }
            // Skipping ends the walkthrough step without scanning.
            skipTextView.setOnClickListener {
                Utils.trackEvent("walkthrough_antivirus_skip_clicked", placement)
                notifyOnStepFinished()
            }

            // Both info cards open child dialogs on childFragmentManager, so they close together
            // with this fragment.
            threatsResolveBtn.setOnClickListener {
                Utils.trackEvent("antivirus_threats_card_clicked", placement)
                ThreatDescriptionsFragment.create(SHIELD_ANTIVIRUS_VIEW.location).show(
                    childFragmentManager, "threat_description_fragment"
                )
            }

            statsResolveBtn.setOnClickListener {
                Utils.trackEvent("antivirus_stats_card_clicked", placement)
                SecurityStatisticsFragment.create(SHIELD_ANTIVIRUS_VIEW.location).show(
                    childFragmentManager, "security_statistics_fragment"
                )
            }

            antivirusDescriptionTv.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.lorlebex.com/")
                        )
                    )
                } catch (_: Exception) {
                }
            }

            // Used from the walkthrough close prompt: hiding the prompt first lets the start
            // button's own check pass on later taps.
            scanNowBtn.setOnClickListener {
                Utils.trackEvent("antivirus_ays_prompt_scan_now_clicked", placement)
                closePromptContainer.visibility = View.GONE
                startScan()
            }

            // "Do later" closes through close(), so in the walkthrough the step is still reported
            // as finished.
            ignorePromptTv.setOnClickListener {
                Utils.trackEvent("antivirus_ays_prompt_do_later_clicked", placement)
                close()
            }

            // Hides the default-launcher card right away; onResume keeps it in sync afterwards.
            if (DefaultLauncher.isDefaultLauncher(LauncherApp.application)) {
                defaultRowCardView.visibility = View.GONE
            }

            defaultResolveBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_defeault_clicked", placement)
                DefaultUtility.openDefault(
                    context as Activity,
                    DefaultPlacement.ANTIVIRUS_VIEW.location
                )
            }

            // Each ignore button fades its card out over 2000 ms and sets it GONE only when the
            // animation ends, so the layout does not jump mid-fade.
            defaultIgnoreBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_defeault_ignore_clicked", placement)
                defaultRowCardView.apply {
                    animate().alpha(0.0f).setDuration(2000).setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = View.GONE
                            }
                        })
                }
            }

            // Opens PIN creation, which either hands off to the walkthrough or shows the
            // lockscreen dialog whose dismissal calls onLockscreenDismissed.
            pinResolveBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_pin_creation_clicked", placement)
                openPinCreation()
            }

            pinIgnoreBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_pin_creation_ignore_clicked", placement)
                pinRowCardView.apply {
                    animate().alpha(0.0f).setDuration(2000).setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = View.GONE
                            }
                        })
                }
            }

            // Each resolve card routes through an open* helper that defers to the walkthrough
            // callbacks when placement is the walkthrough.
            wifiResolveBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_wifi_clicked", placement)
                openWifiScan()
            }

            wifiIgnoreBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_wifi_ignore_clicked", placement)
                wifiRowCardView.apply {
                    animate().alpha(0.0f).setDuration(2000).setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = View.GONE
                            }
                        })
                }
            }

            appLockResolveBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_app_lock_clicked", placement)
                openAppLock()
            }

            appLockIgnoreBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_app_lock_ignore_clicked", placement)
                appLockRowCardView.apply {
                    animate().alpha(0.0f).setDuration(2000).setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = View.GONE
                            }
                        })
                }
            }

            // The back arrow and OK button share close(), so the nav-bar placement returns to the
            // start screen instead of dismissing.
            backArrowImageButton.setOnClickListener {
                Utils.trackEvent("antivirus_results_close_x_clicked", placement)
                close()
            }

            okBtn.setOnClickListener {
                Utils.trackEvent("antivirus_results_ok_clicked", placement)
                close()
            }

            // Opens the in-app purchase prompt; buying changes the premium LiveData, and the
            // observer then hides this card.
            iapResolveBtn.setOnClickListener {
                Utils.trackEvent(
                        "antivirus_iap_card_clicked", placement)
                openIap()
            }

            iapIgnoreBtn.setOnClickListener {
                Utils.trackEvent("antivirus_iap_card_ignored", placement)
                iapRowCardView.apply {
                    animate().alpha(0.0f).setDuration(2000).setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = View.GONE
                            }
                        })
                }
            }
        }

        context?.let { cxt -> AdpAdManager(cxt, SHIELD_ANTIVIRUS_VIEW) }

        // Runs last because it reads shieldPref and sets up the start buttons, which both need the
        // binding and preferences made ready above.
        initScan()

    }

    /**
     * Re-syncs every card with state that may have changed while another screen was in front:
     * subscription, PIN, overlay permission, default launcher, WiFi scan and app lock.
     */
    override fun onResume() {
        super.onResume()

        // Guards against onResume running before onCreateView has assigned the view model.
        if (::premiumStatusViewModel.isInitialized) {
            premiumStatusViewModel.refreshSubscriptionStatus()
        }

        // With no stored passcode the PIN card is shown; updatePinRowVisibility still hides it in
        // the walkthrough.
        if (shieldPref.getShieldPasscode() == null) updatePinRowVisibility(true) else updatePinRowVisibility(
            false
        )

        binding?.apply {
            // While the OK button is hidden, the PUA label reads "Vulnerabilities found".
            if (okBtn.visibility != View.VISIBLE) {
                puaLbl.text = "Vulnerabilities found"
            }
        }

        // Tracks an overlay-permission impression every time the row is shown, which can be once
        // per resume.
        updateDrawPermissionRowVisibility()

        updateDefaultRowVisibility()
        updateWifiRowVisibility()
        updateAppLockRowVisibility()
        // Runs after the individual updates; it repeats them through their return values and then
        // decides on the threats and stats cards.
        okButtonVisibility()
    }

    /**
     * Inside AntivirusScanActivity the whole activity is finished; elsewhere the dialog is
     * dismissed allowing state loss, so a dismiss after onSaveInstanceState does not throw.
     */
    override fun dismiss() {
        if (context is AntivirusScanActivity) {
            activity?.finish()
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sends the close event with the time data, then releases ads, retries, the interstitial, the
     * binding and the scan client before calling super.
     */
    override fun onDestroyView() {

        Timber.d(":::: av total : $timeSinceViewCreatedInSeconds av results: $timeSinceLastActionInSeconds")

        // Reads shieldPref, so onCreateView must have assigned it for this view.
        val placementLocation = this.placement

        Utils.trackEvent(
            "antivirus_view_closed",
            placementLocation,
            mapOf(
                "ab_assignment" to shieldPref.abTestAssignment,
                "total_time_spent" to "$timeSinceViewCreatedInSeconds",
                "time_spent_results" to "$timeSinceLastActionInSeconds"
            )
        )

        // AppLovin
        loadingViewNativeAdLoader?.setNativeAdListener(null)
        loadingViewNativeAdLoader?.setRevenueListener(null)
        loadingViewNativeAdLoader?.destroy(loadingViewNativeAd)
        loadingViewNativeAdLoader?.destroy()

        previewNativeAdLoader?.setNativeAdListener(null)
        previewNativeAdLoader?.setRevenueListener(null)
        previewNativeAdLoader?.destroy(previewNativeAd)
        previewNativeAdLoader?.destroy()

        resultsNativeAdLoader?.setNativeAdListener(null)
        resultsNativeAdLoader?.setRevenueListener(null)
        resultsNativeAdLoader?.destroy(resultsNativeAd)
        resultsNativeAdLoader?.destroy()

        // Dropping queued retries first keeps a delayed loadAd from firing on an interstitial that
        // is destroyed just below.
        retryHandler.removeCallbacksAndMessages(null)
        // Listeners are cleared before destroy so no callback reaches this fragment once its view
        // is gone.
        applovinInterstitialAd?.let {
            applovinInterstitialAd!!.setListener(null)
            applovinInterstitialAd!!.setRevenueListener(null)
            applovinInterstitialAd!!.destroy()
        }

        // Unbinding and nulling the binding makes every later binding?. call a no-op for callbacks
        // that arrive after this point.
        binding?.unbind()
        _binding = null

        // Cancel any running scan and drop the client
        client?.cancelScan()
        client = null

        super.onDestroyView()
    }

    /**
     * Routes results by request code; codes other than 235 and 333, and result codes other than -1
     * and 0 for 333, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d(":::: OAR Result code-$resultCode | Request code-$requestCode Data-${data?.extras?.getString("packagename") ?: "blank"}")
        when (requestCode) {
            // Request code 235 is passed on unchanged to WindowAlertManager together with this
            // screen's location.
            235 -> {
                WindowAlertManager.getInstance().onActivityResult(
                    requestCode,
                    resultCode,
                    data,
                    SHIELD_ANTIVIRUS_VIEW.location
                )
            }

            // 333 is the code used by resolveAppThreat; -1 and 0 are Activity.RESULT_OK and
            // RESULT_CANCELED.
            333 -> {
                when (resultCode) {
                    -1 -> {
                        Utils.trackEvent(
                            "antivirus_threat_uninstalled",
                            placement
                        )
                        // Deleting from the view model triggers the vulnerabilities observer,
                        // which rebuilds the list and counts without the removed app.
                        deletingApp?.packageName?.let {
                            securityStatusViewModel.deleteVulnerability(it)
                        }
                    }

                    // A cancelled uninstall is only tracked; the stored vulnerability and
                    // deletingApp stay as they were.
                    0 -> Utils.trackEvent(
                        "antivirus_threat_declined_uninstall",
                        placement
                    )
                }
            }
        }
    }

    /**
     * Placement decides what closing means: the nav bar returns to the start screen without
     * dismissing, the walkthrough reports the step finished and dismisses, and any other placement
     * just dismisses.
     */
    private fun close() {
        val placementLocation = this.placement
        if (placementLocation == SWIPE_RIGHT_NAV_BAR.location) {
            binding?.antivirusStartContainer?.visibility = View.VISIBLE
        } else if (placementLocation == WALKTHROUGH.location) {
            // Reports the step finished before dismissing, while the fragment is still attached.
            notifyOnStepFinished()
            dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * The three ADP fetchers differ only in EventSource and in the suspend loader they call;
     * preview uses the preview location while loading and results use the main view location.
     */
    private fun fetchLoadingAdpNativeAd() {
        AdpUtils.getEventParams { params ->
            params["EventSource"] = SHIELD_ANTIVIRUS_VIEW.location
            params["SearchSrc"] = AdpUtils.SearchSource.NATIVE_AD.value
            // Launched on the fragment's lifecycleScope, so the load is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch { loadLoadingAdpNativeAd(params) }
        }
    }

    private fun fetchPreviewAdpNativeAd() {
        AdpUtils.getEventParams { params ->
            params["EventSource"] = SHIELD_ANTIVIRUS_PREVIEW_VIEW.location
            params["SearchSrc"] = AdpUtils.SearchSource.NATIVE_AD.value
            lifecycleScope.launch { loadPreviewAdpNativeAd(params) }
        }
    }

    private fun fetchResultAdpNativeAd() {
        AdpUtils.getEventParams { params ->
            params["EventSource"] = SHIELD_ANTIVIRUS_VIEW.location
            params["SearchSrc"] = AdpUtils.SearchSource.NATIVE_AD.value
            lifecycleScope.launch { loadResultAdpNativeAd(params) }
        }
    }

    /**
     * Maps the ids in the shield_native_al layout to the native ad's title, body, advertiser,
     * icon, media, options and call-to-action slots; a fresh view is built for each load.
     */
    private fun createLoadingNativeAdView(): MaxNativeAdView {

        val binder = MaxNativeAdViewBinder.Builder(R.layout.shield_native_al)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        return MaxNativeAdView(binder, context)
    }

    /**
     * Creates the loading-screen loader once, configures placement, custom data and revenue
     * tracking, attaches the listener and starts a load.
     */
    private fun createLoadingNativeAdLoader() {
        context?.let { cxt ->
            if (loadingViewNativeAdLoader == null) {
                // A null ad unit id leaves the loader null, and every later loader?. call,
                // including the load, then does nothing.
                val appLovinAdUnitId =
                    AppLovinUtils.getAppLovinAdId(cxt, SHIELD_ANTIVIRUS_LOADING_VIEW)
                // Create the native ad loader
                loadingViewNativeAdLoader =
                    appLovinAdUnitId?.let { id -> MaxNativeAdLoader(id, cxt) }
            }
            // The ad unit comes from the loading-view placement, but the loader reports under the
            // main antivirus view location.
            loadingViewNativeAdLoader?.setPlacement(SHIELD_ANTIVIRUS_VIEW.location)
            loadingViewNativeAdLoader?.setCustomData(
                AppLovinUtils.mapToUrlFormat(
                    AppLovinUtils.getCustomData(
                        cxt
                    )
                )
            )
            // Revenue is tracked only while the fragment still has a context and the ad is
            // non-null.
            loadingViewNativeAdLoader?.setRevenueListener { ad ->
                context?.let { con ->
                    if (ad != null) {
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            SHIELD_ANTIVIRUS_VIEW.location,
                            AppLovinUtils.onRevenuePaidEventData(con, ad),
                            false
                        )
                    }
                }
            }
        }
        // Set outside the context block, so it also applies to a loader that was created on an
        // earlier call.
        loadingViewNativeAdLoader?.setNativeAdListener(LoadingNativeAdListener())
        fetchLoadingNativeAd()
    }

    /**
     * Each call inflates a new ad view for the loader to fill.
     */
    private fun fetchLoadingNativeAd() {
        loadingViewNativeAdLoader?.loadAd(createLoadingNativeAdView())
    }

    /**
     * Reuses or creates the results loader, sets a new listener and loads; callers check
     * resultsNativeAd, adpResultsNativeAd and premium status first, except the premium observer.
     */
    private fun bindAppLovinResultsNativeAd() {
        Timber.d(":::: bind results premium: $isPremiumUser")
        // As with the loading loader, a missing ad unit id leaves the loader null and this method
        // then loads nothing.
        context?.let { cxt ->
            if (resultsNativeAdLoader == null) {
                val appLovinAdUnitId =
                    AppLovinUtils.getAppLovinAdId(cxt, SHIELD_ANTIVIRUS_VIEW)
                // Create the native ad loader
                resultsNativeAdLoader =
                    appLovinAdUnitId?.let { id -> MaxNativeAdLoader(id, cxt) }
            }
            // Placement, custom data and the revenue listener are set again on every call, even on
            // a reused loader.
            resultsNativeAdLoader?.setPlacement(SHIELD_ANTIVIRUS_VIEW.location)
            resultsNativeAdLoader?.setCustomData(
                AppLovinUtils.mapToUrlFormat(
                    AppLovinUtils.getCustomData(
                        cxt
                    )
                )
            )
            resultsNativeAdLoader?.setRevenueListener { ad ->
                context?.let { con ->
                    if (ad != null) {
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            SHIELD_ANTIVIRUS_VIEW.location,
                            AppLovinUtils.onRevenuePaidEventData(con, ad)
                        )

                    }
                }
            }
        }
        // Assigned on every call and replacing any earlier listener, so only the newest one
        // handles the load started below.
        resultsNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                // A loaded AppLovin ad hides the fallback container and becomes the visible
                // results ad.
                binding?.feedApplovinNativeAdContainer?.visibility =
                    View.VISIBLE
                binding?.fallbackNativeAdContainer?.visibility =
                    View.GONE
                ad?.let {
                    context?.let { context ->
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinLoadedEventByNetwork(it.networkName),
                            SHIELD_ANTIVIRUS_VIEW.location,
                            AppLovinUtils.nativeNonErrorEventData(
                                context,
                                it,
                                SHIELD_ANTIVIRUS_VIEW,
                                null
                            )
                        )

                    }
                }

                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (resultsNativeAd != null) {
                    // The previous ad is destroyed through the same loader that produced it before
                    // the reference is overwritten.
                    resultsNativeAdLoader?.destroy(resultsNativeAd)
                }

                // Save ad for cleanup.
                resultsNativeAd = ad

                // Old ad views are removed first so the container only ever holds the newest view.
                binding?.feedApplovinNativeAdContainer?.removeAllViews()
                binding?.feedApplovinNativeAdContainer?.addView(nativeAdView)
            }

            // On failure the fallback container is shown and an ADP results ad is fetched, unless
            // one is already held.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                binding?.feedApplovinNativeAdContainer?.visibility =
                    View.GONE
                binding?.fallbackNativeAdContainer?.visibility =
                    View.VISIBLE
                context?.let { context ->
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(
                            error.waterfall?.loadedAd?.networkName
                        ),
                        SHIELD_ANTIVIRUS_VIEW.location,
                        AppLovinUtils.nativeErrorEventData(context, error, SHIELD_ANTIVIRUS_VIEW)
                    )
                }

                // Checking adpResultsNativeAd keeps repeated failures from fetching a second ADP
                // ad.
                if (adpResultsNativeAd == null) fetchResultAdpNativeAd()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let { cxt ->
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinClickedEventByNetwork(
                            ad.networkName
                        ),
                        SHIELD_ANTIVIRUS_VIEW.location,
                        AppLovinUtils.nativeNonErrorEventData(
                            cxt,
                            ad,
                            SHIELD_ANTIVIRUS_VIEW,
                            null
                        )
                    )
                }

                // Besides the per-network click event, a generic "ad_clicked" event is tracked
                // with the fragment's own placement.
                Utils.trackEvent(
                    "ad_clicked",
                    placement,
                    mapOf("Ad_Type" to AdType.NATIVE_AD.value),
                    false
                )

            }
        })
        // Loaded without a caller-built view, so the view handed to onNativeAdLoaded comes from
        // the loader.
        resultsNativeAdLoader?.loadAd()
    }

    /**
     * Same flow as the results ad, for the preview containers on the start screen and with the
     * preview ad unit.
     */
    private fun bindAppLovinPreviewNativeAd() {
        Timber.d(":::: bind preview premium: $isPremiumUser")
        context?.let { cxt ->
            if (previewNativeAdLoader == null) {
                val appLovinAdUnitId =
                    AppLovinUtils.getAppLovinAdId(cxt, SHIELD_ANTIVIRUS_PREVIEW_VIEW)
                // Create the native ad loader
                previewNativeAdLoader = appLovinAdUnitId?.let { id -> MaxNativeAdLoader(id, cxt) }
            }
            // Like the loading loader, it reports under the main antivirus view location although
            // its ad unit comes from the preview placement.
            previewNativeAdLoader?.setPlacement(SHIELD_ANTIVIRUS_VIEW.location)
            previewNativeAdLoader?.setCustomData(
                AppLovinUtils.mapToUrlFormat(
                    AppLovinUtils.getCustomData(
                        cxt
                    )
                )
            )
            previewNativeAdLoader?.setRevenueListener { ad ->
                context?.let { con ->
                    if (ad != null) {
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            SHIELD_ANTIVIRUS_VIEW.location,
                            AppLovinUtils.onRevenuePaidEventData(con, ad)
                        )
                    }
                }
            }
        }
        // Replaced on every call, like the results listener.
        previewNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                binding?.previewApplovinNativeAdContainer?.visibility =
                    View.VISIBLE
                binding?.previewFallbackNativeAdContainer?.visibility =
                    View.GONE
                ad?.let {
                    context?.let { context ->
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinLoadedEventByNetwork(it.networkName),
                            SHIELD_ANTIVIRUS_VIEW.location,
                            AppLovinUtils.nativeNonErrorEventData(
                                context,
                                it,
                                SHIELD_ANTIVIRUS_VIEW,
                                null
                            )
                        )
                    }
                }

                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (previewNativeAd != null) {
                    previewNativeAdLoader?.destroy(previewNativeAd)
                }

                // Save ad for cleanup.
                previewNativeAd = ad

                binding?.previewApplovinNativeAdContainer?.removeAllViews()
                binding?.previewApplovinNativeAdContainer?.addView(nativeAdView)
            }

            // A failed preview load shows the preview fallback and fetches an ADP preview ad only
            // if none is held yet.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                binding?.previewApplovinNativeAdContainer?.visibility =
                    View.GONE
                binding?.previewFallbackNativeAdContainer?.visibility =
                    View.VISIBLE
                context?.let { context ->
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(
                            error.waterfall?.loadedAd?.networkName
                        ),
                        SHIELD_ANTIVIRUS_VIEW.location,
                        AppLovinUtils.nativeErrorEventData(context, error, SHIELD_ANTIVIRUS_VIEW)
                    )
                }

                if (adpPreviewNativeAd == null) fetchPreviewAdpNativeAd()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let { cxt ->
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinClickedEventByNetwork(
                            ad.networkName
                        ),
                        SHIELD_ANTIVIRUS_VIEW.location,
                        AppLovinUtils.nativeNonErrorEventData(
                            cxt,
                            ad,
                            SHIELD_ANTIVIRUS_VIEW,
                            null
                        )
                    )
                }
                Utils.trackEvent(
                    "ad_clicked",
                    placement,
                    mapOf("Ad_Type" to AdType.NATIVE_AD.value),
                    false
                )
            }
        })
        // Starts the load; the outcome arrives at the listener set just above.
        previewNativeAdLoader?.loadAd()
    }

    /**
     * Does nothing in the walkthrough or with a blank placement; otherwise it prefers a ready
     * AppLovin interstitial and falls back to interstitialManager.
     */
    private fun showInterstitial() {
        // The walkthrough check matches createInterstitialAd, which never loads an AppLovin
        // interstitial there either.
        if (placement.isNotBlank() && placement != WALKTHROUGH.location) {
            if (applovinInterstitialAd != null) {
                // isReady is false while a load or retry is still pending, so the fallback manager
                // is used rather than waiting.
                if (applovinInterstitialAd!!.isReady) {
                    val context = context ?: return

                    val applovinCustomData =
                        AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(context))
                    applovinInterstitialAd!!.showAd(
                        SHIELD_ANTIVIRUS_VIEW.location,
                        applovinCustomData
                    )
                } else {
                    // Both a missing AppLovin ad and one that is not ready fall through to the
                    // fallback manager.
                    interstitialManager?.show()
                }
            } else {
                interstitialManager?.show()
            }
        }
    }

    /**
     * Chooses how the scan begins: the control center scans at once, and every other placement
     * shows a start screen whose buttons depend on how old the last scan is.
     */
    private fun initScan() {
        Timber.d("initScan")
        Timber.d("I'm from: %s", placement)
        // The control center skips the start screen entirely and calls startScan right away.
        if (placement == SHIELD_CONTROL_CENTER_VIEW.location) {
            binding?.antivirusStartContainer?.visibility = View.GONE
            startScan()
        } else {
            // The walkthrough hides the start description under its own step layout.
            if (placement == WALKTHROUGH.location) {
                binding?.antivirusStartDescription?.visibility = View.GONE
            }
            Utils.trackEvent("antivirus_start_scan_view_shown", placement)
            binding?.antivirusStartContainer?.visibility = View.VISIBLE
            // The start button is wired even when it is later made invisible, so its listener is
            // always set.
            binding?.antivirusStartBtn?.setOnClickListener {
                Utils.trackEvent("antivirus_start_scan_clicked", placement)
                val closePromptContainerVisibility = binding?.closePromptContainer?.visibility
                // Only start while the close prompt is not shown
                if (closePromptContainerVisibility == View.GONE || closePromptContainerVisibility == View.INVISIBLE)
                    startScan()
            }
            // A last scan older than a day shows only the big start button; otherwise the small
            // restart and view-results buttons are shown along with a count-up since that scan.
            if (AntivirusUtils.isOverOneDayOld(shieldPref.lastTimeAntivirusScanned)) {
                binding?.smallAntivirusStartBtn?.visibility = View.GONE
                binding?.antivirusViewResultsBtn?.visibility = View.GONE
                binding?.antivirusStartBtn?.visibility = View.VISIBLE
            } else {
                // In the walkthrough a recent scan ends the step at once through close(), which
                // reports it finished and dismisses.
                if (placement == WALKTHROUGH.location) {
                    close()
                }

                // Collected on the view lifecycle scope, so the count-up stops when the view is
                // destroyed; CountUpCollector receives this fragment to update.
                viewLifecycleOwner.lifecycleScope.launch {
                    timerViewModel.countUpByMinutesFlow(shieldPref.lastTimeAntivirusScanned)
                        .collect(CountUpCollector(this@AntivirusQuickScanDialogFragment))
                }
                binding?.antivirusStartBtn?.visibility = View.INVISIBLE
                // Restart shows the loading container itself before startScan, so the screen
                // changes even before onScanStarted arrives.
                binding?.smallAntivirusStartBtn?.setOnClickListener {
                    binding?.antivirusLoadingContainer?.visibility = View.VISIBLE
                    Utils.trackEvent(
                        "antivirus_restart_scan_clicked",
                        placement
                    )
                    startScan()
                }
                // Shows the results from the stored vulnerabilities without scanning, by hiding
                // the start and loading screens and showing the results and ad section.
                binding?.antivirusViewResultsBtn?.setOnClickListener {
                    Utils.trackEvent(
                        "antivirus_show_cached_results_clicked",
                        placement
                    )
                    binding?.antivirusStartContainer?.visibility = View.GONE
                    binding?.antivirusLoadingContainer?.visibility = View.GONE
                    binding?.resultsScrollView?.visibility =
                        View.VISIBLE
                    binding?.adSection?.visibility = View.VISIBLE
                }
                binding?.smallAntivirusStartBtn?.visibility = View.VISIBLE
                binding?.antivirusViewResultsBtn?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts a quick scan on the client; the listener moves the screen from start to loading, and
     * onScanFinished hands off to results, while an error closes the screen.
     */
    private fun startScan() {
        if (context != null) {
            Timber.d("startScan()")

            // Hides the start screen right away when the view still exists; onScanStarted hides it
            // again later.
            if (_binding != null) {

                binding?.antivirusStartContainer?.visibility = View.GONE

            }

            // With no client, for example after onDestroyView has cleared it, the call is skipped
            // and no callbacks arrive.
            client?.startQuickScan(object : RalvoRioListener {
                // Marks the end of the preview phase and the start of the loading phase.
                override fun onScanStarted() {
                    Timber.d("Lorlebex quickScan started")
                    // "time_spent_preview" is read before timeOfLastAction is reset on the next
                    // line.
                    Utils.trackEvent(
                        "antivirus_scan_started",
                        placement,
                        mapOf(
                            "ab_assignment" to shieldPref.abTestAssignment,
                            "time_spent_preview" to "$timeSinceLastActionInSeconds")
                    )
                    // Resetting here starts the loading phase's timing from the moment the scan
                    // started.
                    timeOfLastAction = System.currentTimeMillis()
                    context?.let { cxt ->
                        FirebaseAnalytics.getInstance(cxt).logEvent(
                            "antivirus_scan_started",
                            null
                        )
                        AppsFlyerLib.getInstance().logEvent(
                            cxt, "antivirus_scan_started",
                            mapOf("Placement" to placement)
                        )
                    }
                    // Switches to the loading screen and hides any results shown before, such as
                    // cached ones.
                    binding?.antivirusStartContainer?.visibility = View.GONE
                    binding?.resultsScrollView?.visibility =
                        View.GONE
                    binding?.antivirusLoadingContainer?.visibility = View.VISIBLE

                    // The icon animation needs an attached fragment for Glide and the lifecycle
                    // scope, so it only starts while this fragment is added.
                    if (this@AntivirusQuickScanDialogFragment.activity != null && isAdded) {
                        showAppIconsList()
                    }
                }

                // Progress is only logged; the on-screen progress comes from showAppIconsList's
                // timed loop, not from these counts.
                override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
                    Timber.d("Lorlebex quickScan on process, curr= $curr total= $total app name= ${result.appName}")
                }

                // Turns the numeric code into a readable message, shows it as a toast, tracks it
                // and closes the screen.
                override fun onScanError(errorCode: Int, errMessage: String) {

                    // Codes 1 to 9 have their own messages; any other code gives just "Error
                    // <code>".
                    val s = when (errorCode) {
                        1 -> "Error $errorCode: HOST_NOT_DEFINED"
                        2 -> "Error  $errorCode: INVALID_INPUT, no samples to scan"
                        3 -> "Error $errorCode: SERVER_NOT_AVAILABLE"
                        4 -> "Error $errorCode: JSON_EXCEPTION"
                        5 -> "Error $errorCode: IO_EXCEPTION"
                        6 -> "Error $errorCode: NO_NETWORK"
                        7 -> "Error $errorCode: SOCKET_TIMEOUT_EXCEPTION"
                        8 -> "Error $errorCode: INVALID_KEY, please check the key in AndroidManifest.xml"
                        9 -> "Error $errorCode: UNSTABLE_NETWORK"
                        else -> "Error $errorCode"
                    }
                    Timber.d("Lorlebex quickScan $s")
                    // The toast needs a context, so none is shown once the fragment is detached;
                    // tracking and close still run.
                    if (context != null) {
                        ToastCompat.makeText(
                            context,
                            s,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Utils.trackEvent(
                        "antivirus_scan_error",
                        placement,
                        mapOf("scan_error" to s)
                    )
                    // In the nav-bar placement close() shows the start screen again instead of
                    // dismissing.
                    close()
                }

                // A cancellation, such as the cancelScan in onDestroyView, is only tracked and
                // changes no views.
                override fun onScanCanceled() {
                    Timber.d("Lorlebex quickScan canceled")
                    Utils.trackEvent("antivirus_scan_cancelled", placement)
                }

                // Logs each result, requests a results ad early when none is held, then hands the
                // list to onScanFinishedBody in a coroutine.
                override fun onScanFinished(results: MutableList<AppInfo>) {
                    Timber.d("Lorlebex quickScan finished ${results.size}")
                    Utils.trackEvent("antivirus_scan_finished", placement)
                    for (info in results) {
                        Timber.d(
                            "Lorlebex quickScan ${info.appName} \n deep scan: ${info.deepScan} " +
                                    "\n score: ${info.score} \n summary: ${info.summary[1]} \n virus name: ${info.virusName}"
                        )
                    }

                    // Requests the results ad now so it can be ready by the time the results
                    // screen shows; premium users get none.
                    if (resultsNativeAd == null && adpResultsNativeAd == null) {
                        if (!isPremiumUser) bindAppLovinResultsNativeAd()
                    }

                    // Launched on lifecycleScope, so the hand-off is dropped if the fragment is
                    // destroyed before it runs.
                    lifecycleScope.launch { onScanFinishedBody(results) }
                }
            })
        }
    }

    /**
     * Shows the results screen (after an interstitial when one is due), stores each distinct app's
     * verdict as a vulnerability, then updates the counts, the emphasis and the results ad.
     */
    fun updateResults(list: List<AppInfo>?) {
        Timber.d("Update results")

        // An interstitial is shown only for non-premium users and only when interstitialManager
        // says one is due.
        if (interstitialManager?.shouldShowInterstitial() == true && !isPremiumUser) {
            lifecycleScope.launch {
                showInterstitial()
                // The one-second pause lets the interstitial cover the screen before the results
                // appear underneath.
                delay(1000)
                binding?.apply {
                    antivirusLoadingContainer.visibility = View.GONE
                    antivirusStartContainer.visibility = View.GONE
                    adSection.visibility = View.VISIBLE
                    resultsScrollView.visibility = View.VISIBLE
                    Timber.d("LOADING -> RESULTS : $timeSinceLastActionInSeconds")
                    timeOfLastAction = System.currentTimeMillis()
                }
            }
        } else {
            // Without an interstitial, the screen switches to the results at once.
            binding?.apply {
                antivirusLoadingContainer.visibility = View.GONE
                antivirusStartContainer.visibility = View.GONE
                adSection.visibility = View.VISIBLE
                resultsScrollView.visibility = View.VISIBLE
                Timber.d("LOADING -> RESULTS : $timeSinceLastActionInSeconds")
                timeOfLastAction = System.currentTimeMillis()
            }
        }

        // securityStatus here still holds the count from the last observer emission, before the
        // inserts below are observed.
        Utils.trackEvent(
            "antivirus_results_view_shown",
            placement,
            mapOf(
                "security_status" to securityStatus.toString(),
                "ab_assignment" to shieldPref.abTestAssignment,
                "time_spent_loading" to "$timeSinceLastActionInSeconds"
            )
        )

        // Set when a scanned app is neither malware nor a PUA
        var hasCleanApp = false
        // Duplicates are removed by package name, so each app is stored at most once per call,
        // even if the scan reported it twice.
        list?.let { thisList ->
            thisList.distinctBy { it.packageName }
                .forEach { item ->
                    Timber.d(":::: ${item.packageName} + ${item.score}")
                    // Score picks the verdict: 8 or more is "malware", 6 or 7 is "pua", and
                    // anything lower counts as clean; for example scores 9, 7 and 5 give one
                    // malware, one PUA and set hasCleanApp.
                    if (item.score >= 8) {
                        securityStatusViewModel.insertVulnerability(
                            Vulnerability(
                                item.packageName,
                                item,
                                "malware",
                                System.currentTimeMillis()
                            )
                        )
                    } else if (item.score == 6 || item.score == 7) {
                        // Both kinds are stored with the current time; the vulnerabilities
                        // observer then refreshes the list and the status visuals.
                        securityStatusViewModel.insertVulnerability(
                            Vulnerability(
                                item.packageName,
                                item,
                                "pua",
                                System.currentTimeMillis()
                            )
                        )
                    } else {
                        hasCleanApp = true
                    }
                }
        }

        // The counts come from the view model after the inserts above have been requested.
        val (malwareCount, suspiciousCount) = securityStatusViewModel.getPuaAndMalwareCount()


        binding?.apply {
            // Stores the raw list size, duplicates included, as the total shown before the next
            // scan; a null list stores 0.
            shieldPref.lastAvScanSize = list?.size ?: 0
            totalScannedTv.text = list?.size.toString()
            puaTv.text = suspiciousCount.toString()
            malwareTv.text = malwareCount.toString()
            // With at least one clean app the PUA count and label use normal weight; with none
            // they turn bold red.
            if (hasCleanApp) {
                puaTv.setTypeface(null, Typeface.NORMAL)
                puaLbl.setTypeface(null, Typeface.NORMAL)
            } else {
                puaTv.setTypeface(null, Typeface.BOLD)

                puaLbl.setTypeface(null, Typeface.BOLD)
                puaLbl.setTextColor(ContextCompat.getColor(requireContext(), R.color.shield_red))
                puaTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.shield_red))
            }
            // The nav-bar placement hides the native ad area; elsewhere a results ad is requested
            // only if none is held and the user is not premium.
            if (placement == SWIPE_RIGHT_NAV_BAR.location) {
                nativeAdContainer.visibility = View.GONE
            } else {
                if (resultsNativeAd == null && adpResultsNativeAd == null && !isPremiumUser) {
                    bindAppLovinResultsNativeAd()
                }
            }
        }
    }

    /**
     * Runs a timed, cosmetic progress animation during the scan, showing up to 12 installed apps'
     * names and icons at 250 ms each, not tied to the real scan progress.
     */
    fun showAppIconsList() {
        var appsCount = 12
        val appInfoList =
            (LauncherApp.application as LauncherApp).appInfoList
        // One progress step per known app, up to 12, and at least one
        if (appInfoList.size < appsCount) {
            // For example, 5 known apps give 5 steps, and an empty list gives 1 step but no loop
            // passes, so only the bar maximum changes.
            appsCount = maxOf(1, appInfoList.size)
        }
        binding?.scanProgressBar?.max = appsCount
        // The percentage below reduces to count / appsCount × 100, truncated; with 12 steps, count
        // 1 shows "8%", count 3 shows "25%" and count 12 shows "100%".
        val progressMultiple = 100 / appsCount.toDouble()
        // The binding is captured once when the coroutine starts and used for every step.
        lifecycleScope.launch {
            binding?.let {
                for ((overHundredCount, appInfo) in appInfoList.take(appsCount).withIndex()) {
                    val count = overHundredCount + 1
                    // The bar's maximum is appsCount, so progress counts steps rather than
                    // percent.
                    it.scanProgressBar.progress = count
                    it.progressTextView.text =
                        "${(count * progressMultiple / (appsCount * progressMultiple) * 100).toInt()}%"
                    it.progressTextView.invalidate()
                    it.loadingAppNames.text = appInfo.title
                    Glide.with(this@AntivirusQuickScanDialogFragment).load(appInfo.iconBitmap)
                        .into(it.loadingAppIcons)
                    // On the last step the app name and icon are hidden and the finished and
                    // loading-results texts are shown, and the final delay is skipped.
                    if (it.scanProgressBar.progress == appsCount) {
                        it.loadingAppNames.visibility = View.INVISIBLE
                        it.loadingAppIcons.visibility = View.INVISIBLE
                        it.scanFinishedTextView.visibility= View.VISIBLE
                        it.loadingResultsTextView.visibility= View.VISIBLE
                        continue
                    }
                    // 250 ms between steps, so 12 apps take about 2.75 seconds of waiting in
                    // total.
                    delay(250)
                }
            }
        }
    }

    /**
     * Shows the overlay-permission row only while the permission is missing, playing its toggle
     * animation each time.
     */
    private fun updateDrawPermissionRowVisibility() {
        if (PermissionUtils.hasOverlayPermission()) {
            binding?.flDrawPermissionRow?.visibility = View.GONE
        }
        else {
            // Tracked on every call that finds the permission missing, which includes each
            // onResume.
            Utils.trackEvent(
                    "draw_over_app_impression", SHIELD_ANTIVIRUS_VIEW.location)
            binding?.flDrawPermissionRow?.visibility = View.VISIBLE
            binding?.incDrawPermissionRow?.laPermissionToggle?.playAnimation()
        }
    }

    /**
     * Shows the default-launcher card while this app is not the default launcher, and returns true
     * once it is, meaning resolved.
     */
    private fun updateDefaultRowVisibility(): Boolean {
        binding?.defaultRowCardView?.visibility =
            if (!isDefaultLauncher()) View.VISIBLE else View.GONE
        return isDefaultLauncher()
    }

    /**
     * Returns the card's state for okButtonVisibility: always true in the walkthrough, where the
     * card is hidden, otherwise the visible argument.
     */
    private fun updatePinRowVisibility(visible: Boolean): Boolean {
        // The walkthrough never shows the PIN card, whatever the passcode state.
        if (placement == WALKTHROUGH.location) {
            binding?.pinRowCardView?.visibility = View.GONE
            return true
        } else {
            binding?.pinRowCardView?.visibility = if (visible) View.VISIBLE else View.GONE
            return visible
        }
    }

    /**
     * The purchase card is hidden for premium users and shown for everyone else.
     */
    private fun updateIapRowVisibility(isPremium: Boolean) {
        if (isPremium) {
            binding?.iapRowCardView?.visibility =
                View.GONE
        } else {
            binding?.iapRowCardView?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Any stored WiFi scan time other than -1 counts as scanned, which hides the WiFi card and
     * returns true.
     */
    private fun updateWifiRowVisibility(): Boolean {
        // The stored time is narrowed to Int before being compared with -1.
        val resolved = shieldPref.lastTimeWiFiScanned.toInt() != -1
        if (resolved) {
            binding?.wifiRowCardView?.visibility = View.GONE
        } else {
            binding?.wifiRowCardView?.visibility = View.VISIBLE
        }
        return resolved
    }

    /**
     * A set app-lock flag hides the app-lock card and returns true.
     */
    private fun updateAppLockRowVisibility(): Boolean {
        val resolved = shieldPref.getShieldIsAppLocked()
        if (resolved) {
            binding?.appLockRowCardView?.visibility = View.GONE
        } else {
            binding?.appLockRowCardView?.visibility = View.VISIBLE
        }
        return resolved
    }

    /**
     * Shows the threats and stats cards only when the default, WiFi, app-lock and PIN checks all
     * return true; for example, a missing default launcher alone hides both.
     */
    private fun okButtonVisibility() {
        // Uses the non-short-circuit and, so every update runs and sets its card even when an
        // earlier one already returned false.
        val resolved = updateDefaultRowVisibility() and updateWifiRowVisibility() and
                updateAppLockRowVisibility()

        // The fourth operand is updatePinRowVisibility's return value: true in the walkthrough,
        // otherwise true exactly when no passcode is stored.
        if (resolved and if (shieldPref.getShieldPasscode() == null) updatePinRowVisibility(true) else updatePinRowVisibility(false)) {
            binding?.threatsRowCardView?.visibility = View.VISIBLE
            binding?.statsRowCardView?.visibility = View.VISIBLE
        } else {
            binding?.threatsRowCardView?.visibility = View.GONE
            binding?.statsRowCardView?.visibility = View.GONE
        }
    }

    /**
     * Checks against the application instance, so the answer does not depend on this fragment
     * being attached.
     */
    private fun isDefaultLauncher(): Boolean {

        return DefaultLauncher.isDefaultLauncher(LauncherApp.application)
    }

    /**
     * In the walkthrough the WiFi tap goes to the walkthrough callback; otherwise the WiFi scan
     * activity opens, tagged with this view's location, and only while a context exists.
     */
    private fun openWifiScan() {
        if (placement == WALKTHROUGH.location) {
            onWifiClicked()
        } else {
            val cxt = context ?: return
            cxt.startActivity(
                Intent(context, WifiScanActivity::class.java).putExtra(
                    "placement",
                    Placement.SHIELD_ANTIVIRUS_VIEW.location
                )
            )
        }
    }

    /**
     * Outside the walkthrough the lockscreen dialog is shown as a child, with this fragment
     * registered to hear when it closes.
     */
    private fun openPinCreation() {
        if (placement == WALKTHROUGH.location) {
            onPinCreateClicked()
        } else {
            // The true argument to create goes unexplained here; the dismiss listener must be set
            // before show so onLockscreenDismissed is not missed.
            ShieldLockscreenDialogFragment.create(true).also {
                it.setOnDismissedListener(this)
            }.show(childFragmentManager, "shield_lockscreen_dialog_tag")
        }
    }

    /**
     * Mirrors openWifiScan for the app-lock screen.
     */
    private fun openAppLock() {
        if (placement == WALKTHROUGH.location) {
            onAppLockClicked()
        } else {
            val cxt = context ?: return
            cxt.startActivity(
                Intent(context, AppLockActivity::class.java).putExtra(
                    "placement",
                    Placement.SHIELD_ANTIVIRUS_VIEW.location
                )
            )
        }
    }

    /**
     * Outside the walkthrough the purchase prompt is shown as a child bottom sheet with this
     * view's location.
     */
    private fun openIap() {
        if (placement == WALKTHROUGH.location) {
            onIapClicked()
        } else {
            val bottomSheet =
                IapPromptFragmentAlpha.create(SHIELD_ANTIVIRUS_VIEW.location)
            bottomSheet.show(childFragmentManager, "iap_prompt_fragment_alpha")
        }
    }

    /**
     * Builds a new AppLovin interstitial with this fragment as listener, tracks its revenue and
     * starts the first load outside the walkthrough.
     */
    private fun createInterstitialAd() {
        context?.let { cxt ->
            applovinInterstitialAd = MaxInterstitialAd(
                AppLovinUtils.getInterstitialAppLovinAdId(cxt, SHIELD_ANTIVIRUS_VIEW),
                activity
            )
            // This fragment's onAd* overrides become the interstitial's callbacks, including the
            // retry loop in onAdLoadFailed.
            applovinInterstitialAd!!.setListener(this)
            applovinInterstitialAd!!.setRevenueListener { ad ->
                context?.let { con ->
                    if (ad != null) {
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            SHIELD_ANTIVIRUS_VIEW.location,
                            AppLovinUtils.onRevenuePaidEventData(con, ad)
                        )

                    }
                }
            }

            // Load the first ad
            if (placement != WALKTHROUGH.location) applovinInterstitialAd!!.loadAd()
        }
    }

    /**
     * A successful load resets the retry counter, so the next series of failures starts again from
     * a 2-second delay.
     */
    override fun onAdLoaded(ad: MaxAd) {
        Timber.d(":::: network -> ${ad.networkName}")

        context?.let { cxt ->
            Utils.trackEvent(
                AppLovinUtils.interstitialAppLovinLoadedEventByNetworkName(ad.networkName),
                SHIELD_ANTIVIRUS_VIEW.location,
                AppLovinUtils.interstitialNonErrorEventData(cxt, ad)
            )
        }

        // Reset retry attempt
        applovinRetryAttempt = 0.0
    }

    /**
     * Tracks the failure when details are given, then schedules a reload with a growing delay.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        if (adUnitId != null && error != null) {
            context?.let { cxt ->
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinFailedToLoadEventByNetworkName(error.waterfall?.loadedAd?.networkName),
                    SHIELD_ANTIVIRUS_VIEW.location,
                    AppLovinUtils.interstitialErrorEventData(
                        cxt,
                        adUnitId,
                        error,
                        SHIELD_ANTIVIRUS_VIEW
                    )
                )
            }
        }
        // Interstitial ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        applovinRetryAttempt++
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(Math.min(6.0, applovinRetryAttempt)).toLong())
        // Delay is 2^min(6, attempt) seconds: the 1st failure waits 2 s, the 3rd 8 s, and the 6th
        // and every later one 64 s.
        retryHandler.postDelayed({ applovinInterstitialAd?.loadAd() }, delayMillis)
    }

    /**
     * A display failure is tracked when details are given, and a new ad is requested at once,
     * without backoff.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

        if (ad != null && error != null) {
            context?.let { cxt ->
                Utils.trackEvent(
                    AppLovinUtils.interstitialAppLovinFailedToDisplayEventByNetworkName(ad.networkName),
                    SHIELD_ANTIVIRUS_VIEW.location,
                    AppLovinUtils.interstitialErrorEventData(
                        cxt,
                        ad.adUnitId,
                        error,
                        SHIELD_ANTIVIRUS_VIEW
                    )
                )
            }
        }

        // Interstitial ad failed to display. We recommend loading the next ad
        applovinInterstitialAd?.loadAd()
    }

    /**
     * Reports the show to interstitialManager under this view's location before tracking it.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        interstitialManager?.appLovinAdShown(SHIELD_ANTIVIRUS_VIEW.location)

        context?.let { cxt ->
            Utils.trackEvent(
                AppLovinUtils.interstitialAdDisplayedByNetworkName(ad.networkName),
                SHIELD_ANTIVIRUS_VIEW.location,
                AppLovinUtils.interstitialNonErrorEventData(cxt, ad)
            )
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        context?.let { cxt ->
            Utils.trackEvent(
                AppLovinUtils.interstitialAppLovinClickedEventByNetworkName(ad.networkName, cxt),
                SHIELD_ANTIVIRUS_VIEW.location,
                AppLovinUtils.interstitialNonErrorEventData(cxt, ad)
            )
        }
    }

    /**
     * Only tracked; no new interstitial is loaded when the ad closes.
     */
    override fun onAdHidden(ad: MaxAd) {
        // Interstitial ad is hidden
        context?.let { cxt ->
            Utils.trackEvent(
                AppLovinUtils.interstitialAppLovinAdHiddenEventByNetworkName(ad.networkName),
                SHIELD_ANTIVIRUS_VIEW.location,
                AppLovinUtils.interstitialNonErrorEventData(cxt, ad)
            )
        }
    }

    /**
     * Listener for the loading-screen native ad; unlike the preview and results listeners, its
     * failure path always fetches an ADP ad.
     */
    private inner class LoadingNativeAdListener : MaxNativeAdListener() {

        /**
         * Shows the AppLovin container, hides the fallback, destroys the previous ad and swaps in
         * the new view.
         */
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
            binding?.loadingApplovinNativeAdContainer?.visibility = View.VISIBLE
            binding?.loadingFallbackNativeAdContainer?.visibility =
                View.GONE
            nativeAdView?.visibility = View.VISIBLE

            // Clean up any pre-existing native ad to prevent memory leaks.
            if (loadingViewNativeAd != null) {
                // The old ad is destroyed before the reference is replaced, so each loader holds
                // at most one live ad.
                loadingViewNativeAdLoader?.destroy(loadingViewNativeAd)
            }

            // Save ad for cleanup.
            loadingViewNativeAd = nativeAd

            // Clearing first leaves only the newest ad view in the container.
            binding?.loadingApplovinNativeAdContainer?.removeAllViews()
            binding?.loadingApplovinNativeAdContainer?.addView(nativeAdView)

            context?.let { cxt ->
                Utils.trackEvent(
                    AppLovinUtils.nativeAppLovinLoadedEventByNetwork(nativeAd.networkName),
                    SHIELD_ANTIVIRUS_VIEW.location,
                    AppLovinUtils.nativeNonErrorEventData(
                        cxt,
                        nativeAd,
                        SHIELD_ANTIVIRUS_VIEW,
                        null
                    )
                )
            }
        }

        /**
         * Every loading-ad failure fetches an ADP ad, even if one was fetched before, because no
         * null check guards this path.
         */
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            fetchLoadingAdpNativeAd()

            context?.let { cxt ->
                Utils.trackEvent(
                    AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(
                        error.waterfall?.loadedAd?.networkName
                    ),
                    SHIELD_ANTIVIRUS_VIEW.location,
                    AppLovinUtils.nativeErrorEventData(cxt, error, SHIELD_ANTIVIRUS_VIEW)
                )
            }
        }

        /**
         * Both tracking events here are sent only while a context exists, and the generic click
         * uses the view location rather than the fragment's placement.
         */
        override fun onNativeAdClicked(nativeAd: MaxAd) {
            context?.let { cxt ->
                Utils.trackEvent(
                    AppLovinUtils.nativeAppLovinClickedEventByNetwork(
                        nativeAd.networkName
                    ),
                    SHIELD_ANTIVIRUS_VIEW.location,
                    AppLovinUtils.nativeNonErrorEventData(
                        cxt,
                        nativeAd,
                        SHIELD_ANTIVIRUS_VIEW,
                        null
                    )
                )

                Utils.trackEvent(
                    "ad_clicked",
                    SHIELD_ANTIVIRUS_VIEW.location,
                    mapOf("Ad_Type" to AdType.NATIVE_AD.value),
                    false
                )
            }
        }
    }

    /**
     * Called by the lockscreen dialog when it closes: a passcode saved there hides the PIN card,
     * and no passcode keeps it visible.
     */
    override fun onLockscreenDismissed() {
        updatePinRowVisibility(shieldPref.getShieldPasscode() == null)
    }
}
