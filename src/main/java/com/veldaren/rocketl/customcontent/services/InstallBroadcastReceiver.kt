/*
 * Reacts to a newly added package by logging an analytics event, scanning the package in a
 * background coroutine, showing a toast with the verdict, and queuing an overlay that offers to
 * lock the new app. onReceive resolves the package's ApplicationInfo, label and PackageInfo once,
 * on the calling thread. Both the coroutine and the overlay transaction capture those values. The
 * coroutine skips the scan for a fixed label, for system-signed or system-flagged apps, for
 * certain vendor name fragments, and when the experiment flag is off. The overlay path does not
 * wait for the scan and needs only the PackageInfo to exist.
 */
package com.veldaren.rocketl.customcontent.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Toast
import com.facebook.FacebookSdk
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.ui.AutoLockWindowAlert
import com.veldaren.rocketl.experiments.ExperimentManager
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlert
import com.veldaren.rocketl.windowalert.WindowAlertManager
import com.lorlebex.sdk.ralvorio.RalvoRioClient
import com.lorlebex.sdk.data.PkgInfo
import com.lorlebex.sdk.data.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap

class InstallBroadcastReceiver : BroadcastReceiver() {

    /**
     * Read once from the app-state singleton when the receiver is constructed; its
     * shouldScanNewApps flag gates the scan.
     */
    private val experimentManager: ExperimentManager = LauncherAppState.getInstance().experimentManager

    /**
     * Maps a scan result's virusName to a short display word. A name missing from the map gives
     * null, and the toast text then falls back to "a threat".
     */
    private val virusNames: HashMap<String, String> by lazy {
        hashMapOf("Malware.Trojan" to "Trojan", "Malware.Worm" to "Worm", "Malware.Ransomware" to "Ransomware", "Malware.Backdoor" to "Backdoor",
                "PUA.Riskware" to "Riskware", "PUA.Tool" to "Tool", "PUA.Spyware" to "Spyware", "PUA.Hacktool" to "Hacking tool", "PUA.Payware" to "Payware", "PUA.Adware" to "Adware")
    }


    /**
     * Maps result.error codes to log text, used only in the failure branch. A code missing from
     * the map logs as "null".
     */
    private val scanError: HashMap<Int, String> by lazy {
        hashMapOf(0 to "Unknown Error", 1 to "Host not defined",
                2 to "Invalid Input", 3 to "Server not available",
                4 to "Json Exception", 5 to "IO Exception",
                6 to "NO Exception", 7 to "Socket Timeout exception",
                8 to "Invalid Key", 9 to "Unstable Network",
                200 to "No Error")
    }

