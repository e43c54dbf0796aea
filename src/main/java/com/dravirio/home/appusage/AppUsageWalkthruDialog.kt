/*
 * Presents a full-screen, non-cancelable walkthrough dialog whose two buttons are handled by
 * WalkthruClickListener. The host is captured as a DragOutline on attach. On dismissal the dialog
 * clears the host activity's walkthruDialog reference, so refreshUsage can show a new one.
 */
package com.dravirio.home.appusage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dravirio.home.CommonUtils
import com.dravirio.home.R
import app.databinding.DialogButtonsBinding
import usage.DragOutline
import usage.WalkthruClickListener

class AppUsageWalkthruDialog : DialogFragment() {

    private var binding: DialogButtonsBinding? = null
    var listener: DragOutline? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DragOutline
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With this set, neither a back press nor a touch outside the dialog dismisses it.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_usage_walkthru, container, false)

        binding?.run {
            messageText.text = "Tap ${getString(R.string.app_name)}"
            negativeButton.setOnClickListener(WalkthruClickListener(this@AppUsageWalkthruDialog, 0))
            positiveButton.setOnClickListener(WalkthruClickListener(this@AppUsageWalkthruDialog, 1))
        }

        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so the fragment keeps no reference to a destroyed
        // view hierarchy.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.run {
            // The cast assumes the DragOutline host is an AppUsageActivity.
            val activity = this as AppUsageActivity
            activity.walkthruDialog = null
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            if (window != null) {
                // Setting MATCH_PARENT in onStart, once the dialog's window exists, makes the
                // dialog fill the screen.
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                window!!.run { CommonUtils.setWindowBackgroundColor(0, this) }
            }
        }
    }

}
