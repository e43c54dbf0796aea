package app.notifications

import android.app.Notification
import com.dravirio.home.LauncherApp

/**
 * Notification channel ids, each "<package>.Notification.<suffix>". They read the application when
 * first used, so it must be set by then.
 */
object NotificationConstants {

    @JvmStatic
    fun getChannelPrefix(): String = "${LauncherApp.instance!!.packageName}.${Notification::class.java.simpleName}"

    val channelId = lazy { "${getChannelPrefix()}.Default" }
    val quickSettingsChannelId = lazy { "${getChannelPrefix()}.QuickSettings" }
    val searchChannelId = lazy { "${getChannelPrefix()}.SearchNotification" }
    val antivirusChannelId = lazy { "${getChannelPrefix()}.ShieldAntivirus" }
    val privateChannelId = lazy { "${getChannelPrefix()}.ShieldPrivateMask" }

    // Both are posted on the channel that their tasks create: the antivirus one and the private one.
    val returnToAppChannelId get() = antivirusChannelId
    val wifiChannelId get() = privateChannelId
}
