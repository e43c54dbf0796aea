/*
 * Builds request URLs from the app info in WrapperAdapter.sharedRepository, which is read only
 * when BuildConfig.INTERNAL_LIB exists and is true. It fetches config JSON on the IO dispatcher,
 * decodes it with the type's own serializer and saves the result through ActivityHelper. It also
 * keeps a hyphen-free device UUID and a user class in "tracking_prefs", preferring a class issued
 * by the server over a date-based one made locally. With mode 1, construction first moves every
 * entry of "rm_tracking_prefs" into "tracking_prefs".
 */
package app.remoteconfig

import app.adapter2.WrapperAdapter
import app.util2.ActivityHelper
import com.coreconfig.BuildConfig
import config.AppConfig
import fetch.HttpFetchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import android.content.Context
import android.util.Log
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern
import org.json.JSONObject

// Загрузка удалённой конфигурации и класса пользователя; в режиме 1 при создании переносит старые настройки отслеживания
class TrackingConfigManager(val context: Context, mode: Int) {

    init {
        // Only String, Int, Boolean, Float and Long values are copied, so other kinds such as
        // string sets are dropped. Any exception is swallowed, so the migration can never make
        // construction fail.
        if (mode == 1) {
            try {
                val editor1 = context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE).edit()
                val prefs = context.getSharedPreferences("rm_tracking_prefs", Context.MODE_PRIVATE)
                val map = prefs.all
                // An empty source writes nothing and leaves its file in place.
                if (!map.isEmpty()) {
                    for ((key, value) in map) {
                        when (value) {
                            is String -> editor1.putString(key, (value as String?))
                            is Int -> editor1.putInt(key, (value as Int?)!!.toInt())
                            is Boolean -> editor1.putBoolean(key, (value as Boolean?)!!)
                            is Float -> editor1.putFloat(key, (value as Float?)!!.toFloat())
                            is Long -> editor1.putLong(key, (value as Long?)!!.toLong())
                        }
                    }
                    // The target is committed synchronously before the source is cleared, so a
                    // failure in between leaves the entries in both files rather than in neither.
                    editor1.commit()
                    val editor = prefs.edit()
                    editor.clear()
                    editor.commit()
                    // Clearing leaves an empty XML file behind, so it is removed by path under the
                    // app's data directory.
                    val preferenceFile = File(context.applicationInfo.dataDir + "/shared_prefs/rm_tracking_prefs.xml")
                    if (preferenceFile.exists()) {
                        preferenceFile.delete()
                    }

                }
            } catch (e: Exception) {
            }
        }

    }

    suspend fun fetchRemoteConfig(configType: ConfigType) {
        val json = Json(builderAction = EnableFlagLambda)

        // Only these four types get a query string, and both branches below build the same query,
        // so these types differ only in their endpoint; any other type is requested with no query.
        var agingparam = if (configType.name == ConfigType.SUGGESTED_SEARCH.name
                || configType.name == ConfigType.KEYWORD_BLOCK.name
                || configType.name == ConfigType.NATIVE_ADS.name
                || configType.name == ConfigType.NATIVE_INTERSTITIAL.name) {

            var params =
                    if (configType.name == ConfigType.SUGGESTED_SEARCH.name) {
                        var appConfig: AppConfig.App? = null;
                        try {
                            // A missing INTERNAL_LIB field is caught and leaves appConfig null,
                            // which yields no query; the reflected field is static, so the
                            // argument to getBoolean is ignored.
                            val field = BuildConfig::class.java.getField("INTERNAL_LIB")
                            val isPrivate = field.getBoolean(field)
                            if (isPrivate) {
                                appConfig = WrapperAdapter.sharedRepository?.appInfo
                            }
                        } catch (e: NoSuchFieldException) {
                        }
                        if (appConfig != null) {
                            "?productId=" + appConfig.productId + "&uuid=" + appConfig.deviceId + "&userClass=" + appConfig.userClass + "&pubId=" + appConfig.pbid + "&applicationId=" + appConfig.applicationId + "&versionCode=" + appConfig.versionCode + "&appVersion=" + appConfig.versionName + "&device=" + appConfig.device + "&apiLevel=" + appConfig.sdkVersion
                        } else {
                            null
                        }
                    } else {
                        var appConfig: AppConfig.App? = null;
                        try {
                            val field = BuildConfig::class.java.getField("INTERNAL_LIB")
                            val isPrivate = field.getBoolean(field)
                            if (isPrivate) {
                                appConfig = WrapperAdapter.sharedRepository?.appInfo
                            }
                        } catch (e: NoSuchFieldException) {
                        }
                        if (appConfig != null) {
                            "?productId=" + appConfig.productId + "&uuid=" + appConfig.deviceId + "&userClass=" + appConfig.userClass + "&pubId=" + appConfig.pbid + "&applicationId=" + appConfig.applicationId + "&versionCode=" + appConfig.versionCode + "&appVersion=" + appConfig.versionName + "&device=" + appConfig.device + "&apiLevel=" + appConfig.sdkVersion
                        } else {
                            null
                        }
                    }

            params

        } else {
            null
        }

        var url = configType.endpoint
        var appConfig: AppConfig.App? = null;
        try {
            val field = BuildConfig::class.java.getField("INTERNAL_LIB")
            val isPrivate = field.getBoolean(field)
            if (isPrivate) {
                appConfig = WrapperAdapter.sharedRepository?.appInfo
            }
        } catch (e: NoSuchFieldException) {
        }
        // The exception leaves this suspend function before any request is made, so the caller
        // sees it and nothing is saved.
        if (appConfig == null || appConfig.configUrl == null || appConfig.configUrl.isEmpty()) {
            throw RuntimeException("Cannot find remote config url in json config. Please make sure a value is passed for \"configUrl\"")
        }
        // With a query: configUrl + endpoint + query, e.g. "A" + "/e" + "?productId=…". Without:
        // configUrl followed by endpoint, giving "A/e".
        // The setting stub.server.url, when set, points the config URL at the local stand-in server.
        val configUrl = System.getProperty("stub.server.url", appConfig.configUrl)
        if (agingparam != null) {
            url = configUrl + url + agingparam
        } else {
            url = configUrl + url
        }

        // A null result skips parsing and saving, so whatever config was saved before stays in
        // place.
        val result: String? =
                withContext(Dispatchers.IO) { HttpFetchCoroutine(url, "RemoteConfig",
                        "Successfully fetched config for " + url,
                        "Unable to fetch config for  " + url) }

        if (result != null) {
            try {
                // A null decode fails the !! check and lands in the catch. All parse failures are
                // only logged, with the endpoint rather than the full URL.
                val config = json.decodeFromString(configType.serializer as DeserializationStrategy<*>, result)!!
                ActivityHelper.saveConfig(config)
            } catch (e: java.lang.Exception) {
                Log.d("RemoteConfig", "Unable to parse config for  " + configType.endpoint)
            }

        }
    }

    /**
     * Generates a random UUID only on first use and strips its hyphens, leaving 32 hex characters.
     * It stores the value with apply, which updates the in-memory preferences at once, then calls
     * itself. The second call reads the stored value back, so the recursion ends after one level.
     */
    fun getUuid(): String? {
        val prefs = context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
        var uuid = prefs.getString("uuid", null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            val p = Pattern.compile("-")
            uuid = p.matcher(uuid).replaceAll("")
            prefs.edit().putString("uuid", uuid).apply()
            return getUuid()
        }
        return uuid
    }

    suspend fun fetchUserClass(uuid: String): String {
        val prefs = context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
        val prefs1 = context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
        // A non-empty "userclass" entry overwrites the locally generated class. Otherwise
        // getClientUserClass is called for its side effect, so a local class exists before any
        // network work.
        val clientUserClass = prefs1.getString("userclass", "") + ""
        if (clientUserClass.length > 0) {
            prefs1.edit().putString("client_generated_userclass", clientUserClass).apply()
        } else {
            getClientUserClass()
        }
        // Once a server class has been stored, it is returned without any request.
        var userClass = prefs.getString("server_generated_userclass", "") + ""
        if (userClass.length != 0) {
            return userClass
        }

        var appConfig: AppConfig.App? = null;
        try {
            val field = BuildConfig::class.java.getField("INTERNAL_LIB")
            val isPrivate = field.getBoolean(field)
            if (isPrivate) {
                appConfig = WrapperAdapter.sharedRepository?.appInfo
            }
        } catch (e: NoSuchFieldException) {
        }
        if (appConfig == null || appConfig.configUrl == null || appConfig.configUrl.isEmpty()) {
            // без адреса конфигурации класс пользователя создаётся локально
            return getClientUserClass()
        }
        // The uuid is appended as given, without URL encoding.
        val url = System.getProperty("stub.server.url", appConfig.configUrl) + "/api/getuserclass?uuid=" + uuid

        val result: String? =
                withContext(Dispatchers.IO) { HttpFetchCoroutine(url, "CoreConfig",
                        "Successfully fetched user class",
                        "Failure while fetching user class, generating locally") }

        // An empty or null reply, invalid JSON or a missing "userclass" key (JSONObject.get
        // throws) all fall back to the local class. Only a successful reply is persisted, so later
        // calls skip the network.
        if (result != null && result.length != 0) {
            try {
                val json = JSONObject(result)
                userClass = json.get("userclass").toString()
                prefs.edit().putString("server_generated_userclass", userClass).apply()
            } catch (e: java.lang.Exception) {
                userClass = getClientUserClass()
            }

        } else {
            userClass = getClientUserClass()
        }
        return userClass
    }

    /**
     * Returns the stored local class or creates one once from the current UTC date: a four-digit
     * year followed by a two-digit month and a two-digit day.
     */
    fun getClientUserClass(): String {
        //try get stored UserClass from shared prefs
        val prefs = context.getSharedPreferences("tracking_prefs", Context.MODE_PRIVATE)
        var clientUserClass = prefs.getString("client_generated_userclass", "") + ""
        if (clientUserClass.length == 0) {
            val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Calendar.MONTH is zero-based, so January (0) becomes "01".
            clientUserClass = String.format(
                    Locale.US, "%d%02d%02d",
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH)
            )
            // Storing the class fixes it at its first value; later calls return it unchanged,
            // whatever the current date is.
            prefs.edit().putString("client_generated_userclass", clientUserClass).apply()

        }
        return clientUserClass
    }

}
