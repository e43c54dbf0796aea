package com.dravirio.home.shield.ui.fragments

import android.os.Build
import android.view.View

/** Buttons of the notification access step: [kind] 0 skips the step, 1 asks for the permission. */
class NotificationAccessClickListener(private val fragment: NotificationAccessFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.notifyParentWalkthrough()
                fragment.dismissAllowingStateLoss()
            }
            else -> if (Build.VERSION.SDK_INT >= 33) fragment.permissionLauncher.launch(fragment.permission)
        }
    }
}
