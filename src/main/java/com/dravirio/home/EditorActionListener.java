package com.dravirio.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The search key of the home search bar opens the search screen with the typed text.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final QsbContainerView.QsbFragment fragment;

    public EditorActionListener(QsbContainerView.QsbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        fragment.launchSearchActivity(view.getText().toString());
        return true;
    }
}
