/*
 * A full-screen dialog where the user picks the lockscreen color theme from a one-column list of
 * every ThemeColor. onCreateView inflates the binding, reads the placement and builds a
 * ThemeColorResolver over the shared ShieldPreferences so the current theme is resolved.
 * onViewCreated then reads the stored color, subscribes to theme changes, wires the header and
 * buttons, and fills the list with the current theme checked. Each theme change calls
 * refreshSelection to redraw the list and recolor the scan button and icon. Opening and closing
 * are logged with the placement, and onDestroyView ends the subscription before dropping the
 * binding.
 */
package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ThemeSelectorAdapter
import app.adapter2.WrapperAdapter
import app.ads.AdPlacement2
import app.ads3.AdHelper
import app.analytics.AnalyticsEventListener
import app.analytics.ThemeColor
import app.analytics.ThemeColorResolver
import app.databinding.LockscreenThemeBinding
import ads.AdType
import ads.interstitial.ActionDispatcher
import ads.interstitial.ShieldPreferences
import com.quarevel.adp.nativead.AdpNativeManager
import com.dravirio.home.AppStyleIds
import com.dravirio.home.ColorResIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import io.reactivex.disposables.Disposable
import timber.log.Timber

class LockscreenThemeFragment : DialogFragment() {
    lateinit var backgroundLayoutManager: GridLayoutManager
    lateinit var backgroundSelectionAdapter: ThemeSelectorAdapter
    var binding: LockscreenThemeBinding? = null
    lateinit var themeManager: ThemeColorResolver

    /**
     * Filled from the "placement" argument and sent with every analytics event here; it stays
     * empty when the argument is missing.
     */
    var placement = ""

    /** Run after a theme is applied, when the opener wants to know. */
    var onThemeApplied: (() -> Unit)? = null

    lateinit var selectionCallback: ActionDispatcher
    var selectedColor = ThemeColor.BLACK
    lateinit var shieldPref: ShieldPreferences


    val adManager = AdpNativeManager("https://adprovider.example")
    var location: String = ""
    /** The view's subscription to theme changes, ended with the view. */
    var themeSubscription: Disposable? = null



    override fun getTheme(): Int {
        return AppStyleIds.BlackBarLauncherTheme
    }


    override fun dismiss() {
        AnalyticsUtils.trackEventWithOptions("lockscreen_theme_view_closed",placement)
        super.dismiss()

    }

    override fun dismissAllowingStateLoss() {
        AnalyticsUtils.trackEventWithOptions("lockscreen_theme_view_closed",placement)
        super.dismissAllowingStateLoss()
    }



    /**
     * Runs on each theme change: it redraws every list item and retints from the current theme.
     */
    fun refreshSelection() {
        backgroundSelectionAdapter.notifyDataSetChanged()
        updateBackgroundTint(ThemeColorResolver.currentTheme.colorId)
        binding?.tvAppNameText?.visibility = View.GONE
    }

    /**
     * The binding must exist, because its context is taken with !!, so call this only while the
     * view is alive.
     */
    fun updateBackgroundTint(colorId: Int) {

        binding?.btnScan?.backgroundTintList = ContextCompat.getColorStateList(binding?.root?.context!!, colorId)

        // Light backgrounds get a black icon and the rest get white; for example, WHITE gives a
        // black icon, while BLACK gives a white one.
        if(colorId==ThemeColor.GRAY.colorId ||colorId==ThemeColor.SILVER.colorId ||colorId==ThemeColor.WHITE.colorId){
            updateIconTint(ColorResIds.black)
        }else{
            updateIconTint(ColorResIds.white)
        }
    }

