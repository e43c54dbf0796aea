package fingerprint

import android.content.Context

/** The context the fingerprint prompt asks the platform fingerprint service through. */
class FingerprintHelper(val context: Context)
