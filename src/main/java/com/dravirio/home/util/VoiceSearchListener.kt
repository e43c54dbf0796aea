package com.dravirio.home.util

/**
 * Voice search events for the screen that started recognition (the search fragments' adapters).
 */
interface VoiceSearchListener {
    fun onReadyForSpeech() {}
    fun onBeginningOfSpeech() {}
    fun onEndOfSpeech() {}
    fun onVolumeChanged(level: Double) {}
    fun onSuccess(text: String)
    fun onRecognitionError() {}
    fun onRecognitionEnded() {}
}
