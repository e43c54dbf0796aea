package app.onboarding

import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughRightSwipeDialog
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment

/**
 * Posted steps of the shield walkthrough; [kind]: 0 once the full-screen window is attached,
 * 1 the right-swipe tour once the launcher has loaded, 2 the interstitial has been shown.
 */
class StepRunnable(private val fragment: ShieldWalkthroughFragment, private val kind: Int) : Runnable {
    override fun run() {
        // The fragment may have gone while this was queued.
        if (!fragment.isAdded) return
        when (kind) {
            0 -> fragment.view?.requestApplyInsets()
            // The tour asks for a right swipe, which opens the shield page behind the walkthrough
            // and moves on to the next step (WalkthroughRightSwipeDialog).
            1 -> fragment.showFragment(WalkthroughRightSwipeDialog(), "wt_swipe_right")
            2 -> fragment.cancelInterstitial()
        }
    }
}
