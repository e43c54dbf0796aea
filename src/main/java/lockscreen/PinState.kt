package lockscreen

import android.graphics.Bitmap
import java.io.Serializable

/**
 * How ShieldLockscreenFragment shows its keypad. mode 0 creates a PIN, mode 1 asks for the stored
 * one; pinLength is the number of digits.
 */
class PinState : Serializable {
    var visible = false
    var showHeader = false
    var title: String? = ""
    var mode = 0
    var pinLength = 4
    var fingerprint = false
    var message: String? = ""
    var requireConfirmation = false
    var confirmMessage: String? = ""
    var cancelable = false
    var hint: String? = null
    var footer: String? = ""
    var showAppInfo = false
    var appName: String? = ""
    var adsEnabled = false

    // A Bitmap cannot be serialized; a restored configuration has no icon.
    @Transient
    var appIcon: Bitmap? = null
}
