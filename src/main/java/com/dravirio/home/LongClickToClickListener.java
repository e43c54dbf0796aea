/*
 * Treats a long press as a click, and reports it as consumed whenever performClick does.
 */
package com.dravirio.home;

import android.view.View;

public final class LongClickToClickListener implements View.OnLongClickListener
{
    @Override
    public final boolean onLongClick(final View view) {
        return view.performClick();
    }
}
