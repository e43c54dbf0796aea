package com.dravirio.home;

import android.view.View;

/**
 * The home search bar's search button opens the search screen with the text of the bar.
 */
public final class SearchButtonClickListener implements View.OnClickListener {
    public final QsbContainerView.QsbFragment fragment;

    public SearchButtonClickListener(QsbContainerView.QsbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.launchSearchActivity(fragment.searchField.getText().toString());
    }
}
