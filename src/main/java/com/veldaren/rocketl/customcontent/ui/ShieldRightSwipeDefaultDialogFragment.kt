/*
 * A full-screen, frameless dialog that asks the user to make the app the default launcher.
 * ShieldMainView creates it through create() and shows it when the app is not the default. OK
 * tracks a click, dismisses, and opens the default-launcher flow tagged with the swipe-right
 * placement; Cancel only dismisses.
 */
package com.veldaren.rocketl.customcontent.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.veldaren.rocketl.databinding.LayoutWalkthroughDefaultLauncherShieldABinding
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultPlacement
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultUtility
import com.veldaren.rocketl.util.Utils

/**
 * DialogFragment to prompt user to set default launcher.
 */
class ShieldRightSwipeDefaultDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so using it before the view is created
     * throws.
     */
    private lateinit var binding: LayoutWalkthroughDefaultLauncherShieldABinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        super.onCreate(savedInstanceState)
        //setting dialog style
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutWalkthroughDefaultLauncherShieldABinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Utils.trackEvent("right_swipe_default_prompt_shown")
        binding.defaultOk.setOnClickListener {
            Utils.trackEvent("right_swipe_default_prompt_default_clicked")
            dismiss()
            // Needs the fragment's context to be an Activity, otherwise the cast throws.
            DefaultUtility.openDefault(context as Activity, DefaultPlacement.SWIPE_RIGHT.location)
        }

        //cancel clicked so dismissing the dialog
        binding.defaultCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Factory used by ShieldMainView, which takes no arguments.
         */
        fun create(): ShieldRightSwipeDefaultDialogFragment {
            return ShieldRightSwipeDefaultDialogFragment()
        }
    }
}
