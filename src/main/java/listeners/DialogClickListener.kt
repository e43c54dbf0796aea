package listeners

import android.view.View
import app.databinding.AnimatedDialogBaseBinding
import app.shield2.WrappedHolder
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment

// Clicks of the rewarded-ad sheet: kind 0 closes it, any other kind requests the rewarded ad.
class DialogClickListener(
    private val fragment: RewardedAdRequestFragment,
    private val binding: AnimatedDialogBaseBinding,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.rewardListener.onDeclined()
                fragment.dismiss()
            }
            else -> WrappedHolder(fragment).loadRewardedAd()
        }
    }
}
