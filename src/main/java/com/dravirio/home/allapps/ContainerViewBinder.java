package com.dravirio.home.allapps;

import app.shortcuts2.OnTagClickListener;
import app.shortcuts2.OnTagDrawnListener;
import app.shortcuts2.RMTag;

/**
 * Holds the container view that these tag listeners act on.
 */
public final class ContainerViewBinder implements OnTagDrawnListener, OnTagClickListener {
    public final AllAppsContainerView containerView;

    public ContainerViewBinder(AllAppsContainerView containerView) {
        this.containerView = containerView;
    }

    /** A tapped keyword tag is searched as if typed into the drawer's search box. */
    @Override
    public void onTagClick(RMTag tag, int position) {
        SearchController search = containerView.searchController;
        if (search != null) {
            search.submitQuery(tag.tag.text, containerView.searchInput, null);
        }
    }

}
