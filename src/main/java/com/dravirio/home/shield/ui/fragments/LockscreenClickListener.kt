package com.dravirio.home.shield.ui.fragments

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import app.ads.AdPlacement2
import com.dravirio.home.ResourceIds
import com.dravirio.home.lockscreen.newlockscreen.ui.fragments.FingerprintAuthDialogFragment

/**
 * The lockscreen's buttons, told apart by kind: 0 Next (creates the PIN), 1 fingerprint, 2 the
 * skip text, 3 the walkthrough skip button, 4 a digit key, 5 delete, any other the menu.
 */
class LockscreenClickListener(private val fragment: ShieldLockscreenFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val codeView = fragment.binding?.codeView
        when (kind) {
            0 -> if (codeView != null) createPin(codeView.code)
            1 -> FingerprintAuthDialogFragment().show(fragment.childFragmentManager, "fingerprint_auth_dialog")
            2 -> fragment.navigator?.invoke()
            3 -> fragment.listener?.onPinCleared()
            4 -> codeView?.input((view as TextView).text.toString())
            5 -> codeView?.delete()
            else -> PopupMenu(view.context, view).apply {
                fragment.popupMenu = this
                menu.add("Lockscreen theme")
                menu.add(0, ResourceIds.menu_av_scan, 0, "Antivirus scan")
                menu.add(0, ResourceIds.menu_ad_free, 0, "Remove ads")
                val items = FragmentMenuClickListener(fragment, 1)
                setOnMenuItemClickListener { item ->
                    if (items.onMenuItemClick(item)) return@setOnMenuItemClickListener true
                    LockscreenThemeFragment().apply {
                        arguments = android.os.Bundle().apply { putString("placement", AdPlacement2.LOCKSCREEN.location) }
                    }.show(fragment.childFragmentManager, "lockscreen_theme_fragment")
                    true
                }
                show()
            }
        }
    }

    /**
     * With requireConfirmation the code is asked twice: the first Next keeps it, the second
     * compares. A match (or no confirmation) encodes the code for the listener to store.
     */
    private fun createPin(code: String) {
        val config = fragment.config ?: return
        val codeView = fragment.binding?.codeView ?: return
        if (config.requireConfirmation && fragment.codeValidation.isEmpty()) {
            fragment.codeValidation = code
            codeView.clearCode()
            fragment.binding?.lockscreenTitle?.text =
                if (config.confirmMessage.isNullOrBlank()) config.message else config.confirmMessage
            return
        }
        if (config.requireConfirmation && code != fragment.codeValidation) {
            fragment.codeValidation = ""
            fragment.listener?.onDismiss()
            fragment.binding?.lockscreenTitle?.text = config.title
            codeView.clearCode()
            return
        }
        fragment.codeValidation = ""
        fragment.viewModel.encodePin(code).observe(fragment.viewLifecycleOwner, LockscreenStateObserver(fragment, 0))
    }
}
