/*
 * Checks for scheme gmsg and host mobileads.google.com, ignoring case; a null part yields false.
 */
package app.ads4

import android.net.Uri

fun Uri.isGmsgUrl(): Boolean =
    "gmsg".equals(scheme, ignoreCase = true) &&
            "mobileads.google.com".equals(host, ignoreCase = true)
