package app.home.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dravirio.home.settings.SettingsLauncherActivity
import com.dravirio.home.settings.SettingsMainActivity
import com.dravirio.home.shield.ui.activities.FAQActivity
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import timber.log.Timber

/**
 * Click listener of the settings screen rows; [kind] selects the row (see SettingsMainActivity).
 */
class SettingsClickListener(private val activity: SettingsMainActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val binding = activity.binding
        when (kind) {
            0 -> activity.startActivity(Intent(activity, FAQActivity::class.java))
            1, 3 -> activity.launchUninstall()
            2 -> activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { activity.startActivity(it) }
            4 -> activity.onBackPressedDispatcher.onBackPressed()
            5, 9 -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
            6 -> binding.llWvContainer.visibility = View.GONE
            7 -> activity.counter++
            8 -> {
                // Terms open in the screen's own WebView, over the rows.
                binding.llWvContainer.visibility = View.VISIBLE
                activity.webView?.loadUrl("https://www.app.example/privacy-policy")
            }
            10 -> activity.startActivity(Intent(activity, SettingsLauncherActivity::class.java))
            11 -> activity.startActivity(Intent(activity, SecuritySettingsActivity::class.java))
            else -> try {
                activity.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
            } catch (e: Exception) {
                Timber.j(e, "SettingsMainActivity: home settings launch failed")
            }
        }
    }
}