    fun updateIconTint(colorId: Int) {
        binding?.btnIcon?.setColorFilter(
            ContextCompat.getColor(binding?.root?.context!!, colorId))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        Timber.a("onCreateView")

        binding = DataBindingUtil.inflate(
            layoutInflater, LayoutIds.fragment_shield_lockscreen_theme, viewGroup, false
        )
        binding?.setLifecycleOwner(this)


        // Uses an empty string when there are no arguments or no such key.
        placement = arguments?.getString("placement","")?:""

        val context = requireContext()
        // Set up here, before onViewCreated reads ThemeColorResolver.currentTheme.
        themeManager = ThemeColorResolver().apply {
            // lazily create the shared preferences singleton
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(context)
                    }
                }
            }
            store = ShieldPreferences.instance!!
            resolveCurrentTheme()
        }

        // Throws if inflation gave no binding.
        return (binding?.root)!!
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared, so a later theme change cannot run
        // refreshSelection and hit the !! on a null binding.
        themeSubscription?.dispose()
        binding?.unbind()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.trackEventWithOptions("lockscreen_theme_view_shown",placement)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let{
            // Stretches the dialog window to the full screen in both directions.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            CommonUtils.setWindowBackgroundColor(0, it.window!!)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        binding?.progressBar?.visibility = View.VISIBLE

        context?.let {
            val adHelper = AdHelper(it, AdPlacement2.SHIELD_THEME_VIEW)

        }

        // Looks up the native ad placement ID for this view, using an empty string when there is
        // none.
        context?.let {adContext->


            location = WrapperAdapter(adContext).getPlacementId(
                AdType.NATIVE, AdPlacement2.SHIELD_THEME_VIEW.location) ?: ""



            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(adContext)
                    }
                }
            }
            // Any context is enough to create the shared instance, because it is only created
            // once; shieldPref must be set here before the stored color is read below.
            shieldPref = ShieldPreferences.instance!!


        }

        val eventListener = AnalyticsEventListener {
            refreshSelection()
        }

        // Each emission from the theme repository calls refreshSelection through the listener.
        themeSubscription = (LauncherApp.instance as LauncherApp).componentGraph!!.themeRepository().themeChanges.subscribe(eventListener)


        binding?.shieldHeader?.setNavigationOnClickListener {
            dismiss()
        }

        // Applying a picked theme asks for a rewarded ad; the reward applies it.
        binding?.btnApply?.setOnClickListener(LockscreenThemeClickListener(this, 1))
        // Uses type 0 for the close button, while the apply button above uses 1.
        binding?.btnClose?.setOnClickListener(LockscreenThemeClickListener(this, 0))

        // A span count of 1 puts one theme per row.
        backgroundLayoutManager = GridLayoutManager(context , 1)

        // Scrolls only when the stored color matches a ThemeColor; for example, a match with the
        // third entry gives ordinal 2 and scrolls to position 2.
        if(indexOfColor(shieldPref.getLockscreenColor())!=-1){
            backgroundLayoutManager.scrollToPosition(indexOfColor(shieldPref.getLockscreenColor()))
        }


        binding?.rvColors?.layoutManager = backgroundLayoutManager
        backgroundSelectionAdapter = ThemeSelectorAdapter(ThemeSelectorAdapter.diffCallback).apply {
            // mark the currently applied theme as selected
            checkedStates = HashMap()
            // Exactly the current theme is checked, and every other color is unchecked.
            for (color in ThemeColor.values().toList()) {
                checkedStates[color] = color == ThemeColorResolver.currentTheme
            }
        }
        backgroundSelectionAdapter.themeListener = ActionDispatcher(this, 8)
        binding?.rvColors?.adapter = backgroundSelectionAdapter
        // The list follows enum order, so a ThemeColor's ordinal is its adapter position, which is
        // the link indexOfColor depends on.
        backgroundSelectionAdapter.submitList(ThemeColor.values().toList())
        updateBackgroundTint(ThemeColorResolver.currentTheme.colorId)


    }

    companion object {
        @JvmStatic
        fun indexOfColor(colorId: Int) = ThemeColor.entries.find { it.colorId == colorId }?.ordinal ?: -1
    }


}
