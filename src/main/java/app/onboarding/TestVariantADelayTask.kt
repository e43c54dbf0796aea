/*
 * After suspending for one second, moves the content pager to its second page and clears the
 * fragment's canDismiss flag.
 */
package app.onboarding

import app.databinding.WelcomeBindingBase
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroWalkthroughTestVariantA
import kotlinx.coroutines.delay

class TestVariantADelayTask(
    val binding: WelcomeBindingBase,
    val fragment: IntroWalkthroughTestVariantA
) {

    suspend operator fun invoke() {
        delay(1000L)
        binding.vpContent.currentItem = 1
        fragment.canDismiss = false
    }
}
