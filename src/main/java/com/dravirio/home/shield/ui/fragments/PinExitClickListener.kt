package com.dravirio.home.shield.ui.fragments

import android.view.View

/**
 * The two buttons of PINCreationExitDialog: kind 0 (OK) goes back to creating the PIN, any other
 * kind (create later) leaves the PIN step through exitHelper.
 */
class PinExitClickListener(private val dialog: PINCreationExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismissAllowingStateLoss()
        if (kind != 0) {
            dialog.exitHelper?.invoke()
        }
    }
}
