package com.dravirio.home;

import android.view.View;

import com.dravirio.home.util.SpeechCallback;

/**
 * Hides the home search bar's mic when speech recognition is unavailable.
 */
public final class SuggestionsListener implements SpeechCallback {
    public final QsbContainerView.QsbFragment fragment;

    public SuggestionsListener(QsbContainerView.QsbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnavailable() {
        if (fragment.micButton != null) {
            fragment.micButton.setVisibility(View.GONE);
        }
    }
}
