package com.dravirio.home.shield.ui.fragments

/** Told by [DataSafetyConsentDialog] when the user accepts, and when the dialog goes away. */
interface ConsentCallback {
    fun onConsentAccepted()

    fun hide()
}
