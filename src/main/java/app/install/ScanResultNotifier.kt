/*
 * Turns a cloud scan result into user-visible feedback for one newly installed app. A successful
 * result shows one long toast per entry, with the wording chosen by that entry's severity. A
 * missing or failed result is only logged. In either case it then passes an App built from the
 * package name and label to OverlayManager's permission check through AutoLockOverlayCallback.
 */
package app.install

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.widget.Toast
import app.ralvorio.ScanResultHolder
import com.lorlebex.sdk.data.b_2
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.windowalert.OverlayManager
import timber.log.Timber

/**
 * Interprets a [ScanResultHolder] and shows a [Toast] for each result, then
 * hands the app to [OverlayManager].
 *
 * [PackageInstallHandler] calls [notify] on the main dispatcher.
 */
class ScanResultNotifier(
    private val scanResult      : ScanResultHolder?,
    private val packageName     : String,
    private val packageManager  : PackageManager,
    private val appInfo         : ApplicationInfo,
    private val context         : Context,
) {

    /**
     * The JVM name is changed because a Kotlin notify() with no parameters would clash with the
     * final Object.notify().
     */
    @JvmName("notifyResult")
    fun notify() {
        if (scanResult == null || !scanResult.success) {
            // The safe call logs null as the error code when there is no result at all.
            Timber.a("InstallBroadcastReceiver scan error: %s", scanResult?.errorCode)
        } else {
            // An empty result list shows no toast, and several results queue several toasts.
            for (result in scanResult.results as List<b_2>) {
                // Severity 8 to 10 is high risk and 6 to 7 is medium. Anything else, including
                // values above 10 or below 0, is shown as safe, so e = 7 gives the medium text.
                val msg = when (result.e) {
                    in 8..10 -> {
                        // High risk
                        "\u26a0\ufe0f ${result.h} on ${packageManager.getApplicationLabel(appInfo)}. Uninstall immediately!"
                    }
                    in 6..7 -> {
                        // Medium risk
                        "\u26a0\ufe0f ${result.h} on ${packageManager.getApplicationLabel(appInfo)}. Use at your own risk."
                    }
                    else -> {
                        // Safe
                        "\u2714\ufe0f ${packageManager.getApplicationLabel(appInfo)} is safe."
                    }
                }
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        }

        // The overlay step runs whether or not the scan succeeded.
        val appName = packageManager.getApplicationLabel(appInfo).toString()
        OverlayManager.getInstance().checkOverlayPermission(
            AutoLockOverlayCallback(
                context,
                App(packageName, appName, "", false, false, 0, 0L, false, false),
            ),
        )
    }
}
