/*
 * Reacts to a package broadcast by keeping the local vulnerability table in step with installs and
 * removals. On a removal that is not part of an update, it deletes the package's rows and stops.
 * On any other action, it records the installed app and reports an event. Then, only if both an
 * experiment flag and a user preference allow it, it collects file and signing details into a c_2
 * and sends them to a cloud scanner. The scan result goes to ScanResultNotifier on the main
 * dispatcher.
 */
package app.install

import ads.interstitial.ShieldPreferences
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.ralvorio.CloudScanner
import app.ralvorio.ScanResultHolder
import com.dravirio.home.CommonUtils
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.services.InstallBroadcastReceiver
import com.lorlebex.sdk.data.c_2
import com.lorlebex.sdk.data.d_2
import app.codec.HexUtil
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scanner.ScannerConfigBuilder
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Responds to package broadcasts.
 *
 * - REMOVED (not replacing) → deletes the package's rows from the local database.
 * - Any other action → records the new app (unless it is this app or a system app)
 *   and, if scanning is enabled, runs a cloud scan and shows the result UI.
 */
class PackageInstallHandler(
    private val receiver : InstallBroadcastReceiver,
    private val context  : Context,
    private val intent   : Intent,
    private val action   : String,
) {

    /**
     * Returns at once if the intent carries no data URI, because the package name comes from that
     * URI's scheme-specific part.
     */
    suspend fun handle() {
        val pkgName = intent.data?.schemeSpecificPart ?: return

        if (action == Intent.ACTION_PACKAGE_REMOVED) {
            // When EXTRA_REPLACING is true the package is being updated, so its rows are kept.
            val isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
            if (!isReplacing) {
                // A database failure is logged and not thrown, so the broadcast handling goes on.
                runCatching {
                    ShieldDatabase.lock
                        .getInstance(context.applicationContext)
                        .vulnerabilityDao()
                        .deleteByPackageName(pkgName)
                }.onFailure { e ->
                    Timber.j(e, "deleteByPackageName failed for $pkgName")
                }
            }
            // A removal never reaches the install and scan path below.
            return
        }

        // Any other action: a package was installed
        val pm      = context.packageManager
        // If the package is already gone, getApplicationInfo throws. runCatching turns that into
        // null, and the check below then returns.
        val appInfo = runCatching {
            pm.getApplicationInfo(pkgName, 0)
        }.getOrNull()

        // Skips this app, matched by its package name, and any system or updated system app.
        if (appInfo == null
            || pkgName == context.packageName
            || (appInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
        ) return

        // Persist to local shield DB
        runCatching {
            val shieldApp = App(
                pkgName,
                pm.getApplicationLabel(appInfo).toString(),
                "",
                false, false, 0, 0L, false, false,
            )
            // If the insert fails, this is only logged, so the event below is still sent.
            ShieldDatabase.lock
                .getInstance(context.applicationContext)
                .vulnerabilityDao()
                .insertOrReplaceApp(shieldApp)
        }.onFailure { e -> Timber.j(e, "updateOrInsert failed for $pkgName") }

        // Report the install event
        CommonUtils.sendEvent(
            8,
            "package_name", pkgName,
            "new_app_install_detected",
            "install_broadcast_receiver",
        )

        // Gate scanning on the should_scan_new_apps flag
        if (!receiver.experimentManager.settings.isEnabled("should_scan_new_apps")) return

        // Gate scanning on preference (lazily created singleton)
        if (ShieldPreferences.instance == null) {
            // The second check inside the lock means two handlers racing past the first check
            // still create only one instance.
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        val ssh = ShieldPreferences.instance!!
        if (!ssh.isScanEnabled()) return

        // Run cloud scan and show result UI
        val scanner = ScannerConfigBuilder(context).apply {
            region         = d_2.INTL
            connectTimeout = 30000
            readTimeout    = 30000
        }.build()

        // If the source dir is null or empty, this whole block is skipped and the scan is sent
        // only the c_2 built from pkgName.
        val sourceDir = appInfo.publicSourceDir
        var md5 = ""
        val pkgInfo = c_2(pkgName)
        if (!TextUtils.isEmpty(sourceDir)) {
            val file = File(sourceDir)
            try {
                md5 = CloudScanner.md5Hex(file)
            } catch (e: Exception) {
                // md5 stays empty
            }
            pkgInfo.c = md5
            pkgInfo.d = file.length()
            pkgInfo.b = sourceDir
            val scannerContext = scanner.context
            var info: PackageInfo? = null
            try {
                val packageManager1 = scannerContext.packageManager
                try {
                    info = packageManager1.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (info != null) {
                    val flags = info.applicationInfo!!.flags
                }
            } catch (e: Exception) {
            }

            // Fill in package details and the SHA-1 fingerprint of the signing certificate
            val certPackageName = pkgInfo.a
            // Fields set before an exception are kept, so a failure while parsing the signature
            // still leaves the name, path, version and label filled in.
            try {
                val factory = CertificateFactory.getInstance("X509")
                val packageManager1 = scannerContext.packageManager
                val packageInfo: PackageInfo? = packageManager1.getPackageInfo(certPackageName, PackageManager.GET_SIGNATURES)
                if (packageInfo != null) {
                    pkgInfo.a = packageInfo.packageName
                    val applicationInfo1 = packageInfo.applicationInfo!!
                    pkgInfo.b = applicationInfo1.publicSourceDir
                    pkgInfo.g = packageInfo.versionCode
                    pkgInfo.h = packageInfo.versionName
                    pkgInfo.i = packageManager1.getApplicationLabel(applicationInfo1).toString()
                    // Only the first signature is hashed: the SHA-1 is taken over the
                    // certificate's DER encoding and written as hex.
                    val bytes = packageInfo.signatures!![0].toByteArray()
                    val stream = ByteArrayInputStream(bytes)
                    val certificate = factory.generateCertificate(stream) as X509Certificate
                    val digest = MessageDigest.getInstance("SHA1")
                    digest.update(certificate.encoded)
                    pkgInfo.f = HexUtil.toHex(digest.digest())
                    stream.close()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // certificate details stay unset
            } catch (e: CertificateException) {
                // certificate details stay unset
            } catch (e: Exception) {
                // certificate details stay unset
            }
            try {
                // getInstallerPackageName may return null, and in that case null is stored.
                pkgInfo.e = scannerContext.packageManager.getInstallerPackageName(pkgName)
            } catch (e: Exception) {
                // installer stays unset
            }
        }

        // The scan is sent a one-element list; a null result is handled by the notifier's error
        // path.
        val result: ScanResultHolder? = scanner.performRalvoRio(listOf(pkgInfo))

        // The Toast and overlay calls run on the main thread, and handle() suspends until notify()
        // returns.
        withContext(Dispatchers.Main) {
            ScanResultNotifier(result, pkgName, pm, appInfo, context).notify()
        }
    }
}
