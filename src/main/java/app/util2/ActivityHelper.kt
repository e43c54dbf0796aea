package app.util2

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.remoteconfig.Config
import app.remoteconfig.data.BraroNo
import app.remoteconfig.data.NativeAds
import app.remoteconfig.data.NativeInterstitial
import app.remoteconfig.data.SuggestedSearch
import app.search.DispatchRunnable
import com.dravirio.home.Launcher
import onboarding.WalkthroughState
import remoteconfig.ConfigProvider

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

    /** The remote config documents saved so far; null before the first one. */
    @JvmStatic
    fun loadConfig(context: Context): Config? = ConfigProvider.config

    /** Saves a fetched config document in its section, keeping the other sections. */
    @JvmStatic
    fun saveConfig(document: Any) = synchronized(ConfigProvider) {
        val config = ConfigProvider.config ?: Config()
        when (document) {
            is SuggestedSearch -> config.suggestedSearch = document
            is BraroNo -> config.braroNo = document
            is NativeAds -> config.nativeAds = document
            is NativeInterstitial -> config.nativeInterstitial = document
        }
        ConfigProvider.config = config
    }
}
