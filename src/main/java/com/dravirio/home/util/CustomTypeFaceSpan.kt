/*
 * A typeface span that hands both the measuring paint and the drawing paint to SectionHandler, so
 * layout and painting use the same typeface.
 */
package com.dravirio.home.util

import android.text.TextPaint
import android.text.style.TypefaceSpan
import spans.SectionHandler

/**
 * The cast selects the String constructor overload for the null argument.
 */
class CustomTypeFaceSpan protected constructor() : TypefaceSpan(null as String?) {

    override fun updateMeasureState(paint: TextPaint) {
        SectionHandler.applyTypeface(paint)
    }

    override fun updateDrawState(ds: TextPaint) {
        SectionHandler.applyTypeface(ds)
    }

    companion object {
        const val DEFAULT = 0
    }
}
