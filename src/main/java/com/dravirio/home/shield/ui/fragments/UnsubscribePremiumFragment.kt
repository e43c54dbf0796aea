/*
 * Shows a cancelable survey dialog to a user who is leaving premium. The subtitle and four
 * question texts come from UnsubscribeSurveyViewModel. tagStates holds one string per input, keyed
 * by the view's tag, with the text field starting at "null" and each checkbox at "false". The
 * checkboxes, the text field, Submit and Cancel each get listeners that receive this fragment or
 * its binding. A shown event is logged once the view is wired.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.UnsubscribePremiumBinding
import app.home.ui.CheckedChangeListener
import app.home.ui.ChoiceActionLambda
import app.home.ui.SearchTextWatcher
import app.home.ui.ViewClickDispatcher
import app.home.flows.UnsubscribeSurveyViewModel

class UnsubscribePremiumFragment : DialogFragment() {
    /**
     * Read from the "placement" argument in onCreate; it stays empty when no argument is given.
     */
    var placement = ""
    var binding: UnsubscribePremiumBinding? = null

    /**
     * viewModels() scopes the view model to this fragment, and it is created on first access.
     */
    val viewModel: UnsubscribeSurveyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A color of 0 is fully transparent, so the window adds no background of its own around
        // the layout.
        dialog.window?.let { window -> CommonUtils.setWindowBackgroundColor(0, window) }
        // Back presses and outside touches can dismiss the dialog.
        this.isCancelable = true

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<UnsubscribePremiumBinding>(
        inflater,
        LayoutIds.fragment_unsubscribe_premium,
        container,
        false
    ).run {
        binding = this
        binding!!.root
    }

    /**
     * The keys are the views' tag strings, so two inputs with the same tag would share one entry.
     * The values are strings, not Booleans.
     */
    val tagStates = HashMap<String, String>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.attributes?.let { attributes ->
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // The changed attributes must be set back on the window for the full-width layout to
            // take effect.
            dialog?.window?.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        // A single ChoiceActionLambda instance is shared by all four checkbox change listeners.
        val onCheckedChange = ChoiceActionLambda(binding, 3)

        val vm = viewModel

        binding.tvSubTitle.text = vm.subTitle

        // The initial states are seeded here, before any listener is attached.
        tagStates[binding.etUserInput.tag.toString()] = "null"

        tagStates[binding.cbQuestion1.tag.toString()] = "false"
        tagStates[binding.cbQuestion2.tag.toString()] = "false"
        tagStates[binding.cbQuestion3.tag.toString()] = "false"
        tagStates[binding.cbQuestion4.tag.toString()] = "false"

        listOf(
            binding.cbQuestion1 to vm.question1,
            binding.cbQuestion2 to vm.question2,
            binding.cbQuestion3 to vm.question3,
            binding.cbQuestion4 to vm.question4
        ).forEach { (checkBox, text) ->
            checkBox.text = text
            // Each checkbox has both a click listener and a checked-change listener, and both fire
            // on a tap.
            checkBox.setOnClickListener(ViewClickDispatcher(13, this@UnsubscribePremiumFragment, checkBox))
            checkBox.setOnCheckedChangeListener(CheckedChangeListener(onCheckedChange, 2))
        }

        binding.etUserInput.addTextChangedListener(SearchTextWatcher(this@UnsubscribePremiumFragment, binding, 2))
        // Submit and Cancel use the same listener class, told apart by kind 0 and kind 1.
        binding.mbSubmit.setOnClickListener(UnsubscribeSurveyClickListener(this@UnsubscribePremiumFragment, 0))
        binding.tvCancel.setOnClickListener(UnsubscribeSurveyClickListener(this@UnsubscribePremiumFragment, 1))

        // Ensures the lazy view model is initialized
        viewModel

        AnalyticsUtils.trackEvent(
            eventName = "unsubscribe_survey_view_shown",
            src = placement
        )
    }
}
