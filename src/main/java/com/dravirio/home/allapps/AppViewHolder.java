/*
 * Wraps one app view for the recycler view and keeps a direct reference to it.
 */
package com.dravirio.home.allapps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final View appView;

    public AppViewHolder(View appView) {
        super(appView);
        this.appView = appView;
    }
}
