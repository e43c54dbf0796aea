/*
 * A view filter that ignores the view itself and accepts it only when its ItemInfo is non-null and
 * carries the stored id.
 */
package com.dravirio.home;

import android.view.View;

public final class ItemIdMatcher implements OnViewAcceptListener {
    public final long itemId;

    public ItemIdMatcher(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean accept(View v, ItemInfo info) {
        return info != null && info.id == itemId;
    }
}
