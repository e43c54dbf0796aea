package app.ads2

import android.view.View
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the loading state, waits briefly and then tries to show the rewarded ad;
 * gives up after ten attempts.
 */
class AdRetryCoroutine(
    private val fragment: RewardedAdRequestFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // At most ten attempts: counts 0 to 9 continue, and the eleventh call reports failure
        // without showing the loader.
        if (fragment.retryCount >= 10) {
            fragment.rewardListener.onAdFailed()
            // With no ad there is nothing to wait for: the sheet closes, and nothing is unlocked.
            fragment.dismissAllowingStateLoss()
            return
        }
        fragment.retryCount = fragment.retryCount + 1
        // When binding is null, the loader is skipped but the delay and show attempt still happen.
        fragment.binding?.let { b ->
            b.animatedDialogAnimation.apply {
                visibility = View.VISIBLE
                setRepeatCount(-1)
                playAnimation()
            }
            b.animatedDialogMessage.apply {
                visibility = View.VISIBLE
                // After the increment, attempts 1 and 2 show the short message. From attempt 3 on,
                // the longer notice appears.
                text = if (fragment.retryCount < 3)
                    "Loading..."
                else
                    "Please allow some time for\nad to load. Thank you!"
            }
        }
        delay(1500L)
        // adManager is read after the delay, so a manager set during the wait is used. If it is
        // still null, failure is reported.
        val manager = fragment.adManager
        if (manager != null) manager.show()
        else fragment.rewardListener.onAdFailed()
    }
}
