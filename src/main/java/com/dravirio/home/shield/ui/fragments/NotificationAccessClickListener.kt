package com.dravirio.home.shield.ui.fragments

import android.os.Build
import android.view.View

/** Buttons of the notification access step: [kind] 0 (default_ok) asks for the permission, 1 (default_cancel) skips the step. */
class NotificationAccessClickListener(private val fragment: NotificationAccessFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) fragment.permissionLauncher.launch(fragment.permission)
            else -> {
                fragment.notifyParentWalkthrough()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
