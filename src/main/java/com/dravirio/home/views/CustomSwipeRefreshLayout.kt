/*
 * A swipe-to-refresh layout whose spinner is never shown, because every refresh request is forced
 * to false.
 */
package com.dravirio.home.views

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(false)
    }
}
