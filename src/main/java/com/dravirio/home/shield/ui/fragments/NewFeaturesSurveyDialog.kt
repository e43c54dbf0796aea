/*
 * Shows a full-screen survey dialog that cannot be cancelled, with four feature options whose
 * order is shuffled once for each dialog instance. onCreateView inflates the binding and makes
 * sure the shared ShieldPreferences instance exists. onViewCreated needs that instance to record
 * that the survey was shown, then logs an analytics event, fills in the option texts and attaches
 * the click listeners. onDestroyView releases the binding, so binding is usable only between these
 * two callbacks.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.FragmentNewFeaturesSurveyBinding
import ads.interstitial.ShieldPreferences

class NewFeaturesSurveyDialog: DialogFragment() {

    private var binding: FragmentNewFeaturesSurveyBinding ?= null
    /**
     * Set in onCreateView and read in onViewCreated, which runs only after onCreateView has
     * returned a view.
     */
    private lateinit var shieldPref: ShieldPreferences
    // The survey options are shown in random order
    val features = listOf(
        "Vault (securely store logins, passwords, photos, videos)",
        "Incognito Browser (does not track history)",
        "VPN (virtual private network)",
        "WiFi Security Protection",
    ).toMutableList().also {copyFeatureList->
        copyFeatureList.shuffle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentNewFeaturesSurveyBinding>(inflater, LayoutIds.fragment_new_features_survey, container, false)
        binding!!.lifecycleOwner = this
        // Back presses and touches outside the dialog no longer close it, so closing is left to
        // the click listeners.
        isCancelable = false
        val context: Context = requireContext()
        // Lazily create the shared preferences instance
        if (ShieldPreferences.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsUtils.trackEventWithOptions("survey_view_shown")
        // The flag is written as soon as the view exists, before any option is picked.
        CommonUtils.putBoolean(shieldPref.preferences, "pref_siheld_has_shown_survey", true)
        binding!!.apply {
            surveyItem1.text = features[0]
            surveyItem2.text = features[1]
            surveyItem3.text = features[2]
            surveyItem4.text = features[3]

            // Each listener gets the same position in the shuffled list that its card displays.
            // For example, if the shuffle put the VPN entry first, index 0 stands for VPN.
            surveyCv1.setOnClickListener(SurveyOptionClickListener(this@NewFeaturesSurveyDialog, 0))
            surveyCv2.setOnClickListener(SurveyOptionClickListener(this@NewFeaturesSurveyDialog, 1))
            surveyCv3.setOnClickListener(SurveyOptionClickListener(this@NewFeaturesSurveyDialog, 2))
            surveyCv4.setOnClickListener(SurveyOptionClickListener(this@NewFeaturesSurveyDialog, 3))
            // The close button uses 4, one past the last option index.
            surveyCloseBtn.setOnClickListener(SurveyOptionClickListener(this@NewFeaturesSurveyDialog, 4))
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // A transparent window background and MATCH_PARENT size let the inflated layout fill
            // the screen with its own background.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

}
