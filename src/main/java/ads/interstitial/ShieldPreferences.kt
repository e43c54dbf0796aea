/*
 * Keeps app-lock, scan, Wi-Fi and prompt state in one private SharedPreferences file, with each
 * value exposed as a typed accessor over a fixed key and a default that applies while the key is
 * absent. Most setters write through an editor with apply, while the two SSID lists are stored as
 * JSON strings with Gson and written with commit. Many short methods near the end are extra names
 * for the same properties, so several names read and write one key. The install time is the
 * exception: it goes through TrackingStore rather than this file. Callers get one shared object
 * from getInstance, which builds it under double-checked locking.
 */
package ads.interstitial

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import androidx.core.app.NotificationManagerCompat
import tracking.TrackingStore

/**
 * Building this directly skips the singleton. Every instance still opens the same named file in
 * init, so all instances read and write the same keys.
 */
class ShieldPreferences(context: Context) {
    /**
     * Assigned in the init block at the end of the class. prefs, preferences and sharedPrefs are
     * getters over this same object, not separate files.
     */
    val sharedPreferences: SharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences
    val preferences: SharedPreferences get() = sharedPreferences
    val sharedPrefs: SharedPreferences get() = sharedPreferences
    /**
     * The application context is preferred so that a long-lived singleton does not keep an
     * activity alive. The given context is used only when applicationContext returns null.
     */
    private val appContext: Context = context.applicationContext ?: context

    /**
     * Reads 0 until first written. apply updates the in-memory map at once and writes to disk
     * later, so a read right after the set already sees the new count.
     */
    var swipeRightCounter: Int
        get() = sharedPreferences.getInt(PREF_SWIPE_RIGHT_COUNTER, 0)
        set(counter) {
            val editor = sharedPreferences.edit()
            editor.putInt(PREF_SWIPE_RIGHT_COUNTER, counter)
            editor.apply()
        }

    var lastAvScanSize: Int
        get() = sharedPreferences.getInt("last_av_scan_size", 0)
        set(size) {
            val editor = sharedPreferences.edit()
            editor.putInt("last_av_scan_size", size)
            editor.apply()
        }

    /**
     * No method in this class writes last_av_scan_risks, so through this class it reads 0.
     * isSecure depends on this value.
     */
    fun getLastAvScanRisks(): Int {
        return sharedPreferences.getInt("last_av_scan_risks", 0)
    }

    var lastWifiScanRisks: Int
        get() = sharedPreferences.getInt("last_wifi_scan_risks", 0)
        set(riskCount) {
            val editor = sharedPreferences.edit()
            editor.putInt("last_wifi_scan_risks", riskCount)
            editor.apply()
        }

    fun setTimeLastUpdatePromptShown(timeLastUpdatePromptShown: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong("last_update_prompt_timestamp", timeLastUpdatePromptShown)
        editor.apply()
    }

    /**
     * -1 means no prompt time has been stored, so a caller computing time since the last prompt
     * must check for -1 first.
     */
    fun getTimeLastUpdatePromptShown(): Long {
        return sharedPreferences.getLong("last_update_prompt_timestamp", -1)
    }

