/*
 * Full-screen location permission consent dialog. onCreate reads a placement argument, the layout
 * is inflated through data binding, and onViewCreated wires the accept button and title to
 * LocationPermissionConsentClickListener with codes 0 and 1. It then installs a key listener and
 * logs a shown event tagged with the placement. The binding exists only between onCreateView and
 * onDestroyView; in onDestroyView the Lottie cache is cleared and the animation is cancelled
 * before the reference is dropped.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dravirio.home.AppStyleIds
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.ConsentBaseBinding
import app.handlers.CallbackHolder
import iap.DialogKeyListener
import ads.interstitial.ShieldPreferences

class LocationPermissionConsentDialog : DialogFragment() {
    var consentHelper: CallbackHolder? = null
    var binding: ConsentBaseBinding? = null
    /**
     * Empty when the argument is missing; it is sent as the analytics option.
     */
    var placement: String = ""

    override fun getTheme(): Int = AppStyleIds.WhiteBarLauncherTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // -1 is MATCH_PARENT in both dimensions, so the window fills the screen, and the
        // transparent background removes the default dialog frame.
        dialog.window?.setLayout(-1, -1)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ConsentBaseBinding>(
            inflater,
            LayoutIds.fragment_location_permission_consent,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Throws if onCreateView never set the binding.
        val binding = binding!!
        com.airbnb.lottie.LottieCompositionFactory.clearCache(LauncherApp.instance)
        binding.animationView.cancelAnimation()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        val attrs = dialog?.window?.attributes
        if (attrs != null) {
            // Reapplied on every resume so the window keeps the full-screen size.
            attrs.width = -1
            attrs.height = -1
            dialog?.window?.attributes = attrs
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        if (context != null) {
            // Makes sure the shared preferences singleton exists
            if (ShieldPreferences.instance == null) {
                // The second null test inside the lock keeps two threads from each creating an
                // instance.
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(context)
                    }
                }
            }
            // The value is discarded; this line only asserts that the singleton is set.
            ShieldPreferences.instance!!
        }
        val binding = binding!!
        // Flag 0 is the legacy HTML mode, so markup in the string resource renders as styled text.
        binding.subtitleText.text = androidx.core.text.HtmlCompat.fromHtml(
            getString(StringResourceIds.location_permission_consent_description),
            0
        )
        dialog?.setOnKeyListener(DialogKeyListener(this, 8))
        binding.acceptButton.setOnClickListener(
            LocationPermissionConsentClickListener(this, 0)
        )
        binding.titleText.setOnClickListener(
            LocationPermissionConsentClickListener(this, 1)
        )
        AnalyticsUtils.trackEventWithOptions("location_permission_consent_dialog_shown", placement)
    }
}
