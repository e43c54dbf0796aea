package app.voice

import com.dravirio.home.util.ShieldState
import com.dravirio.home.util.SpeechCallback
import timber.log.Timber

/** Told by the home widget's voice search (kind 16) that speech recognition cannot be used. */
class VoiceResultCallback(
    private val state: ShieldState,
    private val kind: Int,
) : SpeechCallback {

    override fun onUnavailable() {
        Timber.a("Voice search unavailable in %s", state.activityRef?.get())
    }
}
