package handlers

import android.view.View
import app.databinding.AdLoadingBinding
import com.dravirio.home.shield.ui.fragments.AvRewardedAdRequestFragment
import com.dravirio.home.util.AnalyticsUtils

/**
 * Buttons of a rewarded request sheet; [kind] 10: the antivirus request's "watch" button, which
 * ends the countdown at once (the ad is shown if it has loaded, then the scan starts).
 */
class ButtonClickListener(
    private val kind: Int,
    private val fragment: AvRewardedAdRequestFragment,
    private val binding: AdLoadingBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsUtils.trackEventWithOptions("rewarded_request_watch_clicked", fragment.placement)
        binding.loadingCircle.playAnimation()
        fragment.countDownTimer.cancel()
        fragment.countDownTimer.onFinish()
    }
}
