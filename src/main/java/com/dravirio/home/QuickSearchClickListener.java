/*
 * Opens the search activity when the search bar is tapped and tags the intent with
 * "home_quick_search_bar" under a key from the string resources. It then swaps the default
 * transition for a fade-in unless the device is a Motorola.
 */
package com.dravirio.home;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dravirio.home.search.SearchActivity;

import java.util.Locale;

public final class QuickSearchClickListener implements View.OnClickListener {
    public final QsbContainerView.QsbFragment fragment;

    public QuickSearchClickListener(QsbContainerView.QsbFragment qsbFragment) {
        this.fragment = qsbFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QsbContainerView.QsbFragment qsbFragment = this.fragment;
        Intent intent = new Intent(qsbFragment.requireActivity(), SearchActivity.class);
        intent.putExtra(qsbFragment.getString(StringResourceIds.search_activity_open_source_extra_key), "home_quick_search_bar");
        qsbFragment.startActivity(intent);
        qsbFragment.getClass();
        // Brand and manufacturer are both lowercased with Locale.ROOT, so a match on either one,
        // in any letter case, skips the fade.
        String lowerCase = Build.BRAND.toLowerCase(Locale.ROOT);
        String lowerCase2 = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        // Motorola devices skip the custom transition
        if (lowerCase.contains("motorola") || lowerCase2.contains("motorola")) {
            return;
        }
        // overridePendingTransition has to come right after startActivity to affect this launch.
        qsbFragment.requireActivity().overridePendingTransition(AnimationIds.fadein, AnimationIds.no_anim);
    }
}
