package com.dravirio.home.util

/**
 * Told by the voice search holder (app.search.MultiTypeHolder, kind 12) when speech recognition
 * cannot be used on this device.
 */
interface SpeechCallback {
    fun onUnavailable()
}
