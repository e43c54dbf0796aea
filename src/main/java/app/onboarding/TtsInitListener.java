/*
 * Sets the text-to-speech language to the device's default locale once the engine initialises, for
 * one of two walkthrough fragments. Kind 0 expects an IntroHomeWalkthroughDefaultFragment and
 * other kinds a ShieldIntroDefaultFragment. A mismatch throws ClassCastException when init
 * succeeds.
 */
package app.onboarding;

import android.speech.tts.TextToSpeech;

import com.dravirio.home.shield.ui.fragments.walkthrough.IntroHomeWalkthroughDefaultFragment;
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldIntroDefaultFragment;
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int kind;
    public final ShieldWalkthroughComponentDialogFragment fragment;

    public TtsInitListener(ShieldWalkthroughComponentDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onInit(int status) {
        switch (kind) {
            case 0:
                // Any status other than SUCCESS leaves the engine's language untouched.
                if (status == TextToSpeech.SUCCESS) {
                    IntroHomeWalkthroughDefaultFragment f = (IntroHomeWalkthroughDefaultFragment) fragment;
                    TextToSpeech textToSpeech = f.getTextToSpeech();
                    // A null engine from the fragment is skipped rather than dereferenced.
                    if (textToSpeech != null)
                        textToSpeech.setLanguage(Locale.getDefault());
                }
                break;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    ShieldIntroDefaultFragment f = (ShieldIntroDefaultFragment) fragment;
                    TextToSpeech textToSpeech = f.getTextToSpeech();
                    if (textToSpeech != null)
                        textToSpeech.setLanguage(Locale.getDefault());
                }
        }
    }
}
