/*
 * Suspends for three seconds, then starts the held Lottie animation.
 */
package app.onboarding

import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay

class DelayedLottiePlayTask(
    val lottieView: LottieAnimationView
) {

    suspend operator fun invoke() {
        delay(3000L)
        lottieView.playAnimation()
    }
}
