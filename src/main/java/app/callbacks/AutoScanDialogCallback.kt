package app.callbacks

import android.widget.CompoundButton
import com.dravirio.home.shield.ui.fragments.AntivirusAutoScanSetupDialog

/**
 * Called when the auto-scan setup dialog closes (kind 9): the switch that opened it shows whether
 * auto scan ended up enabled.
 */
class AutoScanDialogCallback(
    private val button: CompoundButton?,
    private val owner: Any,
    private val kind: Int,
    private val dialog: AntivirusAutoScanSetupDialog,
) : () -> Unit {

    override fun invoke() {
        button?.isChecked = dialog.shieldPref.shouldAutoScan()
    }
}
