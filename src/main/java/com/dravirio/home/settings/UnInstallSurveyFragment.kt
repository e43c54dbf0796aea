/*
 * Shows the uninstall survey as a full-width, cancelable dialog with five checkbox questions and a
 * free-text field. Question texts and the subtitle come from UninstallSurveyViewModel, and
 * checkStates keeps a string state per view tag for the boxes and the text field. The placement
 * argument is attached as the source of both the shown and dismissed analytics events.
 */
package com.dravirio.home.settings

import app.databinding.SurveyBindingBase

import settingsui.UninstallCallback
import app.home.ui.ChoiceActionLambda
import app.home.ui.CheckedChangeListener
import app.home.ui.SearchTextWatcher
import app.home.ui.SurveyClickListener
import app.home.ui.ViewClickDispatcher
import app.home.ui.UninstallSurveyViewModel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.dravirio.home.CommonUtils
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.LayoutIds

import java.util.HashMap

import analytics.Event
import analytics.EventStatus
import analytics.EventLevel
import analytics.EventType

class UnInstallSurveyFragment : DialogFragment() {
    var callback: UninstallCallback? = null
    var binding: SurveyBindingBase? = null
    /**
     * Read from the "placement" argument in onCreate; empty when absent, and used as the event
     * source for both survey events.
     */
    var placement = ""
    /**
     * Keyed by each view's tag, so views sharing a tag share one entry; boxes start as "false" and
     * the text field as "null", all stored as strings.
     */
    val checkStates = HashMap<String, String>()
    val viewModel: UninstallSurveyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            CommonUtils.setWindowBackgroundColor(0, window)
        }
        // Cancelable means back or an outside tap closes the dialog, which still reaches onDismiss
        // and logs the dismissal.
        isCancelable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_uninstall_survey, container, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for any dismissal, so the dismissed event is logged whatever closed the dialog.
        super.onDismiss(dialog)
        AnalyticsUtils.trackEventMapped(
            Event(
                eventName = "uninstall_survey_dismissed",
                eventType = EventType.System,
                eventImportance = EventLevel.Info,
                eventActivityLevel = EventStatus.Active,
                eventSource = placement
            ),
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // Returns early when there is no dialog or window; otherwise stretches the window to full
        // width and wraps its height.
        val attributes = (dialog?.window?.attributes ?: return).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val t = binding!!
        // One ChoiceActionLambda over the binding is shared by all five checked-change listeners
        // below.
        val choiceLambda = ChoiceActionLambda(t, 0)
        t.subtitleText.text = viewModel.subtitle
        checkStates[t.edited.tag.toString()] = "null"
        checkStates[t.one.tag.toString()] = "false"
        checkStates[t.two.tag.toString()] = "false"
        checkStates[t.three.tag.toString()] = "false"
        checkStates[t.four.tag.toString()] = "false"
        checkStates[t.five.tag.toString()] = "false"
        val checkBoxConfig = arrayOf(
            Pair(t.one, viewModel.question1),
            Pair(t.two, viewModel.question2),
            Pair(t.three, viewModel.question3),
            Pair(t.four, viewModel.question4),
            Pair(t.five, viewModel.question5)
        )
        checkBoxConfig.forEach { (box, question) ->
            box.text = question
            box.setOnClickListener(ViewClickDispatcher(0, this, box))
            box.setOnCheckedChangeListener(CheckedChangeListener(choiceLambda, 0))
        }
        t.edited.addTextChangedListener(SearchTextWatcher(this, t, 0))
        // Cancel and submit share SurveyClickListener, distinguished by 0 and 1.
        t.cancel.setOnClickListener(SurveyClickListener(this, 0))
        t.submitButton.setOnClickListener(SurveyClickListener(this, 1))
        // Logged once per view creation, so a recreated view logs it again.
        AnalyticsUtils.trackEventMapped(
            Event(
                eventName = "uninstall_survey_shown",
                eventType = EventType.System,
                eventImportance = EventLevel.Info,
                eventActivityLevel = EventStatus.Active,
                eventSource = placement
            ),
            true
        )
    }
}
