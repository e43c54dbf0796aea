package com.dravirio.home.util

import android.os.Bundle
import android.speech.RecognitionListener
import app.search.MultiTypeHolder

/**
 * Listener of the voice search holder's SpeechRecognizer. The recognized text reaches the screen
 * through its speech activity result; a recognizer error tells the holder's callback that speech
 * input is unavailable.
 */
class SpeechListener(private val holder: MultiTypeHolder) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onResults(results: Bundle?) {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}

    override fun onError(error: Int) {
        // The search screens' voice listeners get it as a recognition error, the home bar's
        // callback as unavailable.
        (holder.fifth as? VoiceSearchListener)?.onRecognitionError() ?: (holder.fifth as SpeechCallback?)?.onUnavailable()
    }
}
