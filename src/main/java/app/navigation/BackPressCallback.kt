/*
 * Handles a system back press by picking one screen-specific action from the kind code fixed at
 * construction, then casting the stored target to the type that action expects. The first
 * constructor registers the callback enabled, the second registers it disabled, and the third
 * takes its enabled state from the caller and wraps a lambda that receives this callback. If a
 * kind does not match the target's real type, the first back press throws a cast exception.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.settings.SettingsMainActivity
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.views.newsfeed.NotificationPanelNewsfeedFragment

class BackPressCallback : OnBackPressedCallback {
    private val kind: Int
    private val target: Any

    // Always starts enabled; the flag is not used.
    constructor(kind: Int, target: Any, enabled: Boolean) : super(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * Starts disabled, so the dispatcher skips this callback until something calls
     * setEnabled(true).
     */
    constructor(target: Any, kind: Int) : super(false) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes the kind at 6, so each press is forwarded to the lambda, which gets this callback and
     * can, for example, disable or remove it.
     */
    constructor(enabled: Boolean, target: (BackPressCallback) -> Unit) : super(enabled) {
        this.kind = 6
        this.target = target
    }

    override fun handleOnBackPressed() {
        // Kinds 1, 2, 3, 5 and 6 have their own branches. Kind 4 and every other value fall to the
        // newsfeed fragment branch, which does nothing when its click callback is null.
        when (kind) {
            1 -> {
                val activity = target as SettingsMainActivity
                // A visible web view container is closed first. Only a later press, with the
                // container hidden, finishes the settings screen.
                if (activity.binding.llWvContainer.visibility == View.VISIBLE) {
                    activity.binding.llWvContainer.visibility = View.GONE
                } else {
                    activity.finish()
                }
            }
            2 -> {
                val activity = target as WebViewInterstitialActivity
                // Sets RESULT_OK with an empty intent before finishing, so the caller's result
                // handler sees success.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
            3 -> {
                val browserActivity = target as BrowserActivity
                val webView = browserActivity.webView
                // Walks back through the web view's history while there is any. Once there is
                // none, it records on the class that this finish came from a back press and then
                // finishes.
                if (webView != null && webView.canGoBack()) {
                    browserActivity.webView!!.goBack()
                } else {
                    BrowserActivity.finishedByBackPress = true
                    browserActivity.finish()
                }
            }
            5 -> (target as AntivirusScannerFragment).onCloseClicked()
            6 -> (target as Function1<BackPressCallback, Unit>).invoke(this)
            else -> (target as NotificationPanelNewsfeedFragment).clickCallback?.invoke()
        }
    }
}
