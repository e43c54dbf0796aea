/*
 * Shows an exit confirmation that cannot be cancelled, pinned to the bottom of the screen with two
 * buttons. Each button is handled by a PinExitClickListener, told apart by index 0 or 1. The
 * binding lives from onCreateView to onDestroyView, and onStart restyles the window once the
 * dialog exists.
 */
package com.dravirio.home.shield.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DualButtonBinding
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

class PINCreationExitDialog : ShieldWalkthroughComponentDialogFragment() {
    var binding: DualButtonBinding? = null
    @JvmField
    var exitHelper: Function0<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_pin_creation_exit, container, false)
        binding!!.setLifecycleOwner(this)
        // Back presses and outside taps no longer dismiss the dialog, so the user can only leave
        // through one of the two buttons.
        setCancelable(false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // getDialog() is null when the fragment is not shown as a dialog, and then no window
        // styling is applied.
        val dialog = getDialog()
        if (dialog != null) {
            // With a transparent background, full width, wrap-content height and bottom gravity,
            // the window sits like a bottom sheet, and the layout draws its own shape.
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.getWindow()!!.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.a("onViewCreated()")
        AnalyticsUtils.trackEventWithOptions("pin_creation_exit_view_shown", null, 14, null)
        binding!!.firstButton.setOnClickListener(PinExitClickListener(this, 0))
        binding!!.secondButton.setOnClickListener(PinExitClickListener(this, 1))
    }
}
