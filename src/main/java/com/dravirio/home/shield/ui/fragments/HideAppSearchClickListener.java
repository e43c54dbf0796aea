/*
 * Click listener whose only effect is to record the "hide_app_search_clicked" analytics event; the
 * clicked view is not used.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;

import com.dravirio.home.util.AnalyticsUtils;

public final class HideAppSearchClickListener implements View.OnClickListener {
    @Override
    // android.view.View.OnClickListener
    public final void onClick( View view ) {
        AnalyticsUtils.trackEventWithOptions( "hide_app_search_clicked", null, 14, null );
    }
}
