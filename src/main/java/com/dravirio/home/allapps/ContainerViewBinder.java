package com.dravirio.home.allapps;

import app.shortcuts2.OnTagClickListener;
import app.shortcuts2.OnTagDrawnListener;

/**
 * Holds the container view that these tag listeners act on.
 */
public final class ContainerViewBinder implements OnTagDrawnListener, OnTagClickListener {
    public final AllAppsContainerView containerView;

    public ContainerViewBinder(AllAppsContainerView containerView) {
        this.containerView = containerView;
    }

}
