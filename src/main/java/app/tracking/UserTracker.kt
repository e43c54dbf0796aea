/*
 * Gathers device and app details and a user identifier into the "tracking_prefs"
 * SharedPreferences, which every method here reads through getTrackingPrefs. The two-argument
 * constructor first copies entries from the "rm_tracking_prefs" store and moves an old "key_uuid"
 * value to "uuid". init runs writeDeviceInfo on a background thread, storing identifier, version,
 * OS, device, locale and screen values in one commit. getOrCreateUserClass picks a server value, a
 * stored client value or a fresh UTC date, and dispatchEvent hands the tracker to collectDataMap
 * on the IO dispatcher.
 */
package app.tracking

import analytics.QueryCallback
import ads.Product
import analytics.collectDataMap
import app.remoteconfig.Config
import consent.ConsentManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class UserTracker : Tracker {

    constructor(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * consentManager is not stored. This constructor keeps the given context as is, not its
     * application context.
     */
    constructor(context: Context, consentManager: ConsentManager) {
        this.context = context
        val prefs = getTrackingPrefs(context)
        try {
            // The editor is opened up front but only committed when the old store was marked
            // initialized.
            val eTrackingPrefsNew = prefs.edit()
            val prefsOld = context.getSharedPreferences(
                "rm_tracking_prefs", Context.MODE_PRIVATE
            )

            if (prefsOld.getBoolean("pref_initialized", false)) {
                // Only String, Int, Boolean, Float and Long values are copied; other types, such
                // as string sets, are skipped.
                for ((key, value) in prefsOld.all) {
                    if (value is String) eTrackingPrefsNew.putString(key, value)
                    else if (value is Int) eTrackingPrefsNew.putInt(key, (value as Int))
                    else if (value is Boolean) eTrackingPrefsNew.putBoolean(key, (value as Boolean))
                    else if (value is Float) eTrackingPrefsNew.putFloat(key, (value as Float))
                    else if (value is Long) eTrackingPrefsNew.putLong(key, (value as Long))
                }
                // The synchronous commit finishes before the old store is cleared, so values reach
                // the new file before they leave the old one.
                eTrackingPrefsNew.commit()

                // clear after saved to new prefs
                val eTrackingPrefsOld = prefsOld.edit()
                eTrackingPrefsOld.clear().commit()

                // Deleting the XML file removes the emptied old store from disk; any exception in
                // this block is swallowed and the UUID step still runs.
                val prefsFile = File(context.applicationInfo.dataDir + "/shared_prefs/rm_tracking_prefs.xml")
                if (prefsFile.exists()) {
                    prefsFile.delete()
                }
            }
        } catch (ignored: Exception) { }

        // migrate old UUID to new key
        val oldUuid = prefs.getString("key_uuid", null)
        // The old value moves only when "uuid" is unset; if both keys exist, "key_uuid" stays.
        if (oldUuid != null && !prefs.contains("uuid")) {
            Timber.g("Migrating old UUID: $oldUuid")
            prefs.edit()
                .putString("uuid", oldUuid)
                .remove("key_uuid")
                .apply()
        }
    }

    val context: Context

    override fun init(remoteConfig: Config) {
        val installTrackerFactory = NamedThreadFactory("EmojiCompatInitializer")
        // With no core threads, at most one thread and an unbounded queue, tasks run one at a time
        // on a single worker that exits after 15 idle seconds; each init call builds a new pool.
        val installTrackerThreadPool = ThreadPoolExecutor(
            /* corePoolSize = */ 0,
            /* maximumPoolSize = */ 1,
            /* keepAliveTime = */ 15L,
            /* unit = */ TimeUnit.SECONDS,
            /* workQueue = */ LinkedBlockingDeque(),
            /* threadFactory = */ installTrackerFactory
        ).apply { allowCoreThreadTimeOut(true) }

        installTrackerThreadPool.execute {
            writeDeviceInfo(this)

            // Chỉ tạo userclass phía client nếu server chưa cấp
            if (getTrackingPrefs(context).getString("server_generated_userclass", "")
                    ?.isEmpty() == true
            ) {
                getOrCreateUserClass()
            }
        }
    }

    companion object {

        // Tạo phương thức để lấy thông tin thiết bị
        @JvmStatic
        fun writeDeviceInfo(mTracker: UserTracker) {
            val myContext = mTracker.context
            val prefs = getTrackingPrefs(myContext)

            // A new identifier is a random UUID with its hyphens stripped, 36 characters down to
            // 32 hex digits; it is saved only by the commit at the end.
            var uuid = prefs.getString("uuid", null)
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString()
                val p = Pattern.compile("-")
                val m = p.matcher(uuid)
                uuid = m.replaceAll("")
            }

            // Tạo/khôi phục user class
            mTracker.getOrCreateUserClass()

            // Lấy thông tin app
            var versionCode: String?
            val packageManager = myContext.packageManager
            try {
                versionCode =
                    packageManager.getPackageInfo(myContext.packageName, 0).versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.d(e)
                versionCode = "-1"
            }
            val appVersion: String? = mTracker.getAppVersionName()
            val osVersion =
                System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")"
            val osApiLevel: String =
                Build.VERSION.SDK_INT.toString() + ""
            // URLEncoder turns spaces into plus signs, so model "Pixel 7" is stored as "Pixel+7";
            // only the brand call names UTF-8, the others use the platform default charset.
            val device = URLEncoder.encode(Build.DEVICE)
            val model = URLEncoder.encode(Build.MODEL)
            val product = URLEncoder.encode(Build.PRODUCT)
            val brand = URLEncoder.encode(Build.BRAND, "UTF-8")
            val language = Locale.getDefault().language + ""
            val country =
                URLEncoder.encode(Locale.getDefault().displayCountry)
            val screenHeight = myContext.resources.displayMetrics.heightPixels.toString()
            val screenWidth = myContext.resources.displayMetrics.widthPixels.toString()

            // installAppversion keeps its first stored value and takes the current version only
            // when none exists.
            prefs.edit()
                .putString("uuid", uuid)
                .putString("versionCode", versionCode)
                .putString("appversion", appVersion)
                .putString("osVersion", osVersion)
                .putString("installAppversion", prefs.getString("installAppversion", null) ?: appVersion)
                .putString("OS_API_Level", osApiLevel)
                .putString("Device", device)
                .putString("deviceModel", model)
                .putString("deviceProduct", product)
                .putString("deviceBrand", brand)
                .putString("deviceLanguage", language)
                .putString("deviceCountry", country)
                .putString("screenHeight", screenHeight)
                .putString("screenWidth", screenWidth)
                .commit()
        }

        @JvmStatic
        fun getTrackingPrefs(context: Context): SharedPreferences = context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
    }

    fun getAppVersionName(): String {
        val packageManager = context.packageManager
        return try {
            // Returns "-1" when the package lookup fails.
            packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d(e)
            "-1"
        }
    }

    suspend fun dispatchEvent(product: Product, callback: QueryCallback) {
        // The call suspends until collectDataMap returns on an IO thread; its result is not passed
        // back.
        withContext(Dispatchers.IO) {
            collectDataMap(this@UserTracker, product, callback)
        }
    }

    fun getOrCreateUserClass(): String {
        val appContext = context

        // getString with a "" default yields "" for an absent key, which hands over to the next
        // fallback: server value, then stored client value, then a new one.
        return getTrackingPrefs(appContext).getString("server_generated_userclass", "").toString()
            .ifEmpty {
                getTrackingPrefs(appContext).getString("client_generated_userclass", "").toString()
                    .ifEmpty {
                        // A new class is the current UTC date as yyyyMMdd digits; Calendar months
                        // start at 0, hence the +1, and %02d pads month 3 to "03".
                        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        String.format(
                            Locale.US,
                            "%d%02d%02d",
                            today[Calendar.YEAR],
                            today[Calendar.MONTH] + 1,
                            today[Calendar.DAY_OF_MONTH]
                        ).also {
                            // apply writes to disk asynchronously, so the value is returned before
                            // the write completes.
                            getTrackingPrefs(appContext).edit()
                                .putString("client_generated_userclass", it).apply()

                        }
                    }
            }
    }
}
