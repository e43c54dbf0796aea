package app.util2

import android.content.Context
import onboarding.WalkthroughState

/**
 * Launcher-state checks for the analytics.
 */
object ActivityHelper {

    /** The launcher state, and with it the common event params, is built once the walkthrough is over. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = WalkthroughState.isWalkthroughComplete(context)
}
