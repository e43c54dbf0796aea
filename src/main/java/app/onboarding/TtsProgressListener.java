/*
 * Shuts down the given text-to-speech engine as soon as an utterance finishes or fails, so the
 * engine is released after its first finished or failed utterance. Both kinds behave the same.
 */
package app.onboarding;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final int kind;
    public final TextToSpeech speech;

    public TtsProgressListener(TextToSpeech speech, int kind) {
        this.kind = kind;
        this.speech = speech;
    }

    @Override
    public final void onDone(String utteranceId) {
        switch (kind) {
            case 0:
                // After shutdown the engine cannot speak again, so a new TextToSpeech is needed.
                speech.shutdown();
                break;
            default:
                speech.shutdown();
        }
    }

    @Override
    public final void onError(String utteranceId) {
        switch (kind) {
            case 0:
                speech.shutdown();
                break;
            default:
                speech.shutdown();
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        // Start events need no action for either kind.
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    private void skipUtterance(String s) {
    }

    private void skipUtteranceError(String s) {
    }
}
