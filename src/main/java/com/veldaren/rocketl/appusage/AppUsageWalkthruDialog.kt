/*
 * Shows a full-screen walkthrough dialog that the user cannot cancel, and sends the user's choice
 * back to the hosting activity through WalkthruChoiceListener. The listener is taken from the host
 * in onAttach and the buttons are wired in onViewCreated. Each button dismisses the dialog before
 * reporting its choice, so onWalkthruDismissed is sent in addition to that button's own callback.
 */
package com.veldaren.rocketl.appusage

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.applock.launcher.R
import com.veldaren.rocketl.R.id

class AppUsageWalkthruDialog : DialogFragment() {

    interface WalkthruChoiceListener {
        fun onOpenSettingsClicked()
        fun onCancelClicked()
        fun onWalkthruDismissed()
    }

    private var walkthruChoiceListener: WalkthruChoiceListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null when the host context does not implement the interface, and
        // every callback below is then skipped.
        walkthruChoiceListener = context as? WalkthruChoiceListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Back presses and outside touches no longer close the dialog, so the two buttons are the
        // way out.
        isCancelable = false


        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Stretches the window over the whole screen and clears the default window background, so
        // only the inflated layout is visible.
        dialog?.let { dialog ->
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_app_usage_walkthru, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        walkthruChoiceListener?.onWalkthruDismissed()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(id.firstStepTitleTv).text = "Tap ${getString(R.string.app_name)}"

        requireView().findViewById<Button>(id.grantPermissionButton).setOnClickListener {
            // The state-loss variant lets the dismiss go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
            walkthruChoiceListener?.onOpenSettingsClicked()
        }

        requireView().findViewById<Button>(id.cancelButton).setOnClickListener {
            dismissAllowingStateLoss()
            walkthruChoiceListener?.onCancelClicked()
        }
    }
}
