package iap

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.dravirio.home.shield.ui.fragments.ConsentClickListener
import com.dravirio.home.shield.ui.fragments.DataSafetyConsentDialog
import com.dravirio.home.shield.ui.fragments.LocationPermissionConsentClickListener
import com.dravirio.home.shield.ui.fragments.LocationPermissionConsentDialog

/**
 * Back key of a dialog fragment: on a consent dialog (kinds 7 and 8) it declines, like the decline
 * button; any other kind closes the dialog.
 */
class DialogKeyListener(private val fragment: DialogFragment, private val kind: Int) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_DOWN) {
            val view = fragment.requireView()
            when (kind) {
                7 -> ConsentClickListener(fragment as DataSafetyConsentDialog, 1).onClick(view)
                8 -> LocationPermissionConsentClickListener(fragment as LocationPermissionConsentDialog, 1).onClick(view)
                else -> fragment.dismissAllowingStateLoss()
            }
        }
        return true
    }
}
