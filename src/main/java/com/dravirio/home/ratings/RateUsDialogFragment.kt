/*
 * Shows a rate-us dialog that can't be cancelled, on a transparent window stretched to full screen
 * width. onCreateView inflates the data-bound layout, logs a shown event, hides the root frame and
 * posts an AppListStore task for it. It then wires the close, negative, rate, positive and
 * feedback-send views to RateUsClickListener or RateUsSubmitListener instances that receive this
 * fragment. onDestroy drops the binding and ratingListener.
 */
package com.dravirio.home.ratings

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.RateUsBindingBase
import app.ratings.listeners.ExpandableLayout
import app.ratings.listeners.RateUsClickListener
import app.ratings.listeners.RateUsSubmitListener
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import tasks.AppListStore

class RateUsDialogFragment : DialogFragment() {

    var binding: RateUsBindingBase? = null
    var selectedRating = 0
    var previousRating = 0
    var tempRating = 0
    var ratingListener: ExpandableLayout? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebaseAnalytics.getInstance(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the layout's own shapes visible.
        dialog.let {
            it.window?.let {
                CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, it)
            }
        }
        // Back presses and outside taps don't dismiss the dialog.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_dialog_rate_us, container, false)
        
        binding?.let { 
            // Send rate us dialog shown event
            AnalyticsUtils.trackEventWithOptions(
                eventName = "rate_us_dialog_shown"
            )

            // The frame starts invisible; the posted task runs once the view is attached and
            // receives both this fragment and the binding.
            it.rootFrame.visibility = View.INVISIBLE
            it.rootFrame.post(
                AppListStore(
                    (29), this, it
                )
            )

            // Each listener gets this fragment and an integer that picks its action; the submit
            // listeners also hold the binding, which onDestroy clears.
            it.ivFragmentDialogRateUsClose.setOnClickListener(
                RateUsClickListener(
                    this,
                    0
                )
            )
            it.cvFragmentDialogRateUsNegative.setOnClickListener(
                RateUsClickListener(
                    this,
                    1
                )
            )
            it.cvFragmentDialogRateUsRatePositive.setOnClickListener(
                RateUsSubmitListener(
                    this,
                    it,
                    0
                )
            )
            it.cvFragmentDialogRateUsFeedbackSend.setOnClickListener(
                RateUsSubmitListener(
                    this,
                    it,
                    1
                )
            )
            it.cvFragmentDialogRateUsRate.setOnClickListener(
                RateUsClickListener(
                    this,
                    2
                )
            )

            it.tvFragmentDialogRateUsDesc.text = String.format(
                getString(StringResourceIds.dialog_rate_us_desc),
                getString(StringResourceIds.app_name)
            )
        }
        // Throws if inflation produced no binding.
        return binding?.root!!
    }

    override fun onDestroy() {
        ratingListener = null
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Assigning the attributes back to the window is what applies the MATCH_PARENT width, and
        // it is redone on each resume.
        dialog?.window?.attributes?.apply {
            width =
                ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = this
        }
    }
}
