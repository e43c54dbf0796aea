package app.fingerprint

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.os.Handler

/** The platform fingerprint service, when the device has a fingerprint sensor. */
@Suppress("DEPRECATION")
object FingerprintUtils {
    @JvmStatic
    fun getFingerprintManager(context: Context): FingerprintManager? {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) return null
        return context.getSystemService(FingerprintManager::class.java)
    }

    @JvmStatic
    fun isHardwareDetected(manager: FingerprintManager): Boolean = manager.isHardwareDetected

    @JvmStatic
    fun hasEnrolledFingerprints(manager: FingerprintManager): Boolean = manager.hasEnrolledFingerprints()

    /** A sensor is present and at least one fingerprint is enrolled. */
    @JvmStatic
    fun isFingerprintReady(manager: FingerprintManager): Boolean =
        isHardwareDetected(manager) && hasEnrolledFingerprints(manager)

    @JvmStatic
    fun toCryptoObject(crypto: FingerprintManager.CryptoObject?): FingerprintManager.CryptoObject? = crypto

    @JvmStatic
    fun authenticate(
        manager: FingerprintManager,
        crypto: FingerprintManager.CryptoObject?,
        cancel: CancellationSignal?,
        flags: Int,
        callback: FingerprintManager.AuthenticationCallback,
        handler: Handler?
    ) {
        manager.authenticate(crypto, cancel, flags, callback, handler)
    }
}
