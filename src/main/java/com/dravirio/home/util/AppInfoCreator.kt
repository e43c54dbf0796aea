package com.dravirio.home.util

import android.util.TypedValue
import android.widget.TextView

object AppInfoCreator {
    /** Sets the text size in dp, so it follows the screen density but not the user's font scale. */
    @JvmStatic
    fun applyTextSize(view: TextView, size: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }
}
