/*
 * Reports Android version facts from Build.VERSION, including a check for the S release that also
 * accepts API 30 preview builds by codename.
 */
package sdk

import android.os.Build
import java.util.Locale

object SdkVersion {
    @JvmField
    val NONE: Int = 0

    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            Api30Impl.extensionVersion(30)
        }
        if (sdkInt >= 30) {
            Api30Impl.extensionVersion(31)
        }
        if (sdkInt >= 30) {
            Api30Impl.extensionVersion(33)
        }
        if (sdkInt >= 30) {
            Api30Impl.extensionVersion(1000000)
        }
    }

    /**
     * Release builds report the codename REL and always fail. Otherwise the check is a
     * case-insensitive string comparison: build TIRAMISU against minimum S gives true, and build R
     * gives false.
     */
    fun isCodenameAtLeast(minCodeName: String, buildCodeName: String): Boolean {
        if ("REL" == buildCodeName) {
            return false
        } else {
            val targetCodeUpper = minCodeName.uppercase(Locale.ROOT)
            val buildCodeUpper = buildCodeName.uppercase(Locale.ROOT)
            return buildCodeUpper.compareTo(targetCodeUpper) >= 0
        }
    }

    fun isAndroidSOrLater(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            return true
        }
        return sdkInt >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME)
    }
}
