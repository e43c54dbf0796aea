/*
 * A ScrollView that catches IllegalArgumentException thrown during size changes, child focus
 * requests and scrolling a rectangle into view, and passes each one to Timber.h instead of letting
 * it escape. requestChildFocus also skips the superclass outright when the focused view has no
 * parent or is not attached to a window.
 */
package com.dravirio.home.shield.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import timber.log.Timber

class SafeScrollView(ctx: Context, set: AttributeSet?) : ScrollView(ctx, set) {

    override fun onDetachedFromWindow() {
        // Focus is cleared before the superclass detaches, and any throwable from that is
        // swallowed, so detaching always reaches super.
        try { findFocus()?.clearFocus() } catch (t: Throwable) { Timber.h(t, "SafeScrollView: clearFocus on detach failed") }
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        try {
            super.onSizeChanged(w, h, ow, oh)
        } catch (e: IllegalArgumentException) {
            Timber.h(e, "SafeScrollView: onSizeChanged swallowed (focused view not descendant)")
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        // If the focused view is detached/not under this tree, skip to avoid IAE
        if (focused != null && (focused.parent == null || !focused.isAttachedToWindow)) return
        try {
            super.requestChildFocus(child, focused)
        } catch (e: IllegalArgumentException) {
            Timber.h(e, "SafeScrollView: requestChildFocus swallowed")
        }
    }

    override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean {
        return try {
            super.requestChildRectangleOnScreen(child, rectangle, immediate)
        } catch (e: IllegalArgumentException) {
            Timber.h(e, "SafeScrollView: requestChildRectangleOnScreen swallowed")
            // False tells the caller that no scroll took place.
            false
        }
    }
}
