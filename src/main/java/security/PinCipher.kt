package security

import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import pin.PinException

/**
 * Turns a PIN into the string stored in the shield preferences and checks a typed PIN against it.
 * The stored form is "salt:hash" (Base64), so the PIN itself is never stored.
 */
class PinCipher {

    @Throws(PinException::class)
    fun encode(pin: String): String {
        if (pin.isEmpty()) throw PinException("Empty pin")
        val salt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        return toBase64(salt) + ":" + toBase64(hash(pin, salt))
    }

    @Throws(PinException::class)
    fun check(encodedPin: String, pin: String): Boolean {
        val parts = encodedPin.split(":")
        if (parts.size != 2) throw PinException("Unknown pin code format")
        val salt = Base64.decode(parts[0], Base64.NO_WRAP)
        return MessageDigest.isEqual(Base64.decode(parts[1], Base64.NO_WRAP), hash(pin, salt))
    }

    private fun hash(pin: String, salt: ByteArray): ByteArray {
        try {
            val spec = PBEKeySpec(pin.toCharArray(), salt, ITERATIONS, KEY_BITS)
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        } catch (e: Exception) {
            throw PinException("Can not encode pin: " + e.message)
        }
    }

    private fun toBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    companion object {
        private const val SALT_SIZE = 16
        private const val ITERATIONS = 10000
        private const val KEY_BITS = 256

        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: PinCipher? = null

        /** The Android key store, which holds the fingerprint key "fp_pin_lock_screen_key_store". */
        @JvmStatic
        @Throws(PinException::class)
        fun keyStore(): KeyStore {
            try {
                return KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            } catch (e: Exception) {
                throw PinException("Can not load key store: " + e.message)
            }
        }
    }
}
