package app.util2

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.search.DispatchRunnable
import com.dravirio.home.Launcher
import onboarding.WalkthroughState

/**
 * Launcher-state checks for the analytics.
 */
object ActivityHelper {

    /** The launcher state, and with it the common event params, is built once the walkthrough is over. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = WalkthroughState.isWalkthroughComplete(context)

    /** A context is usable unless it is an activity that is finishing or destroyed. */
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) return !context.isFinishing && !context.isDestroyed
        return true
    }

    /** Whether the context is the launcher's home screen (and not another activity of the app). */
    @JvmStatic
    fun isDefaultHome(context: Context?): Boolean = context != null && Launcher.fromContext(context) != null

    /** On a resumed launcher whose walkthrough is not over, shows the Shield walkthrough (once). */
    @JvmStatic
    fun onActivityReady(activity: AppCompatActivity) {
        if (!isEnabled(activity)) DispatchRunnable(activity, 7).run()
    }
}
