/*
 * Reacts to a toggle in one of two ways, chosen by kind. Any kind other than 1 hands the event to
 * a ChoiceActionLambda owner. Kind 1 treats the owner as a HomeFragment and, once per pending
 * refresh, either opens the auto-scan setup dialog or cancels the consented auto-scan work.
 */
package app.home.ui

import android.os.Bundle
import android.widget.CompoundButton
import app.callbacks.AutoScanDialogCallback
import app.ads.AdPlacement2
import com.dravirio.home.shield.ui.fragments.AntivirusAutoScanSetupDialog
import com.dravirio.home.shield.ui.fragments.HomeFragment

class CheckedChangeListener(
    val owner: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (kind != 1) {
            (owner as ChoiceActionLambda).invoke(button, isChecked)
            return
        }
        owner as HomeFragment
        // The flag is cleared before acting, so a second toggle does nothing until
        // hasPendingRefresh is set again.
        if (!owner.hasPendingRefresh) return
        owner.hasPendingRefresh = false
        if (isChecked) {
            val placement = AdPlacement2.SHIELD_SETTINGS.location
            val dialog = AntivirusAutoScanSetupDialog()
            val bundle = Bundle()
            bundle.putString("placement", placement)
            dialog.arguments = bundle
            dialog.onResult = AutoScanDialogCallback(button, owner, 9, dialog)
            dialog.show(owner.childFragmentManager, "av_auto_scan_setup")
        } else {
            val context = owner.context
            if (context != null) {
                // Turned off: stop the consented auto scan.
                androidx.work.WorkManager.getInstance(context).cancelUniqueWork("consented_auto_scan")
            }
        }
    }
}
