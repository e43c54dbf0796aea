/*
 * A pager that ignores user touch unless pagingEnabled is set, so by default pages change only
 * from code.
 */
package com.dravirio.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    //  true if we can scroll (false if we cannot scroll)
    var pagingEnabled = false
    /**
     * Returning false without calling super leaves the gesture unconsumed, so the pager cannot be
     * dragged.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    /**
     * Never intercepting while disabled keeps touches with child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

}
