/*
 * A full-screen dialog where the user picks a lockscreen background color from a grid, sees it in
 * a live preview, and saves it only on confirm. onCreateView inflates the binding and reads the
 * "placement" argument. onViewCreated then finds the native ad placement id, starts the ad load,
 * wires the buttons and grid, and paints the preview from the stored background. A grid click
 * changes only the adapter's pending choice and the preview. applyChanges copies that choice into
 * the shared LockscreenThemeUtilities.currentBackground, runs the save and fetch helpers, and then
 * calls onThemeApplied.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.ads.AdManager
import com.veldaren.rocketl.ads.AdpAdManager
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.customcontent.ui.adapters.LockscreenBackgroundSelectionAdapter
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.customcontent.utilities.LockscreenThemeUtilities
import com.veldaren.rocketl.databinding.FragmentShieldLockscreenThemeBinding
import com.veldaren.rocketl.util.Utils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.nativead.AdpNativeManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class LockscreenThemeFragment() : DialogFragment() {

    private var _binding : FragmentShieldLockscreenThemeBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only use it while the view
     * exists; async callbacks must check _binding instead.
     */
    private val binding : FragmentShieldLockscreenThemeBinding get() = _binding!!

    private lateinit var backgroundSelectionAdapter: LockscreenBackgroundSelectionAdapter
    private lateinit var backgroundLayoutManager: GridLayoutManager

    private lateinit var themeUtilities: LockscreenThemeUtilities

    /**
     * Read from arguments in onCreateView, defaulting to an empty string, and sent as the label
     * with every tracked event.
     */
    private var placement: String = ""

    /**
     * Runs last in applyChanges, after the new background is stored; when null, nothing extra
     * happens.
     */
    private var onThemeApplied: (() -> Unit)? = null

    fun setOnThemeApplied(onThemeApplied: (() -> Unit)?) {
        this.onThemeApplied = onThemeApplied
    }

    /**
     * Sized here rather than in onCreateView because the dialog window exists by onStart; the
     * transparent drawable replaces the default window background so the layout fills the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shield_lockscreen_theme,
            container, false
        )
        binding.lifecycleOwner = this
        // The getString default covers a missing key and the elvis covers a null arguments bundle,
        // so placement is never null.
        placement = (arguments?.getString("placement","")) ?: ""
        themeUtilities = LockscreenThemeUtilities(requireContext())
        return binding.root
    }

    private var adpNativeManager: AdpNativeManager = AdpNativeManager()
    private var placementIdNative: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        binding.nativeAdContainer.visibility = View.VISIBLE
        context?.run {
            setShieldAdManager(AdpAdManager(this, Placement.SHIELD_THEME_VIEW))
        }
        context?.let {
            val adsPlacements = AdsPlacements(it)
            // Stays an empty string when no native placement id is configured, and that empty id
            // is still passed to loadAds.
            placementIdNative = adsPlacements.getPlacementId(AdPlacementFormats.NATIVE, Placement.SHIELD_THEME_VIEW.location) ?: ""
        }

        // Must run after placementIdNative is assigned above, because the launched coroutine reads
        // the field.
        loadADPNative()

        binding.themesToolbar.apply {
            setNavigationOnClickListener { dismissAllowingStateLoss() }
        }
        binding.applyChanges.setOnClickListener { applyChanges() }
        binding.cancelChanges.setOnClickListener { cancelChanges() }

        // The grid must be set up before any button click, because applyChanges and resetChanges
        // use the lateinit adapter.
        setupBackgroundSelectionRecyclerView()
        setupPreview()
    }

    /**
     * Both dismiss paths log the close event; the toolbar's navigation button goes through
     * dismissAllowingStateLoss.
     */
    override fun dismiss() {
        Utils.trackEvent("lockscreen_theme_view_closed",  placement)
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        Utils.trackEvent("lockscreen_theme_view_closed",  placement)
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        // Nulling the backing field lets the ad callback see that the view is gone and bail out.
        _binding = null
    }

    private fun loadADPNative() {
        val extraParams: MutableMap<String, String?> = HashMap()
        extraParams["EventSource"] = Placement.SHIELD_THEME_VIEW.location
        extraParams["SearchSrc"] = AdpUtils.SearchSource.EMAIL_AD.value
        lifecycleScope.launch {
            // Asks for one ad for this placement; the callback may run after the view is
            // destroyed.
            adpNativeManager.loadAds(placementIdNative, 1, null, extraParams, object : com.rm.adsconfig.adp.AdpAdManager.AdManagerCallback{
                override fun <T : Any?> onAdsLoaded(response: T) {
                    // The response is cast to a list and only the first unit is used; an empty
                    // list gives null, which is still passed to setNativeAd.
                    val adpNativeUnit = (response as List<AdpNativeUnit>).firstOrNull()
                    // Returning here avoids the binding getter throwing if the ad arrives after
                    // onDestroyView.
                    if (_binding == null) return
                    binding.themeNativeAd.setNativeAd(adpNativeUnit)
                    Timber.d("Recording adp impression: ${adpNativeUnit?.emailContent?.headline} ${adpNativeUnit?.impressionUrl}")
                    // The impression is recorded in its own coroutine on the fragment's
                    // lifecycleScope, so it is cancelled if the fragment is destroyed.
                    lifecycleScope.launch { adpNativeUnit?.recordImpression() }
                    // The card and the CTA button share the same handling; if the fragment is
                    // detached, context is null, so the click is skipped but the tracking still
                    // runs.
                    binding.themeNativeAd.rootCard.setOnClickListener{
                        context?.let { adpNativeUnit?.performClick(it) }
                        adpNativeUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_THEME_VIEW) }
                    }
                    binding.themeNativeAd.nativeAdCta.setOnClickListener {
                        context?.let { adpNativeUnit?.performClick(it) }
                        adpNativeUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.SHIELD_THEME_VIEW) }
                    }
                }

                // A failure is only logged; the ad container made visible in onViewCreated stays
                // visible.
                override fun onAdsFailedToLoad(error: AdErrorCode) {
                    Timber.d("Failed to load adp native $error")
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning from the background logs "shown" again for the same
        // dialog.
        Utils.trackEvent("lockscreen_theme_view_shown",  placement)
    }

    private fun setupBackgroundSelectionRecyclerView(){
        // Three columns per row.
        backgroundLayoutManager = GridLayoutManager(context, 3)
        binding.backgroundSelectorRv.layoutManager = backgroundLayoutManager
        backgroundSelectionAdapter = LockscreenBackgroundSelectionAdapter()
        // The handler reads the adapter's pending mayApplyBackground rather than a click argument,
        // so the preview and save bar follow the adapter's pending state.
        backgroundSelectionAdapter.setOnItemClicked {
            Utils.trackEvent("lockscreen_background_color_clicked",  placement,
                    mapOf("LockscreenBackgroundColor" to backgroundSelectionAdapter.mayApplyBackground.colorId.toString()))
            setPreviewBackground(backgroundSelectionAdapter.mayApplyBackground.colorId)
            showOrhideSaveBar()
        }
        binding.backgroundSelectorRv.adapter = backgroundSelectionAdapter
        // One grid item per Background enum constant, in declaration order.
        backgroundSelectionAdapter.submitList(LockscreenThemeUtilities.Companion.Background.values().toList())
    }

    /**
     * The save bar shows only while the pending choice differs from the stored background; for
     * example, clicking the color that is already current hides it.
     */
    fun showOrhideSaveBar() {
        if (backgroundSelectionAdapter.mayApplyBackground != LockscreenThemeUtilities.currentBackground){
            binding.saveChangesBar.visibility = View.VISIBLE
        }else{
            binding.saveChangesBar.visibility = View.GONE
        }
    }

    private fun applyChanges(){
        // The pending choice is confirmed inside the adapter first, so appliedBackground reflects
        // it when read on the next line.
        backgroundSelectionAdapter.confirmMayApplyBackground()
        LockscreenThemeUtilities.currentBackground = backgroundSelectionAdapter.appliedBackground

        // Runs after the shared currentBackground is updated above.
        themeUtilities.savedChangesToSharedPref()
        themeUtilities.fetchTheme()
        Utils.trackEvent("lockscreen_background_color_applied",  placement,
                mapOf("LockscreenBackgroundColor" to LockscreenThemeUtilities.currentBackground.colorId.toString()))
        context?.let { FirebaseAnalytics.getInstance(it).logEvent("lockscreen_background_color_applied", null) }

        setupPreview()
        // Redraws the grid and preview from the new current background and hides the save bar
        // before the callback runs.
        resetChanges()
        onThemeApplied?.invoke()
    }

    private fun setupPreview(){
        setPreviewBackground(LockscreenThemeUtilities.currentBackground.colorId)
    }

    /**
     * Takes a color resource id, not a color value. For example, GRAY.colorId tints the card gray
     * and gives the icon a black filter, while any id outside GRAY, SILVER and WHITE gives a white
     * filter.
     */
    fun setPreviewBackground(background: Int){
        binding.lockscreenPreviewCv.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, background)
        // Light backgrounds get a dark preview tint, all others a white one
        if (background == LockscreenThemeUtilities.Companion.Background.GRAY.colorId
            || background == LockscreenThemeUtilities.Companion.Background.SILVER.colorId
            || background == LockscreenThemeUtilities.Companion.Background.WHITE.colorId){
            setPreviewTextColor(R.color.black)
        }else{
            setPreviewTextColor(R.color.white)
        }
    }

    fun setPreviewTextColor(color: Int){
        // The resource id is resolved to a color int and applied as a color filter on the preview
        // image.
        binding.lockscreenPreviewIv.setColorFilter(ContextCompat.getColor(binding.root.context, color))
    }

    private fun cancelChanges(){
        // Redraws from the stored background and hides the save bar.
        resetChanges()
    }

    private fun resetChanges(){
        backgroundSelectionAdapter.notifyDataSetChanged()
        setupPreview()
        binding.saveChangesBar.visibility = View.GONE
    }

    fun setShieldAdManager(shieldAdManager: AdManager) {

    }

    companion object{
        /**
         * The placement goes into the arguments bundle so it is available again when the system
         * recreates the fragment through its no-argument constructor.
         */
        fun create(placement: String): LockscreenThemeFragment{
            val bundle = Bundle().apply {
                putString("placement", placement)
            }
            return LockscreenThemeFragment().apply {
                arguments = bundle
            }
        }
    }
}
