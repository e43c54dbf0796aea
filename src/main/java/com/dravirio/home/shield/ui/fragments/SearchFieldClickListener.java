package com.dravirio.home.shield.ui.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;

// Mode 0 clears the field; any other mode posts an action on the field.
public final class SearchFieldClickListener implements View.OnClickListener {
    public final int mode;

    public final AutoCompleteTextView view;

    public SearchFieldClickListener(AutoCompleteTextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if(mode == 0) {
            view.setText("");
        } else {
            // view.post queues the action to run after this click returns, not inside it.
            view.post(new com.applovin.impl.mediation.ads.ShieldFragmentTask(view, 10));
        }
    }
}
