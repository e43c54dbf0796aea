/*
 * Acts as a supplier that, on each invoke, returns an Intent for AppViewInterstitialActivity for
 * kind 0, the PrefsHelper instance for kind 1, or a new AppViewHelper otherwise.
 */
package app.walkthrough.adapter

import android.app.Activity
import android.content.Intent
import app.home.ui.PrefsHelper
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity

class ActivityProvider(
    private val activity: Activity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> Intent(activity, AppViewInterstitialActivity::class.java)
            1 -> PrefsHelper.getInstance(activity)
            else -> AppViewHelper(activity.applicationContext)
        }
}
