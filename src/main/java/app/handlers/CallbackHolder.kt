/*
 * Runs lock-screen, keyboard, settings-toggle and keystore callbacks from one object, whose
 * behavior depends on what the constructor stores in target. Each method casts target to the type
 * it needs (AppLockFragment, View or SettingsLauncherFragment), so the holder must be built with a
 * matching target, or the cast throws. The fingerprint and PIN callbacks share one pattern: a
 * delete-master-password placement short-circuits, and otherwise the code logs an analytics event,
 * shows a toast and, on success, removes the lock screen.
 */
package app.handlers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.ads.AdPlacement2
import observers.ConsentStatusListener
import com.dravirio.home.settings.SettingsLauncherFragment
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.LockscreenListener
import com.dravirio.home.util.AnalyticsUtils
import java.security.KeyStoreException
import listener.ResultListener
import pin.PinError
import pin.PinException
import pin.PinResult
import security.PinCipher
import timber.log.Timber
import gdpr.ConsentManager

class CallbackHolder :
    LockscreenListener {

    val kind: Int
    var target: Any? = null

    /**
     * Leaves target null, so only hideKeyboard, which accepts null, and deleteFingerprintKey,
     * which ignores target, can be called on such a holder.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 26 shares one PinCipher across all holders. Any kind without a case here gets a main-looper handler.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            26 -> {
                // lazily created shared cipher, double-checked under its lock
                val lock = PinCipher.lock
                var instance = PinCipher.instance
                if (instance == null) {
                    synchronized(lock) {
                        // Re-reading inside the lock means a second thread that waited on the lock
                        // reuses the cipher the first thread created instead of making another.
                        instance = PinCipher.instance
                        if (instance == null) {
                            instance = PinCipher()
                            PinCipher.instance = instance
                        }
                    }
                }
                instance
            }
            else -> Handler.createAsync(Looper.getMainLooper())
        }
    }

    fun hideKeyboard() {
        // A nullable cast, so a null target does nothing; a non-View target throws.
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onReset() {
        val fragment = target as AppLockFragment
        // In delete-master-password mode, a successful fingerprint deletes the master password and
        // skips the analytics, the toast and the removal of the lock screen.
        if (fragment.placement == "DELETE_MASTER_PASSWORD") {
            fragment.deleteMasterPassword()
            return
        }
        val location = AdPlacement2.APP_LOCK_VIEW.location
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_successful",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "fingerprint",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Fingerprint successful", Toast.LENGTH_SHORT).show()
        fragment.removeLockScreenFragment()
    }

    /**
     * Handles a failed fingerprint attempt: it logs the failure and toasts but leaves the lock
     * screen in place so the user can try again.
     */
    override fun onRetry() {
        val location = AdPlacement2.APP_LOCK_VIEW.location
        val fragment = target as AppLockFragment
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_failed",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "fingerprint",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Fingerprint failed", Toast.LENGTH_SHORT).show()
    }

    fun onToggle(enabled: Boolean) {
        val fragment = target as SettingsLauncherFragment
        if (enabled) {
            // When enabled, the settings refresh is handed to a ConsentStatusListener registered
            // on the provider, which must be a ConsentManager or the cast throws; when disabled,
            // the settings are repopulated at once with both flags false.
            val state = fragment.consentHolder.repository
            val consentListener = ConsentStatusListener(fragment, 1)

            (state.provider as ConsentManager).addConsentListener(consentListener)
        } else {
            SettingsLauncherFragment.populateSettings(fragment, false, false)
        }
    }

    /**
     * Despite its name, this handles a correct PIN, mirroring onReset with "pin" as the method.
     */
    override fun onLocked() {
        val fragment = target as AppLockFragment
        if (fragment.placement == "DELETE_MASTER_PASSWORD") {
            fragment.deleteMasterPassword()
            return
        }
        val location = AdPlacement2.APP_LOCK_VIEW.location
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_successful",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "pin",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Code successful", Toast.LENGTH_SHORT).show()
        fragment.removeLockScreenFragment()
    }

    /**
     * Handles a wrong PIN; the lock screen stays up.
     */
    override fun onUnlocked() {
        val location = AdPlacement2.APP_LOCK_VIEW.location
        val fragment = target as AppLockFragment
        AnalyticsUtils.trackEventWithAutoPositionId(
            "lockscreen_login_failed",
            location,
            8,
            mapOf(
                "LockscreenMethod" to "pin",
                "LockscreenBackgroundColor" to fragment.shieldPref.backgroundColor().toString()
            )
        )
        Toast.makeText(fragment.context, "Wrong pin", Toast.LENGTH_SHORT).show()
    }

    /**
     * Makes exactly one listener call: PinResult(true) if the entry is deleted, or
     * PinResult(PinError()) if a PinException is thrown, including the one rethrown from a
     * KeyStoreException.
     */
    fun deleteFingerprintKey(resultListener: ResultListener) {
        try {
            val keyStore = PinCipher.keyStore()
            try {
                keyStore.deleteEntry("fp_pin_lock_screen_key_store")
            } catch (e: KeyStoreException) {
                Timber.j(e, "LockscreenSecurityUtils: deleteKey failed")
                throw PinException("Can not delete key: " + e.message)
            }

            // Reached only when deleteEntry did not throw.
            resultListener.onResult(PinResult(true))
        } catch (e: PinException) {
            e.message
            resultListener.onResult(PinResult(PinError()))
        }
    }

}
