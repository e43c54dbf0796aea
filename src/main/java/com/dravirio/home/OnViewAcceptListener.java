/*
 * Decides, for a view and its item, whether to accept them.
 */
package com.dravirio.home;

import android.view.View;

public interface OnViewAcceptListener {
    boolean accept(View view, ItemInfo itemInfo);
}
