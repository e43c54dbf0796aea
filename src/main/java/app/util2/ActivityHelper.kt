package app.util2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.search.DispatchRunnable
import onboarding.WalkthroughState

/**
 * Launcher-state checks for the analytics.
 */
object ActivityHelper {

    /** The launcher state, and with it the common event params, is built once the walkthrough is over. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = WalkthroughState.isWalkthroughComplete(context)

    /** On a resumed launcher whose walkthrough is not over, shows the Shield walkthrough (once). */
    @JvmStatic
    fun onActivityReady(activity: AppCompatActivity) {
        if (!isEnabled(activity)) DispatchRunnable(activity, 7).run()
    }
}
