/*
 * Handles taps on keyword tags in the all apps search area. A tag whose position matches an ad
 * impression with a click URL opens that URL in the browser activity, with extras for location,
 * placement, ad type and revenue source, and logs a click event for the drawer placement. Any
 * other tag, including one whose position lies outside the impression list, is submitted through
 * the search controller as a typed query.
 */
package com.dravirio.home.allapps;

import android.content.Intent;
import android.net.Uri;

import app.ads.AdImpression;
import app.ads.AdPlacement2;
import app.shortcuts2.OnTagClickListener;
import app.shortcuts2.OnTagDrawnListener;
import app.shortcuts2.RMTag;

import com.dravirio.home.browser.BrowserActivity;
import com.dravirio.home.util.AnalyticsUtils;

public final class ContainerViewBinder implements OnTagDrawnListener, OnTagClickListener {
    public final AllAppsContainerView containerView;

    public ContainerViewBinder(AllAppsContainerView containerView) {
        this.containerView = containerView;
    }

    /**
     * A tapped keyword tag opens its search: the keyword ad's click URL in the browser, or, for a
     * tag without one, the keyword as a typed search.
     */
    @Override
    public void onTagClick(RMTag tag, int position) {
        // The tag position indexes the impression list directly, so impressions have to be kept in
        // the same order as the tags; an index outside the list falls back to a plain search.
        AdImpression ad = position >= 0 && position < containerView.adImpressions.size()
                ? containerView.adImpressions.get(position) : null;
        if (ad == null || ad.clickUrl == null) {
            containerView.searchController.submitQuery(tag.tag.text, containerView.searchInput, null);
            return;
        }
        Intent intent = new Intent(containerView.getContext(), BrowserActivity.class);
        intent.setAction("com.applock.launcher.action.BROWSER");
        intent.setData(Uri.parse(ad.clickUrl));
        intent.putExtra("location", "all_apps_search_bar_location");
        intent.putExtra("source", AdPlacement2.ALL_APPS_DRAWER_KWB.getLocation());
        intent.putExtra("adType", "BraroNo");
        intent.putExtra("revenueSource", "TwoClick");
        AnalyticsUtils.trackEventWithOptions("buzz_word_click", AdPlacement2.ALL_APPS_DRAWER_KWB.getLocation(), 12, null);
        containerView.launcher.startActivitySafely(containerView, intent, ad);
    }
}
