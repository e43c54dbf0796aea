package com.dravirio.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * A suggestion chosen under the home search bar opens the search screen with its text, which the
 * field already holds.
 */
public final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    public final QsbContainerView.QsbFragment fragment;
    public final AutoCompleteTextView searchView;

    public DropDownItemClickListener(QsbContainerView.QsbFragment fragment, AutoCompleteTextView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.launchSearchActivity(searchView.getText().toString());
    }
}
