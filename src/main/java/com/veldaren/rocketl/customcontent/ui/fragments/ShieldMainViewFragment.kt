/*
 * Runs the shield main screen: a drawer menu, an embedded HomeFragment and two native ad slots,
 * one on the main view and one inside the drawer. Premium status from PremiumStatusViewModel
 * decides whether AppLovin MAX loaders are built or torn down, and each MAX slot falls back to a
 * single ADP unit when its load fails. Loads are started from outside: onContentShown loads the
 * main slot, and opening the drawer loads the settings slot. onContentShown also decides, from
 * timestamps in ShieldPreferenceManager, whether to open the purchase prompt or the antivirus scan
 * screen. Ad callbacks and click handlers share nullable fields that onDestroyView clears, so any
 * work that arrives late has to check the binding first.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.Utilities
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.appusage.AppUsageActivity
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.AntivirusScanActivity
import com.veldaren.rocketl.customcontent.ui.activities.SecuritySettingsActivity
import com.veldaren.rocketl.customcontent.ui.fragments.iap.IapPromptFragmentAlpha
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.customcontent.utilities.LockscreenThemeUtilities
import com.veldaren.rocketl.databinding.FragmentShieldMainViewBinding
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultUtility
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.ratings.RateUsDialogFragment
import com.veldaren.rocketl.util.Utils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.nativead.AdpNativeManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ShieldMainViewFragment : Fragment() {
    /**
     * Cached copy of the latest premium value from the LiveData observer. Until the first emission
     * arrives it stays false, so the user is treated as free.
     */
    private var isPremiumUser = false
    private var premiumStatusViewModel: PremiumStatusViewModel? = null
    private var _binding: FragmentShieldMainViewBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView. Reading it
     * outside that window throws, because of the !!.
     */
    private val binding get() = _binding!!
    /**
     * Child fragment placed into control_center_container by initHomeFragment. onContentShown and
     * onContentHidden forward to it while it exists.
     */
    private var homeFragment: HomeFragment? = null
    private var shieldPref: ShieldPreferenceManager? = null

    // App Lovin
    private var mainNativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Loader for the drawer (settings) slot. It stays null when no AppLovin ad id resolves for
     * SHIELD_SETTINGS, and then every settings load call does nothing.
     */
    private var settingsNativeAdLoader: MaxNativeAdLoader? = null
    private var mainLoadedNativeAd: MaxAd? = null
    /**
     * Last ad shown in the drawer slot. It is kept so that the next successful load or
     * destroyApplovinAds can release it through the loader.
     */
    private var settingsLoadedNativeAd: MaxAd? = null
    /**
     * Containers that the MAX ad views are added to. The premium observer assigns them on every
     * emission.
     */
    private var mainNativeAdContainerView: ViewGroup? = null
    private var settingsNativeAdContainerView: ViewGroup? = null

    /**
     * One shared ADP manager serves both fallback requests, the main-view banner and the drawer
     * native.
     */
    private val adpNativeAdManager: AdpNativeManager = AdpNativeManager()
    /**
     * Last ADP unit shown in the main-view fallback. onContentShown reloads the banner only when
     * this is non-null, so it stays null until a first fallback load returns a unit.
     */
    internal var bannerAdpAd: AdpNativeUnit? = null
    /**
     * Last ADP unit shown in the drawer fallback. It is set only by loadADPNative.
     */
    internal var nativeAdpAd: AdpNativeUnit? = null
    /**
     * Placement ids for the ADP requests, resolved in onCreateView. The settings id feeds
     * loadADPNative and the main-view id feeds loadADPBanner. Each stays empty when no placement
     * is found.
     */
    private var placementIdNative: String = ""
    private var placementIdBanner: String = ""


    /**
     * Held so that onDestroyView and the dialog callbacks can detach the listener and drop the
     * reference.
     */
    private var rateUsDialogFragment: RateUsDialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment to take part in the host's options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_shield_main_view,
                container,
                false
            )
        // The ViewModel is scoped to this fragment. Its factory receives the IAP repository and
        // the application context, not the activity.
        premiumStatusViewModel = ViewModelProvider(
            this,
            PremiumStatusViewModel.PremiumStatusViewModelFactory(
                LauncherApp.iapManager.trivialDriveRepository,
                requireActivity().applicationContext
            )

        )[PremiumStatusViewModel::class.java]
        // Each emission re-applies the whole ad state. Premium tears down the MAX ads and hides
        // every ad container and the crown button. Non-premium creates the loaders and shows the
        // containers. The loaders are reused if they already exist, so repeated non-premium
        // emissions do not create duplicates.
        premiumStatusViewModel!!.isPremiumLiveData()
            .observe(viewLifecycleOwner) { isPremium: Boolean ->
                isPremiumUser = isPremium
                // The containers are re-read from the current binding on every emission, so they
                // point at the views of the current view instance.
                settingsNativeAdContainerView = binding.applovinNativeAdView
                mainNativeAdContainerView = binding.applovinMainNativeAdView
                if (isPremiumUser) {
                    mainNativeAdContainerView?.removeAllViews()
                    binding.adpNativeAdContainer.visibility = View.GONE
                    // Releases both loaders and their ads. A later non-premium emission rebuilds
                    // them through the create methods.
                    destroyApplovinAds()
                    binding.shieldMainIapBtn.visibility = View.GONE
                } else {
                    createSettingsNativeAdLoader()
                    createMainNativeAdLoader()
                    binding.shieldMainIapBtn.visibility = View.VISIBLE
                }

                // Set ad containers visibility
                binding.fallbackNativeAdContainer.visibility = if (isPremium) View.GONE else View.VISIBLE
                binding.applovinNativeAdView.visibility = if (isPremium) View.GONE else View.VISIBLE
                binding.applovinMainNativeAdView.visibility = if (isPremium) View.GONE else View.VISIBLE
                binding.adpNativeAdContainer.visibility = if (isPremium) View.GONE else View.VISIBLE
            }
        // LiveData delivers values only once the view lifecycle is started, so on a first creation
        // this check still sees false. In that case both placement ids are resolved here.
        if (!isPremiumUser) {
            this.context?.let {
                // Both lookups use the NATIVE format. The settings placement fills
                // placementIdNative and the main-view placement fills placementIdBanner. A null
                // result becomes an empty string.
                this.placementIdNative = AdsPlacements(it).getPlacementId(AdPlacementFormats.NATIVE, Placement.SHIELD_SETTINGS.location) ?: ""
                this.placementIdBanner = AdsPlacements(it).getPlacementId(AdPlacementFormats.NATIVE, Placement.SHIELD_MAIN_VIEW.location) ?: ""
            }
        }
        if (this.context != null)
            // shieldPref is read later with !! in onContentShown, setThemeColor and the day
            // checks, so those paths rely on this assignment having run.
            this.shieldPref = ShieldPreferenceManager.getInstance(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring the drawer items and adding the child fragment both need the binding, which
        // exists from onCreateView onward.
        initMenuOptions()
        initHomeFragment()
        binding.shieldMainIapBtn.setOnClickListener {
            Utils.trackEvent("iap_crown_clicked")
            // Tapping the crown opens the purchase prompt tagged with the main-view placement. The
            // prompt is a child of this fragment.
            IapPromptFragmentAlpha.create(Placement.SHIELD_MAIN_VIEW.location).show(
                childFragmentManager,
                "iap_prompt_fragment_alpha"
            )
        }

        // set toolbar height based on status bar height
        val statusBarHeight =
            Utilities.getStatusBarHeight(context?.applicationContext)
        // The top bar's height is set to exactly the status bar height, which places the content
        // below it. The layoutParams are assigned back so the change triggers a new layout.
        binding.shieldMainTopbar.apply {
            val layoutParams = layoutParams
            layoutParams.height = statusBarHeight
            this.layoutParams = layoutParams
        }
    }

    override fun onDestroyView() {
        // The child fragment is removed first, while the fragment manager and container still
        // exist.
        destroyHomeFragment()

        if (rateUsDialogFragment != null) {
            // Detaching the listener stops a still-open dialog from calling back into a fragment
            // whose view is gone.
            rateUsDialogFragment!!.setOnRateUsDialogListener(null)
            rateUsDialogFragment = null
        }
        // The ads are destroyed before the binding is cleared, so no MAX callback can reach the
        // binding after it is released.
        destroyApplovinAds()
        binding.unbind()
        // From here on, reading binding throws. The ADP callbacks therefore check _binding before
        // touching views.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Called by the host whenever this screen becomes visible. It refreshes the subscription
     * state, then for free users loads the main MAX ad, refreshes an existing ADP banner and may
     * show the purchase prompt. After that it forwards to the home fragment and checks the day-2
     * scan prompt.
     */
    fun onContentShown() {
        Timber.d("onContentShown!")
        premiumStatusViewModel?.refreshSubscriptionStatus()
        if (this.isPremiumUser.not()) {
            this.mainLoadNativeAd()
            // The ADP banner is reloaded only if a banner was already loaded before and its
            // container is still visible. So it runs only after an earlier MAX failure has
            // switched the slot to ADP.
            if(this.bannerAdpAd != null && binding.adpNativeAdContainer.isVisible) loadADPBanner()
            this.context?.apply {
                // All three conditions must hold for the prompt to open: this app is the default
                // launcher, the first-time purchase prompt flag is not set, and at least 24 hours
                // have passed since install.
                if (DefaultUtility.isDefaultLauncher(this) && shieldPref!!.isIapFirstTimeShown.not() && isAtLeastDayOne()) {
                    IapPromptFragmentAlpha.create(Placement.SHIELD_IN_APP_VIEW.location).show(
                        childFragmentManager,
                        "iap_prompt_fragment_alpha"
                    )
                }
            }
        }
        homeFragment?.onContentShown()
        // The scan prompt check runs for premium and free users alike.
        showScanPromptOnDay2()
    }

    fun onContentHidden() {
        homeFragment?.onContentHidden()
        Timber.d("onContentHidden!")
    }

    /**
     * Each call creates a new HomeFragment and replaces whatever occupies
     * control_center_container. commitAllowingStateLoss avoids an exception when the state has
     * already been saved.
     */
    private fun initHomeFragment() {
        val homeFragment = HomeFragment()
        this.homeFragment = homeFragment
        childFragmentManager.beginTransaction()
            .replace(R.id.control_center_container,
                homeFragment, "HomeFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Removal also uses commitAllowingStateLoss, because it runs from onDestroyView, which can
     * come after the state is saved. The reference is cleared whether or not a fragment was
     * present.
     */
    private fun destroyHomeFragment() {
        val fragment: Fragment? = homeFragment
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        homeFragment = null
    }

    /**
     * Maps the view ids in main_native_banner_ad to the parts of a native ad. A new view is built
     * for every load request.
     */
    private fun createMainNativeAdView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.main_native_banner_ad)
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
     * The loader is built only when a context is attached and an AppLovin ad id resolves.
     * Placement, custom data and the revenue listener are applied again on every call, even to an
     * existing loader.
     */
    private fun createMainNativeAdLoader() {
        context?.let {
            if (mainNativeAdLoader == null) {
                AppLovinUtils.getAppLovinAdId(it, Placement.SHIELD_MAIN_VIEW)?.let { applovinAdId ->
                    mainNativeAdLoader =
                        MaxNativeAdLoader(applovinAdId, it)
                }
            }

            mainNativeAdLoader?.apply {
                setPlacement(Placement.SHIELD_MAIN_VIEW.location)
                setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(it)))
            }

            // Each paid impression is reported as applovin_revenue_paid with the main-view
            // placement. The event is skipped if the ad is null or the fragment is detached.
            mainNativeAdLoader?.setRevenueListener { ad ->
                if (ad != null) {
                    context?.let { context ->
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            eventData = AppLovinUtils.onRevenuePaidEventData(context, ad),
                            placement = Placement.SHIELD_MAIN_VIEW.location
                        )
                    }
                }
            }
        }

        // A new listener instance replaces the previous one on every call. This line runs outside
        // the context check and does nothing while the loader is null.
        mainNativeAdLoader?.setNativeAdListener(
            MainNativeAdListener()
        )
    }

    /**
     * No load happens while the loader is null, for example for premium users, after
     * destroyApplovinAds, or when no ad id resolved.
     */
    private fun mainLoadNativeAd() {
        mainNativeAdLoader?.loadAd(createMainNativeAdView())
    }

    /**
     * Uses the same view ids as the main slot, but with the settings_native_ad layout.
     */
    private fun createSettingsNativeAdView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.settings_native_ad)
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
     * Same pattern as createMainNativeAdLoader, applied to the SHIELD_SETTINGS placement and the
     * settingsNativeAdLoader field.
     */
    private fun createSettingsNativeAdLoader() {
        context?.let {
            if (settingsNativeAdLoader == null) {
                AppLovinUtils.getAppLovinAdId(it, Placement.SHIELD_SETTINGS)?.let { applovinAdId ->
                    settingsNativeAdLoader =
                        MaxNativeAdLoader(applovinAdId, it)
                }
            }

            settingsNativeAdLoader?.apply {
                setPlacement(Placement.SHIELD_SETTINGS.location)
                setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(it)))
            }

            settingsNativeAdLoader?.setRevenueListener { ad ->
                if (ad != null) {
                    context?.let { context ->
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            eventData = AppLovinUtils.onRevenuePaidEventData(context, ad),
                            placement = Placement.SHIELD_SETTINGS.location
                        )
                    }
                }
            }
        }

        // Like the main loader, the listener is replaced on every call and this does nothing when
        // no loader was built.
        settingsNativeAdLoader?.setNativeAdListener(
            SettingsNativeAdListener()
        )
    }

    /**
     * Called each time the drawer is opened by a free user, so every opening requests a new
     * settings ad.
     */
    private fun settingsLoadNativeAd() {
        settingsNativeAdLoader?.loadAd(createSettingsNativeAdView())
    }

    /**
     * For each loader, the listeners are detached first so no load or revenue callback arrives
     * mid-teardown. Then the loaded ad is destroyed, then the loader itself. Fields are nulled
     * even when a loader was absent.
     */
    private fun destroyApplovinAds() {
        mainNativeAdLoader?.apply {
            setNativeAdListener(null)
            setRevenueListener(null)
            destroy(mainLoadedNativeAd)
            destroy()
        }
        mainLoadedNativeAd = null
        mainNativeAdLoader = null
        settingsNativeAdLoader?.apply {
            setNativeAdListener(null)
            setRevenueListener(null)
            destroy(settingsLoadedNativeAd)
            destroy()
        }
        settingsLoadedNativeAd = null
        settingsNativeAdLoader = null
    }

    /**
     * Wires every drawer entry. Most entries close the drawer first and then open a dialog or
     * activity tied to this fragment.
     */
    private fun initMenuOptions() {
        binding.shieldMainMenuBtn.setOnClickListener {
            if (!isPremiumUser)  {
                // The settings ad is requested when the drawer opens, so it fills the drawer's ad
                // slot.
                settingsLoadNativeAd()
            }

            Utils.trackEvent("main_settings_menu_opened")
            binding.shieldMainDrawer.openDrawer(GravityCompat.START)
        }
        binding.shieldMainSecurityStatsNav.setOnClickListener {
            // The ad shown in the drawer is destroyed before the drawer closes. The same step is
            // repeated in the next two entries.
            settingsNativeAdLoader?.destroy(settingsLoadedNativeAd)
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)
            SecurityStatisticsFragment.create(Placement.SHIELD_SETTINGS.location).show(childFragmentManager, "security_statistics_fragment")
        }
        binding.shieldMainThreatDescriptionsNav.setOnClickListener {
            settingsNativeAdLoader?.destroy(settingsLoadedNativeAd)
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)
            ThreatDescriptionsFragment.create(Placement.SHIELD_SETTINGS.location).show(childFragmentManager, "threat_description_fragment")
        }


        binding.shieldMainSecuritySettingsNav.setOnClickListener {
            settingsNativeAdLoader?.destroy(settingsLoadedNativeAd)
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)
            Utils.trackEvent("security_3settings_clicked")
            // This click is reported twice, through Utils.trackEvent and directly to Firebase
            // Analytics, under the same event name.
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("security_3settings_clicked", null)
            val intent = Intent(context, SecuritySettingsActivity::class.java)
            (context as Activity).startActivity(intent)
        }



        binding.shieldMainRatingsNav.setOnClickListener {
            Utils.trackEvent("ratings_settings_clicked")
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)
            // Opening the rating dialog also stores it in rateUsDialogFragment, which
            // onDestroyView later detaches.
            showMaterialRateUsPrompt()
        }
        binding.shieldMainFaqNav.setOnClickListener {
            Utils.trackEvent("faq_settings_clicked")
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)
            FAQFragment.create().show(childFragmentManager, "faqDialog")
        }
        binding.shieldMainHideAppsNav.setOnClickListener {
            Utils.trackEvent("hide_apps_settings_clicked")
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)
            HideAppsFragment.create().show(childFragmentManager, "hide_apps_fragment")
        }
        binding.shieldMainThemesNav.setOnClickListener {
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)

            val lockscreenThemesDialog = LockscreenThemeFragment.create(Placement.SHIELD_SETTINGS.location)
            lockscreenThemesDialog.show(childFragmentManager, "ThemesDialog")
            // The callback is registered after show. When a theme is applied, the menu icon colour
            // is recomputed from the saved lockscreen background.
            lockscreenThemesDialog.setOnThemeApplied {
                setThemeColor()
            }
        }
        binding.shieldMainAppUsageNav.setOnClickListener {
            binding.shieldMainDrawer.closeDrawer(GravityCompat.START)
            Utils.trackEvent("app_usage_settings_clicked")
            val intent = Intent(context, AppUsageActivity::class.java)
            (context as Activity).startActivity(intent)
        }
    }



    /**
     * Callbacks for the main-view slot. A successful load shows the MAX container and hides the
     * ADP one, and a failure does the reverse and requests an ADP banner. Every callback also logs
     * an analytics event.
     */
    private inner class MainNativeAdListener : MaxNativeAdListener() {
        override fun onNativeAdLoaded(
            maxNativeAdView: MaxNativeAdView?,
            ad: MaxAd
        ) {
            // The MAX ad takes the slot, so the ADP fallback container is hidden.
            binding.applovinMainNativeAdView.visibility = View.VISIBLE
            binding.adpNativeAdContainer.visibility = View.GONE
            mainNativeAdContainerView?.removeAllViews()
            // Cleanup any pre-existing native ad to prevent memory leaks.
            if (mainLoadedNativeAd != null) {
                // Destroying the previous ad through its loader releases it before its reference
                // is overwritten on the next line.
                mainNativeAdLoader?.destroy(mainLoadedNativeAd)

            }

            // Save ad for cleanup.
            mainLoadedNativeAd = ad

            // Add ad view to view.
            mainNativeAdContainerView?.removeAllViews()
            // The view passed in is the one built by createMainNativeAdView for this load.
            mainNativeAdContainerView?.addView(maxNativeAdView)

            // Set ad properties for marquee.
            val titleTextView = view?.findViewById<TextView>(R.id.title_text_view)
            val bodyTextView = view?.findViewById<TextView>(R.id.body_text_view)

            titleTextView!!.isSelected = true
            bodyTextView!!.isSelected = true

            context?.let {
                val eventData = AppLovinUtils.nativeNonErrorEventData(it, ad, Placement.SHIELD_MAIN_VIEW, null)
                // The event name depends on the network that served the ad.
                Utils.trackEvent(AppLovinUtils.nativeAppLovinLoadedEventByNetwork(ad.networkName), Placement.SHIELD_MAIN_VIEW.location, eventData)
            }

        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            // On failure the ADP container becomes visible and the MAX container is emptied, so
            // the banner from loadADPBanner can take the slot.
            binding.applovinMainNativeAdView.visibility = View.GONE
            binding.adpNativeAdContainer.visibility = View.VISIBLE
            mainNativeAdContainerView?.removeAllViews()

            context?.let { context ->
                val eventData = AppLovinUtils.nativeErrorEventData(context, error, Placement.SHIELD_MAIN_VIEW)
                // The network name is taken from the waterfall's loaded ad and may be null, since
                // either step can be absent.
                Utils.trackEvent(AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(error.waterfall?.loadedAd?.networkName), Placement.SHIELD_MAIN_VIEW.location, eventData)
            }
            // The fallback runs on every main MAX failure, using placementIdBanner.
            loadADPBanner()
        }

        override fun onNativeAdClicked(ad: MaxAd) {

            context?.let {
                val eventData = AppLovinUtils.nativeNonErrorEventData(it, ad, Placement.SHIELD_MAIN_VIEW, null)
                Utils.trackEvent(AppLovinUtils.nativeAppLovinClickedEventByNetwork(ad.networkName), Placement.SHIELD_MAIN_VIEW.location, eventData)
            }

            // Besides the network-specific click event, a generic ad_clicked event is sent with
            // the NATIVE_AD type.
            Utils.trackEvent(
                "ad_clicked",
                placement = Placement.SHIELD_MAIN_VIEW.location,
                eventData = mapOf(
                    Pair(
                        "Ad_Type",
                        AdType.NATIVE_AD.value
                    )
                )
            )
        }

    }


    /**
     * Callbacks for the drawer slot. They differ from the main slot in the containers they use and
     * in falling back to loadADPNative.
     */
    private inner class SettingsNativeAdListener : MaxNativeAdListener() {
        override fun onNativeAdLoaded(
            maxNativeAdView: MaxNativeAdView?,
            ad: MaxAd
        ) {
            binding.applovinNativeAdView.visibility = View.VISIBLE
            // A loaded MAX ad replaces the ADP fallback card inside the drawer.
            binding.fallbackNativeAdContainer.visibility = View.GONE
            // Cleanup any pre-existing native ad to prevent memory leaks.
            if (settingsLoadedNativeAd != null) {
                settingsNativeAdLoader?.destroy(settingsLoadedNativeAd)
            }

            // Save ad for cleanup.
            settingsLoadedNativeAd = ad

            // Add ad view to view.
            settingsNativeAdContainerView?.removeAllViews()
            settingsNativeAdContainerView?.addView(maxNativeAdView)

            // Set ad properties for marquee.
            val titleTextView = view?.findViewById<TextView>(R.id.title_text_view)
            val bodyTextView = view?.findViewById<TextView>(R.id.body_text_view)
            titleTextView!!.isSelected = true
            bodyTextView!!.isSelected = true

            context?.let {
                val eventData = AppLovinUtils.nativeNonErrorEventData(it, ad, Placement.SHIELD_SETTINGS, null)
                Utils.trackEvent(AppLovinUtils.nativeAppLovinLoadedEventByNetwork(ad.networkName), Placement.SHIELD_SETTINGS.location, eventData)
            }
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            binding.applovinNativeAdView.visibility = View.GONE
            binding.fallbackNativeAdContainer.visibility = View.VISIBLE
            // A float passed to textSize is read in sp, so the fallback headline is set to 16sp
            // before the ADP unit fills the card.
            binding.fallbackAdpAd.textViewHeadline.textSize = 16F

            context?.let { context ->
                val eventData = AppLovinUtils.nativeErrorEventData(context, error, Placement.SHIELD_SETTINGS)
                Utils.trackEvent(AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(error.waterfall?.loadedAd?.networkName), Placement.SHIELD_SETTINGS.location, eventData)
            }
            // Requests the ADP native for the drawer using placementIdNative.
            loadADPNative()
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            context?.let {
                val eventData = AppLovinUtils.nativeNonErrorEventData(it, ad, Placement.SHIELD_SETTINGS, null)
                Utils.trackEvent(AppLovinUtils.nativeAppLovinClickedEventByNetwork(ad.networkName), Placement.SHIELD_SETTINGS.location, eventData)
            }
            Utils.trackEvent(
                "ad_clicked",
                placement = Placement.SHIELD_SETTINGS.location,
                eventData = mapOf(Pair("Ad_Type", AdType.NATIVE_AD.value))
            )
        }
    }

    /**
     * Chooses the tint of the menu button from the saved lockscreen background colour, by
     * comparing it to the colorId of three background options.
     */
    internal fun setThemeColor() {
        // Requires shieldPref to have been set in onCreateView, and the binding to be alive, since
        // it is called from the theme dialog callback.
        val color = shieldPref!!.lockscreenBackgroundColor

        // Light backgrounds get a dark menu icon
        if (color == LockscreenThemeUtilities.Companion.Background.WHITE.colorId
            || color == LockscreenThemeUtilities.Companion.Background.GRAY.colorId
            || color == LockscreenThemeUtilities.Companion.Background.SILVER.colorId
        ) {
            binding.shieldMainMenuBtn!!.setColorFilter(Color.BLACK)
        } else {
            // Every colour other than the three listed, including unknown values, gets a white
            // icon.
            binding.shieldMainMenuBtn!!.setColorFilter(Color.WHITE)
        }
    }

    /**
     * Loads one ADP unit for the main-view slot. It first empties the MAX container so the two
     * sources never show at the same time. The tags report the main-view placement and the
     * email-ad search source.
     */
    private fun loadADPBanner() {
        //Since we are using adp banner instead we should remove all views from applovin ad container
        mainNativeAdContainerView?.removeAllViews()
        val tags = HashMap<String, String>()
        tags["EventSource"] = Placement.SHIELD_MAIN_VIEW.location
        tags["SearchSrc"] = AdpUtils.SearchSource.EMAIL_AD.value

        // The request runs on the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed. It is not cancelled when only the view is destroyed, hence the check on
        // the next lines.
        lifecycleScope.launch {
            adpNativeAdManager.loadAds(placementIdBanner, 1, null, tags, object : AdpAdManager.AdManagerCallback {
                override fun <T> onAdsLoaded(ads: T) {
                    // Stops early if the view was destroyed while the request was in flight.
                    if (_binding == null) return
                    binding.adpNativeAdContainer.visibility = View.VISIBLE
                    // The generic result is cast to a list, and only its first unit is used. An
                    // empty list gives null, which is still stored and passed to setNativeAd.
                    val adpNativeUnit = (ads as List<AdpNativeUnit>).firstOrNull()
                    bannerAdpAd = adpNativeUnit
                    binding.adpAd.setNativeAd(adpNativeUnit)
                    Timber.d("Recording adp impression: ${adpNativeUnit?.emailContent?.headline} ${adpNativeUnit?.impressionUrl}")

                    // The impression is recorded in its own coroutine, so the click handlers below
                    // are wired without waiting for it.
                    lifecycleScope.launch {
                        adpNativeUnit?.recordImpression()
                    }

                    // The card and its CTA button do the same thing: open the ad's click target
                    // when a context is attached, then track the click under the main-view
                    // placement.
                    binding.adpAd.rootCard.setOnClickListener {
                        context?.let { adpNativeUnit?.performClick(it) }
                        adpNativeUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_MAIN_VIEW) }
                    }

                    binding.adpAd.nativeAdCta.setOnClickListener {
                        context?.let { adpNativeUnit?.performClick(it) }
                        adpNativeUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_MAIN_VIEW) }
                    }
                }

                // A failure is only logged. Visibility stays as the MAX failure handler left it.
                override fun onAdsFailedToLoad(errorCode: AdErrorCode) {
                    Timber.d("Failed to load adp native $errorCode")
                }
            })
        }
    }

    /**
     * Same flow as loadADPBanner, but for the drawer slot. It uses placementIdNative, the
     * fallbackAdpAd card and the settings placement. It does not clear any MAX container.
     */
    private fun loadADPNative() {
        val tags = HashMap<String, String>()
        tags["EventSource"] = Placement.SHIELD_SETTINGS.location
        tags["SearchSrc"] = AdpUtils.SearchSource.EMAIL_AD.value

        lifecycleScope.launch {
            adpNativeAdManager.loadAds(placementIdNative, 1, null, tags, object : AdpAdManager.AdManagerCallback {
                override fun <T> onAdsLoaded(ads: T) {
                    if (_binding == null) return
                    // Makes the fallback card visible again in case a later MAX success had hidden
                    // it.
                    binding.fallbackNativeAdContainer.visibility = View.VISIBLE
                    val adpNativeUnit = (ads as List<AdpNativeUnit>).firstOrNull()
                    nativeAdpAd = adpNativeUnit
                    binding.fallbackAdpAd.setNativeAd(adpNativeUnit)
                    Timber.d("Recording adp impression: ${adpNativeUnit?.emailContent?.headline} ${adpNativeUnit?.impressionUrl}")

                    lifecycleScope.launch {
                        adpNativeUnit?.recordImpression()
                    }

                    // Both the card and the See it button perform the click and track it under the
                    // settings placement.
                    binding.fallbackAdpAd.rootCard.setOnClickListener {
                        context?.let { adpNativeUnit?.performClick(it) }
                        adpNativeUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_SETTINGS) }
                    }

                    binding.fallbackAdpAd.seeItBtn.setOnClickListener {
                        context?.let { adpNativeUnit?.performClick(it) }
                        adpNativeUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_SETTINGS) }
                    }
                }

                override fun onAdsFailedToLoad(errorCode: AdErrorCode) {
                    Timber.d("Failed to load adp native $errorCode")
                }
            })
        }
    }

    /**
     * Opens the antivirus scan screen at most once per 24-hour window, only from day 2 after
     * install and only when no scan time is recorded. The time it opened is saved so the next 24
     * hours are skipped.
     */
    private fun showScanPromptOnDay2() {
        // checking whether enough time has passed since the scan prompt was last shown
        val promptScan =
            Date().time - shieldPref!!.lastTimeScanPromptShown > timeBetweenScanner()
        // checking if the install time stamp as of 24 hours than the current time so that it ensures that its been 24hours
        // by that logic if it's day 2
        val day2 =
            System.currentTimeMillis() >= shieldPref!!.installTimestamp + 24 * 60 * 60 * 1000
        // checking if day2 (means if it has passed at least 24 hours) and a prompt scan is bool and the last time's antivirus
        // scan is set to default value then executing the intent and updating the last time scan prompt shown
        if (day2 && promptScan && shieldPref!!.lastTimeAntivirusScanned.toInt() == -1) {
            val intent = Intent(context, AntivirusScanActivity::class.java)
            intent.putExtra("placement", Placement.SHIELD_IN_APP_VIEW.location)
            context?.startActivity(intent)
            // The time is stored right after startActivity, so the 24-hour wait in promptScan
            // starts from this prompt.
            shieldPref!!.lastTimeScanPromptShown = Date().time
        }
    }

    /**
     * True once at least 24 hours have passed since install. This is the same threshold as day2 in
     * showScanPromptOnDay2, written with TimeUnit.
     */
    private fun isAtLeastDayOne(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        return currentTimeMillis - shieldPref!!.installTimestamp >= TimeUnit.HOURS.toMillis(24)
    }



    /**
     * Minimum gap between scan prompts: 24 hours, which is 86,400,000 ms.
     */
    private fun timeBetweenScanner(): Long {
        val hours: Long = 24
        return TimeUnit.HOURS.toMillis(hours)
    }

    /**
     * Shows the rating dialog only while a context is attached. A positive answer sends the user
     * to the store listing, and a negative answer records the feedback. The outer try only covers
     * creating and showing the dialog, not the callbacks that run later.
     */
    private fun showMaterialRateUsPrompt() {
        try {
            context?.let {
                rateUsDialogFragment = RateUsDialogFragment.create()
                rateUsDialogFragment?.show(childFragmentManager, "ratingDialog")
                rateUsDialogFragment?.setOnRateUsDialogListener(object :
                    RateUsDialogFragment.OnRateUsDialogListener {
                    override fun onRateUsDialogPositive() {
                        try {
                            // First tries the store app through its market scheme, using this
                            // app's package name.
                            val uri = Uri.parse("market://details?id=" + it.applicationContext.packageName)
                            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                            it.startActivity(goToMarket)
                        } catch (e: ActivityNotFoundException) {
                            // If no activity handles the market scheme, the same listing is opened
                            // through a web store URL.
                            it.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "http://play.google.com/store/apps/details?id=" + it.applicationContext.packageName
                                    )
                                )
                            )
                        } finally {
                            // The dialog is dismissed and released whether or not the store
                            // opened.
                            rateUsDialogFragment?.dismiss()
                            rateUsDialogFragment = null
                        }
                    }

                    override fun onRateUsDialogNegative(feedback: String) {
                        Timber.d("rateusdialog: feedback received: %s", feedback)
                        val data = HashMap<String, String>()
                        data["user_feedback"] = feedback
                        // The feedback text is sent in the event data under user_feedback, with
                        // category ratings_feedback and action feedback_received.
                        Utils.trackEvent(
                            "ratings_feedback",
                            "feedback_received",
                            data
                        )
                        rateUsDialogFragment?.dismiss()
                        rateUsDialogFragment = null
                    }
                })
                // Tracked only after the dialog and its listener are set up, inside the context
                // check.
                Utils.trackEvent("ratings_dialog_shown")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
