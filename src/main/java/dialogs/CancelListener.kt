package dialogs

import android.content.DialogInterface
import com.dravirio.home.CommonUtils
import com.dravirio.home.shield.ui.fragments.AvRewardedAdRequestFragment

/**
 * Cancel (back or outside tap) of a request sheet; [kind] 2: the antivirus rewarded request, which
 * reports the cancel with its placement and closes without a scan.
 */
class CancelListener(private val fragment: AvRewardedAdRequestFragment, private val kind: Int) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        CommonUtils.sendEvent(8, "from_back_button", "true", "rewarded_request_canceled", fragment.placement)
    }
}