    override fun onReceive(context: Context?, incomingIntent: Intent?) {
        if (incomingIntent?.action == "android.intent.action.PACKAGE_ADDED") {
            // onReceive normally runs on the main thread, which already has a Looper, so this only
            // acts when the receiver is called on another thread.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }

            // For PACKAGE_ADDED the intent data is a package URI, so encodedSchemeSpecificPart is
            // the package name. A lookup that fails is swallowed and leaves the info null.
            val pm = FacebookSdk.getApplicationContext().packageManager
            var appLabelInfo: ApplicationInfo? = null
            try {
                appLabelInfo = incomingIntent.data?.encodedSchemeSpecificPart?.let { pm.getApplicationInfo(it, 0) }
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // Falls back to "(unknown)" when the ApplicationInfo lookup failed; that text also
            // reaches the toasts and the overlay.
            val appLabel = if (appLabelInfo != null) pm.getApplicationLabel(appLabelInfo) else "(unknown)"

            val incomingAppInfo = appLabelInfo
            var incomingPackageInfo: PackageInfo? = null
            try {
                incomingPackageInfo = incomingIntent.data?.encodedSchemeSpecificPart?.let { pm.getPackageInfo(it, 0) }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            val packageInfo = incomingPackageInfo
            val pkgInfoList = ArrayList<PkgInfo>()
            // Calling toString on a null value yields the text "null", so the event and the log
            // carry that word when the PackageInfo lookup failed.
            val pkgName = packageInfo?.packageName.toString()
            Utils.trackEvent("new_app_install_detected", "install_broadcast_receiver", mapOf("package_name" to pkgName))
            Timber.d("PKG NAME -> $pkgName")

            // The scope is not tied to the receiver's lifetime. onReceive returns and goes on to
            // the overlay code while the scan is still running.
            val scope = CoroutineScope(Dispatchers.Default)
            scope.launch {
                try {
                    if (appLabel == "Shield Launcher") return@launch
                    if (packageInfo == null) return@launch

                    if (isSignatureSystem(pkgName)) return@launch
                    // Together with the signature check above, this limits scans to non-system
                    // apps whose names match none of the vendor fragments, and only while the
                    // experiment is enabled.
                    if (incomingAppInfo == null || !isUserApp(incomingAppInfo) || isPackageNameSystem(pkgName) || !(experimentManager.shouldScanNewApps())) return@launch

                    // Both timeouts are 30000 milliseconds, so a slow network can hold this
                    // coroutine for tens of seconds.
                    val builder = RalvoRioClient.Builder(context)
                    builder.setRegion(Region.INTL)
                    builder.setConnectionTimeout(30000)
                    builder.setSocketTimeout(30000)
                    val scanClient = builder.build()

                    // Passes the APK path from publicSourceDir. A null pkgInfo leaves the list
                    // empty, and the empty list is still submitted.
                    val pkgInfo = scanClient.populatePkgInfo(packageInfo.packageName, packageInfo.applicationInfo?.publicSourceDir, false)
                    if (pkgInfo != null) pkgInfoList.add(pkgInfo)

                    // A null result ends the coroutine without any toast or event.
                    val result = scanClient.ralvoRio(pkgInfoList, false) ?: return@launch

                    if (result.isSuccess) {
                        Utils.trackEvent("new_app_scan_success", "install_broadcast_receiver", mapOf("package_name" to packageInfo.packageName.toString()))
                        //loop through scan results and check for malicious apps and display a toast
                        for (scanData in result.list) {
                            val score = scanData.score
                            val attackType = virusNames[scanData.virusName]
                            // Example: score 7 with virusName "PUA.Adware" shows "detected Adware
                            // on <label>. Use at your own risk". Scores outside 0 to 10 match no
                            // branch and show nothing.
                            when (score) {
                                in 0..5 -> {
                                    // The toast is built on the main thread. Each withContext
                                    // suspends the loop, so several results produce their toasts
                                    // one after another.
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(context,
                                                "\u2713 $appLabel is safe to open.\nShield Antivirus Launcher found no threats.",
                                                Toast.LENGTH_LONG).show()
                                    }
                                }
                                6, 7 -> {
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(context,
                                                "\u2757 Shield Antivirus Launcher has detected ${attackType
                                                        ?: "a threat"} on $appLabel.\nUse at your own risk",
                                                Toast.LENGTH_LONG).show()
                                    }
                                }
                                8, 9, 10 -> {
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(context,
                                                "\u2757 Shield Antivirus Launcher has detected ${attackType
                                                        ?: "a threat"} on $appLabel.\nUninstall immediately",
                                                Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                        }
                    } else {
                        Utils.trackEvent("new_app_scan_error", "install_broadcast_receiver", mapOf("package_name" to packageInfo.packageName.toString()))
                        // The error code is only logged; the user sees nothing on failure.
                        Timber.d("Error: ${scanError[result.error]}")
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }


            // The overlay does not depend on the scan filters or result, so system apps that
            // skipped the scan still get it.
            if (packageInfo == null) return
            Timber.d("PKG NAME for applock -> $pkgName")
            val app = App(pkgName, appLabel.toString(), "", false, false, 0, 0, false, false)
            Timber.d("APP for applock -> $pkgName")


            val windowAlertManager = WindowAlertManager.getInstance()
            windowAlertManager.beginTransaction(object : WindowAlertManager.WindowAlertTransaction {
                override fun onReady() {
                    Timber.d("showing window alert")
                    // The fixed id allows only one overlay at a time; a second install while it is
                    // showing adds nothing.
                    if (windowAlertManager.getAlert("auto_lock_overlay") != null) return
                    // The overlay is placed at 0,0, cannot be dragged and can be dismissed, and
                    // its view is built from the App created above.
                    val builder = WindowAlert.Builder(context, "auto_lock_overlay")
                    builder.setDismissable(true)
                    builder.setDraggable(false)
                    builder.setOptional(false)
                    builder.setPosition(0, 0)
                    builder.setView(AutoLockWindowAlert(context!!, app))
                    val alert = builder.build()
                    windowAlertManager.addAlert(alert)
                }

                override fun onError(error: Throwable) {
                    // A failed transaction is only logged, so the overlay silently does not
                    // appear.
                    Timber.d("Failed to show window alert ${error.message}")
                }
            })
        }
    }

    /**
     * Compares the first signature of the package with the first signature of the platform package
     * "android". A null name, a null signatures array or a missing package all give false.
     */
    private fun isSignatureSystem(pkgName: String?): Boolean {
        return try {
            val targetSig = if (pkgName == null) null else FacebookSdk.getApplicationContext().packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
            val sysSig = FacebookSdk.getApplicationContext().packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES)
            targetSig != null && targetSig.signatures != null && (sysSig.signatures[0] == targetSig.signatures[0])
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Example: a preinstalled app that received an update carries FLAG_UPDATED_SYSTEM_APP, so the
     * masked value is nonzero and the result is false.
     */
    private fun isUserApp(ai: ApplicationInfo): Boolean {
            val mask = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP
            return (ai.flags and mask) == 0
        }

    /**
     * Matches the fragments anywhere in the name, not just as prefixes, so
     * "org.example.samsung.android.tool" also counts. A null name gives false.
     */
    private fun isPackageNameSystem(pkgName: String?): Boolean {
        return pkgName?.contains("com.google") == true || pkgName?.contains("samsung.android") == true || pkgName?.contains("sec.android") == true || pkgName?.contains("com.motorola") == true
    }
}
