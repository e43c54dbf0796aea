package app.onboarding

import com.dravirio.home.MainLauncher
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
            1 -> {
                // The tour opens the shield page behind the walkthrough, then moves on to the next step.
                (fragment.activity as? MainLauncher)?.let {
                    it.pendingShieldPage = true
                    it.showShieldIfReady()
                }
                fragment.advanceStatus()
            }
            2 -> fragment.cancelInterstitial()
        }
    }
}