    var isLocationPermissionDoNotAskAgain: Boolean
        get() = sharedPreferences.getBoolean("location_do_not_ask_again", false)
        set(okayClicked) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("location_do_not_ask_again", okayClicked)
            editor.apply()
        }

    /**
     * Holds whatever count the caller writes back. Nothing here increments it, so callers read the
     * value, add one and set it again.
     */
    var amountOfLocationPermissionRequests: Int
        get() = sharedPreferences.getInt("location_permission_attempts", 0)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putInt("location_permission_attempts", value)
            editor.apply()
        }

    var isIapFirstTimeShown: Boolean
        get() = sharedPreferences.getBoolean("iap_first_time_shown", false)
        set(isIapFirstTimeShown) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("iap_first_time_shown", isIapFirstTimeShown)
            editor.apply()
        }

    /**
     * Returns "A" when no key is stored, so an install counts as variant A until it is assigned.
     * Setting null removes the key on apply, and the getter then returns "A" again.
     */
    var abTestAssignment: String?
        get() = sharedPreferences.getString("ab_test_assignment", "A")
        set(assignment) {
            val editor = sharedPreferences.edit()
            editor.putString("ab_test_assignment", assignment)
            editor.apply()
        }

    var mainLauncherCallbackStatus: String?
        get() = sharedPreferences.getString("main_launcher_status", "")
        set(assignment) {
            val editor = sharedPreferences.edit()
            editor.putString("main_launcher_status", assignment)
            editor.apply()
        }

    /**
     * Falls back to ColorResIds.black until a colour is stored.
     */
    var lockscreenBackgroundColor: Int
        get() = sharedPreferences.getInt(PREF_SHIELD_LOCKSCREEN_BACKGROUND_COLOR, com.dravirio.home.ColorResIds.black)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putInt(PREF_SHIELD_LOCKSCREEN_BACKGROUND_COLOR, value)
            editor.apply()
        }

    // The install time is kept in the app's default preferences, where AdsDao writes it.
    var installTimestamp: Long
        get() = TrackingStore(appContext).preferences.getLong(PREF_INSTALL_TIMESTAMP, java.lang.Long.MAX_VALUE)
        set(value) {
            // The getter and setter each build a fresh TrackingStore and use its preferences
            // rather than sharedPreferences. With the getter's Long.MAX_VALUE default, current
            // time minus install time stays negative until a time is stored.
            val editor = TrackingStore(appContext).preferences.edit()
            editor.putLong(PREF_INSTALL_TIMESTAMP, value)
            editor.apply()
        }

    // Preference for Shield
    var isLockAll: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_IS_LOCK_ALL_ENABLED, false)
        set(value) {
            // isLockAllEnabled, isAllAppsLocked, isShieldEnabled and shouldLockNewApps all return
            // this flag, so writing this key changes all four answers.
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_IS_LOCK_ALL_ENABLED, value)
            editor.apply()
        }

    /**
     * Defaults to true, so a fresh install reports a first-time enable until a caller sets this to
     * false.
     */
    var isFirstTimeEnablingLockAll: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_IS_FIRST_LOCK_ALL_ENABLED, true)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_IS_FIRST_LOCK_ALL_ENABLED, value)
            editor.apply()
        }

    /**
     * Read-only here. No method in this class writes PREF_SHIELD_WALK_ANTIVIRUS_SHOWN, so through
     * this class it reads false.
     */
    val hasShownWalkAntivirusPrompt: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_WALK_ANTIVIRUS_SHOWN, false)

    /**
     * wasPushSent reads this key back.
     */
    fun setHasShownAntivirusPushNotif(value: Boolean) {
        // The key is a literal in both this setter and wasPushSent rather than a companion
        // constant, so renaming it means editing both places.
        val editor = sharedPreferences.edit()
        editor.putBoolean("pref_shield_antivirus_push_shown", value)
        editor.apply()
    }

    /**
     * -1 means no antivirus scan has been recorded, and isSecure tests for that value.
     * lastScanTime, getLastScanTime, getStartTime and lastCheckTime return this same value.
     */
    var lastTimeAntivirusScanned: Long
        get() = sharedPreferences.getLong(PREF_SHIELD_LAST_TIME_ANTIVIRUS_SCANNED, -1)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putLong(PREF_SHIELD_LAST_TIME_ANTIVIRUS_SCANNED, value)
            editor.apply()
        }

    /**
     * lastScanMillis and wifiStatus both return this property, so they share its key and its -1
     * default.
     */
    var lastTimeWiFiScanned: Long
        get() = sharedPreferences.getLong(PREF_SHIELD_LAST_TIME_WIFI_SCANNED, -1)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putLong(PREF_SHIELD_LAST_TIME_WIFI_SCANNED, value)
            editor.apply()
        }


    var lastTimeScanPromptShown: Long
        get() = sharedPreferences.getLong(PREF_SHIELD_LAST_SCAN_PROMPT_SHOWN, -1)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putLong(PREF_SHIELD_LAST_SCAN_PROMPT_SHOWN, value)
            editor.apply()
        }


    /**
     * There is no setter here, so this reads 0 until the key is stored by other means.
     */
    val securityLevel: Int
        get() = sharedPreferences.getInt(PREF_SHIELD_SECURITY_LEVEL, 0)

    var isAutoLockEnabled: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_IS_AUTO_LOCK_ENABLED, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_IS_AUTO_LOCK_ENABLED, value)
            editor.apply()
        }

    var isNetworkDetectionEnabled: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_IS_NETWORK_DETECTION_ENABLED, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_IS_NETWORK_DETECTION_ENABLED, value)
            editor.apply()
        }

    /**
     * Returns null rather than an empty set when nothing is stored, and getTrustedNetwork passes
     * that null through. The platform does not allow changes to a set returned by getStringSet, so
     * copy it, change the copy and assign the new set.
     */
    var trustedWifiNetworks: Set<String>?
        get() = sharedPreferences.getStringSet(PREF_TRUSTED_WIFI_NETWORKS, null)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putStringSet(PREF_TRUSTED_WIFI_NETWORKS, value)
            editor.apply()
        }

    /**
     * Write-only in this class: no getter here reads PREF_SHIELD_LOCKSCREEN_SHOWN.
     */
    fun setShieldLockscreenShown(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_SHIELD_LOCKSCREEN_SHOWN, value)
        editor.apply()
    }

    /**
     * null until a passcode is set. getMessage, getMasterPassword, setMasterPassword, setShieldPin
     * and setLockscreenCode all go through this property, so they share one key and the apply
     * write.
     */
    var shieldPasscode: String?
        get() = sharedPreferences.getString(PREF_SHIELD_LOCK_PASSCODE, null)
        set(value) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString(PREF_SHIELD_LOCK_PASSCODE, value)
            editor.apply()
        }

    /**
     * The answer is stored exactly as given, and SHIELD_ANSWER_KEY names the same key outside this
     * class.
     */
    fun setShieldSecurityAnswer(answer: String) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(PREF_SHIELD_SECURITY_ANSWER, answer)
        editor.apply()
    }

    fun getShieldSecurityAnswer(): String? {
        return sharedPreferences.getString(PREF_SHIELD_SECURITY_ANSWER, null)
    }

    /**
     * Defaults to true, so the icon counts as visible until it is set false.
     */
    var wifiIconVisibility: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_WIFI_ICON_VISIBILITY, true)
        set(value) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_WIFI_ICON_VISIBILITY, value)
            editor.apply()
        }

    /**
     * Defaults to true, and isAntivirusEnabled returns this same flag.
     */
    var antiVirusScanIconVisibility: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_AV_SCAN_ICON_VISIBILITY, true)
        set(value) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_AV_SCAN_ICON_VISIBILITY, value)
            editor.apply()
        }

    /**
     * Kept under its own key, separate from shieldIsAppLocked. isAppLockEnabled and
     * setAppLockEnabled touch only the locked key.
     */
    var shieldIsAppHidden: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_IS_APP_HIDDEN_OR_LOCKED, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_IS_APP_HIDDEN_OR_LOCKED, value)
            editor.apply()
        }

    var shieldIsAppLocked: Boolean
        get() = sharedPreferences.getBoolean(PREF_SHIELD_IS_APP_LOCKED, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREF_SHIELD_IS_APP_LOCKED, value)
            editor.apply()
        }

    var ssidList: ArrayList<String>
        get() {
            // A fresh Gson is built on each read. The "[]" default makes an absent key decode to
            // an empty list.
            val gson = Gson()
            val json = sharedPreferences.getString(SSID_LIST, "[]")
            // The TypeToken subclass keeps the generic element type, so Gson builds an
            // ArrayList of strings instead of a raw list.
            val type = ArrayListStringTypeToken().type
            return gson.fromJson(json, type)
        }
        set(list) {
            // The whole list is serialized again on every set. To add one SSID, read the list, add
            // to it and assign it back; for example, a list of a and b is stored as the JSON text
            // ["a","b"]. commit writes synchronously and blocks the caller until the disk write
            // ends, unlike apply in the other setters.
            val editor = sharedPreferences.edit()
            val gson = Gson()
            val json = gson.toJson(list)
            editor.putString(SSID_LIST, json)
            editor.commit()
        }

    var scannedSsidList: ArrayList<String>
        get() {
            val gson = Gson()
            val json = sharedPreferences.getString(SCANNED_SSID_LIST, "[]")
            // Same JSON round trip as ssidList but under its own key, with StringListTypeToken
            // giving Gson the element type.
            val type = StringListTypeToken().type
            return gson.fromJson(json, type)
        }
        set(list) {
            val editor = sharedPreferences.edit()
            val gson = Gson()
            val json = gson.toJson(list)
            editor.putString(SCANNED_SSID_LIST, json)
            editor.commit()
        }

    fun lastScanTime(): Long = lastTimeAntivirusScanned
    fun getLastScanTime(): Long = lastTimeAntivirusScanned
    fun getStartTime(): Long = lastTimeAntivirusScanned
    fun lastCheckTime(): Long = lastTimeAntivirusScanned
    val lastScanMillis: Long get() = lastTimeWiFiScanned
    // -1 while no Wi-Fi scan has been recorded.
    fun wifiStatus(): Long = lastTimeWiFiScanned

    fun isLockAllEnabled(): Boolean = isLockAll
    fun isAllAppsLocked(): Boolean = isLockAll
    fun isShieldEnabled(): Boolean = isLockAll
    fun shouldLockNewApps(): Boolean = isLockAll

    fun isAppLockEnabled(): Boolean = shieldIsAppLocked
    /**
     * Goes through the shieldIsAppLocked setter, so it uses the same key and the same apply write.
     */
    fun setAppLockEnabled(value: Boolean) {
        shieldIsAppLocked = value
    }

    // The stored lockscreen PIN, under the names the callers use.
    fun getMessage(): String? = shieldPasscode
    fun getMasterPassword(): String? = shieldPasscode
    fun setMasterPassword(value: String?) {
        shieldPasscode = value
    }
    fun setShieldPin(value: String?) {
        shieldPasscode = value
    }
    fun setLockscreenCode(value: String?) {
        shieldPasscode = value
    }

    /**
     * All four return lockscreenBackgroundColor, including its ColorResIds.black default.
     */
    fun backgroundColor(): Int = lockscreenBackgroundColor
    fun getBackgroundColor(): Int = lockscreenBackgroundColor
    fun getLockscreenColor(): Int = lockscreenBackgroundColor
    fun getThemeColorId(): Int = lockscreenBackgroundColor

    /**
     * All four return abTestAssignment, so each gives "A" while no assignment is stored.
     */
    fun getAbAssignment(): String? = abTestAssignment
    fun abAssignment(): String? = abTestAssignment
    fun getTestVariant(): String? = abTestAssignment
    fun testVariant(): String? = abTestAssignment

    fun getTrustedNetwork(): Set<String>? = trustedWifiNetworks

    // Whether the app-lock list also shows the apps that the package manager flags as system apps.
    // Nothing in the app writes it; on by default, since several apps that start locked
    // (AppRepository.DEFAULT_APP_PACKAGES) are system apps and must stay in the list to be unlocked.
    fun showSystemApps(): Boolean = sharedPreferences.getBoolean("pref_shield_show_system_apps", true)

    // Written false by the install-scanner switch and true by the data safety consent dialog.
    fun hasDataSafetyConsent(): Boolean = sharedPreferences.getBoolean(PREF_SHIELD_DATA_SAFETY_CONSENT_ACCEPTED, false)
    fun hasOverlayPermission(): Boolean = hasDataSafetyConsent()
    fun isScanEnabled(): Boolean = hasDataSafetyConsent()

    /**
     * Reads the auto-scan key, false until written, and no method in this class writes it.
     * isSetupComplete returns this same flag.
     */
    fun shouldAutoScan(): Boolean = sharedPreferences.getBoolean(PREF_SHIELD_IS_AUTO_SCAN_ENABLED, false)
    fun isSetupComplete(): Boolean = shouldAutoScan()

    // Secure once an antivirus scan has been recorded and it found no risks.
    fun isSecure(): Boolean = lastTimeAntivirusScanned != -1L && getLastAvScanRisks() == 0
    fun isAntivirusEnabled(): Boolean = antiVirusScanIconVisibility
    /**
     * isAdDisabled and setPremiumSubscriber share the is_premium_subscriber key, which reads false
     * until setPremiumSubscriber(true) is called.
     */
    fun isAdDisabled(): Boolean = sharedPreferences.getBoolean("is_premium_subscriber", false)
    fun setPremiumSubscriber(isPremium: Boolean) = sharedPreferences.edit().putBoolean("is_premium_subscriber", isPremium).apply()

    /**
     * Asks the system on every call and stores nothing, so the result follows the user turning
     * notifications on or off in settings.
     */
    fun hasNotificationPermission(): Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    val wasPushSent: Boolean
        get() = sharedPreferences.getBoolean("pref_shield_antivirus_push_shown", false)

    /**
     * After this call wasPushSent returns true, because it reads the key set here.
     */
    fun onAntivirusPushShown() {
        setHasShownAntivirusPushNotif(true)
    }

    /**
     * Write-only in this class: no method here reads return_to_app_notification_shown.
     */
    fun markReturnNotificationShown() {
        sharedPreferences.edit().putBoolean("return_to_app_notification_shown", true).apply()
    }

    /**
     * Any key is accepted, so a call with a key that an accessor above uses replaces its value
     * with a String. A typed getter such as getInt on that key then throws ClassCastException.
     */
    fun saveData(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Blocks until the prefs file has been read from disk.
     */
    fun initialize() {
        // The returned map is thrown away; reading it only forces the load. Calling this early on
        // a background thread keeps that first load off the threads that read later.
        sharedPreferences.all
    }

    // Last Wi-Fi scan time per SSID.
    val scanTimes: HashMap<String, Long>
        get() = Gson().fromJson(sharedPreferences.getString(WIFI_SCAN_TIMES, "{}"), StringLongMapTypeToken().type)

    /**
     * The keys are private so that reads and writes go through the accessors above.
     * SHIELD_ANSWER_KEY is the only public one.
     */
    companion object {
        private const val PREF_SWIPE_RIGHT_COUNTER = "swipe_right_count"
        private const val PREF_SHIELD_IS_LOCK_ALL_ENABLED = "pref_shield_is_lock_all_enabled"
        private const val PREF_SHIELD_IS_FIRST_LOCK_ALL_ENABLED = "pref_shield_is_first_lock_all_enabled"
        private const val PREF_SHIELD_LAST_TIME_ANTIVIRUS_SCANNED = "pref_shield_last_time_antivirus_scanned"
        private const val PREF_SHIELD_WALK_ANTIVIRUS_SHOWN = "pref_shield_walk_antivirus_shown"
        private const val PREF_SHIELD_LAST_TIME_WIFI_SCANNED = "pref_shield_last_time_wifi_scanned"
        private const val PREF_SHIELD_LAST_SCAN_PROMPT_SHOWN = "pref_shield_last_scan_prompt_shown"
        private const val PREF_SHIELD_SECURITY_LEVEL = "pref_shield_security_level"
        private const val PREF_SHIELD_IS_AUTO_LOCK_ENABLED = "pref_shield_is_auto_lock_enabled"
        private const val PREF_SHIELD_IS_NETWORK_DETECTION_ENABLED = "pref_shield_is_network_detection_enabled"
        private const val PREF_TRUSTED_WIFI_NETWORKS = "pref_trusted_wifi_networks"
        private const val PREF_SHIELD_LOCKSCREEN_SHOWN = "pref_shield_lockscreen_shown"
        private const val PREF_SHIELD_LOCK_PASSCODE = "pref_shield_lock_passcode"
        private const val PREF_SHIELD_SECURITY_ANSWER = "pref_shield_security_answer"
        private const val PREF_SHIELD_WIFI_ICON_VISIBILITY = "pref_shield_wifi_icon_visibility"
        private const val PREF_SHIELD_AV_SCAN_ICON_VISIBILITY = "pref_shield_av_scan_icon_visibility"
        private const val PREF_SHIELD_IS_APP_HIDDEN_OR_LOCKED = "pref_shield_is_app_hidden_or_locked"
        private const val PREF_SHIELD_IS_APP_LOCKED = "pref_shield_is_app_locked"
        private const val PREF_SHIELD_LOCKSCREEN_BACKGROUND_COLOR = "pref_shield_lockscreen_background_color"
        // Used only against TrackingStore's preferences, never against sharedPreferences.
        private const val PREF_INSTALL_TIMESTAMP = "pref_install_timestamp"
        private const val SSID_LIST = "saved_ssid_list"
        private const val SCANNED_SSID_LIST = "scanned_ssid_list"
        private const val PREF_SHIELD_DATA_SAFETY_CONSENT_ACCEPTED = "pref_shield_data_safety_consent_accepted"
        private const val PREF_SHIELD_IS_AUTO_SCAN_ENABLED = "pref_shield_is_auto_scan_enabled"
        // scanTimes reads this key as a JSON object. An absent key gives "{}", which decodes to an
        // empty map, and nothing in this class writes it.
        private const val WIFI_SCAN_TIMES = "wifi_scan_times"
        const val SHIELD_ANSWER_KEY = PREF_SHIELD_SECURITY_ANSWER

        // Volatile, so a thread that sees a non-null instance in getInstance also sees a fully
        // built object.
        @Volatile
        @JvmField
        var instance: ShieldPreferences? = null
        // The unlocked check skips the lock once the object exists. The second check inside the
        // lock stops two threads that both saw null from each building an instance. Only the first
        // caller's context is used, and later contexts are ignored.
        @JvmStatic
        fun getInstance(context: Context): ShieldPreferences {
            if (instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (instance == null) {
                        instance = ShieldPreferences(context)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Runs after the property initializers above, none of which reads sharedPreferences.
     * MODE_PRIVATE makes the file readable only by this app.
     */
    init {
        sharedPreferences = context.getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE)
    }
}
