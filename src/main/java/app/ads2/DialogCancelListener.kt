package app.ads2

import android.app.Dialog
import android.content.DialogInterface
import com.dravirio.home.CommonUtils
import com.dravirio.home.shield.ui.fragments.AppLockPermissionsDialog
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment

/**
 * Cancel listener shared by several dialogs; [caseIndex] tells which kind of
 * object [target] is and what to do on cancel.
 */
class DialogCancelListener(
    val target: Any,
    val caseIndex: Int,
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        // caseIndex must match the runtime type of target, or the cast throws ClassCastException
        // on cancel. Any index other than 0, 1 or 2 treats target as a Dialog.
        when (caseIndex) {
            0 -> { // rewarded request closed with the back button
                val frag = target as RewardedAdRequestFragment
                // The flag is sent as the text "true" or "false", with the placement as the last
                // argument.
                CommonUtils.sendEvent(
                    8, "from_back_button",
                    "${frag.isAdShown}", "rewarded_request_canceled", frag.placement
                )
            }
            1 -> {
                val frag = target as DialogInterface.OnCancelListener
                frag.onCancel(di)
            }
            2 -> { // app lock permission dialog closed with the back button
                val dlg = target as AppLockPermissionsDialog
                CommonUtils.sendEvent(
                    8, "from_back_button",
                    "${dlg.hasShown}", "applock_permission_view_canceled", dlg.placement
                )
            }
            else -> {
                val dlg = target as Dialog
                dlg.cancel()
            }
        }
    }
}
