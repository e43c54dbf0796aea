/*
 * Raises a header's elevation in proportion to how far a list has scrolled, reaching the maximum
 * at a threshold scroll distance; both dimensions are read from resources when the listener is
 * built, and the header gets a ClipOutlineProvider built from this listener.
 */
package com.dravirio.home.allapps;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.BaseRecyclerView;
import com.dravirio.home.DimenIds;

public final class AppsHeaderScrollListener extends RecyclerView.OnScrollListener {
    @NonNull
    public final View header;

    public final float scrollToElevation;
    public final float maxElevation;

    public AppsHeaderScrollListener(@NonNull View header) {
        this.header = header;

        Resources r = header.getContext().getResources();
        maxElevation = r.getDimension(DimenIds.all_apps_header_max_elevation);
        scrollToElevation = r.getDimension(DimenIds.all_apps_header_scroll_to_elevation);

        header.setOutlineProvider(new ClipOutlineProvider(this, 0));
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Example: max 8, threshold 32 and scroll 16 give 8 × 16/32 = 4, and any scroll at or past
        // 32 is clamped to 8; the list must be a BaseRecyclerView for the cast to work.
        float newElevation = maxElevation * (Math.min(((BaseRecyclerView) recyclerView).getCurrentScrollY(), scrollToElevation) / scrollToElevation);
        if (Float.compare(header.getElevation(), newElevation) == 0) return;
        header.setElevation(newElevation);
    }
}
