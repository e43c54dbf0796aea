package com.dravirio.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The home search bar shows the mic while it is empty and the search button once text is in it.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final QsbContainerView.QsbFragment fragment;

    public SearchTextWatcher(QsbContainerView.QsbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The view may already be gone when a late change arrives.
        if (fragment.searchButton == null || fragment.micButton == null) return;
        boolean empty = s.length() == 0;
        fragment.searchButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.micButton.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
