package lockstate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.interstitial.ShieldPreferences
import app.shield.apps.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pin.PinError
import pin.PinException
import pin.PinResult
import security.PinCipher

/**
 * The PIN of the app lock: whether one is set, creating it (encodePin, then savePin) and checking a
 * typed PIN against the stored one. Each call returns a LiveData that receives one PinResult.
 */
class PinStatus(application: Application) : AndroidViewModel(application) {

    private val prefs: ShieldPreferences = ShieldPreferences.getInstance(application)

    /** true while a PIN is stored. */
    val pinEnabled = MutableLiveData(prefs.getMasterPassword() != null)

    init {
        // The lock screens learn from this whether to create a PIN (false) or ask for it (true).
        eventLiveData.value = PinResult(pinEnabled.value)
    }

    fun statusLiveData(): LiveData<Boolean> = pinEnabled

    /** Encodes a new PIN; the result value is the string to store. */
    fun encodePin(pin: String): LiveData<PinResult> = run {
        try {
            PinResult(cipher().encode(pin))
        } catch (e: PinException) {
            PinResult(PinError(e.message))
        }
    }

    /** The result value is true when pin is the PIN stored as encodedPin. */
    fun checkPin(encodedPin: String?, pin: String): LiveData<PinResult> = run {
        if (encodedPin == null) {
            PinResult(PinError("No pin code"))
        } else {
            try {
                PinResult(cipher().check(encodedPin, pin))
            } catch (e: PinException) {
                PinResult(PinError(e.message))
            }
        }
    }

    /** Stores an encoded PIN, or removes the PIN when encodedPin is null. */
    fun savePin(encodedPin: String?) {
        prefs.setLockscreenCode(encodedPin)
        pinEnabled.value = encodedPin != null
        eventLiveData.value = PinResult(encodedPin != null)
    }

    /** Deletes the fingerprint key from the key store; the value is true when that worked. */
    fun delete(): LiveData<PinResult> = run {
        try {
            PinCipher.keyStore().deleteEntry("fp_pin_lock_screen_key_store")
            PinResult(true)
        } catch (e: Exception) {
            PinResult(PinError("Can not delete key: " + e.message))
        }
    }

    fun updateLaunchTime(time: Long, packageName: String, onUpdated: () -> Unit) {
        viewModelScope.launch {
            AppRepository.getInstance(getApplication()).updateLastTimeUnlocked(time, packageName)
            onUpdated()
        }
    }

    // The key derivation takes a moment, so it runs off the main thread.
    private fun run(work: () -> PinResult): LiveData<PinResult> {
        val result = MutableLiveData<PinResult>()
        viewModelScope.launch {
            result.value = withContext(Dispatchers.Default) { work() }
        }
        return result
    }

    private fun cipher(): PinCipher {
        synchronized(PinCipher.lock) {
            return PinCipher.instance ?: PinCipher().also { PinCipher.instance = it }
        }
    }

    companion object {
        private val eventLiveData = MutableLiveData<PinResult>()

        /** The latest "is a PIN set" result, kept outside any one screen. */
        @JvmStatic
        fun getEventLiveData(): LiveData<PinResult> = eventLiveData
    }
}
