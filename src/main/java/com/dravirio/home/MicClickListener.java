package com.dravirio.home;

import android.graphics.Color;
import android.view.View;

/**
 * The home search bar's mic starts voice search; the mic turns red until the result comes back
 * (QsbFragment.onActivityResult restores it).
 */
public final class MicClickListener implements View.OnClickListener {
    public final QsbContainerView.QsbFragment fragment;

    public MicClickListener(QsbContainerView.QsbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.suggestionsController.startRecognition();
        fragment.micButton.getDrawable().setTint(Color.RED);
    }
}
