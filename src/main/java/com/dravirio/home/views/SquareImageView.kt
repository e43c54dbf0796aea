/*
 * An image view that forces its height to equal its measured width, so it always lays out square.
 */
package com.dravirio.home.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class SquareImageView(
    context : Context, attrs : AttributeSet?, defStyleAttr : Int
) : AppCompatImageView(context,attrs,defStyleAttr) {
    override fun onMeasure(widthMeasureSpec : Int,heightMeasureSpec : Int) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec)

        // The width comes from super's measurement, and the height spec is ignored.
        setMeasuredDimension(measuredWidth,measuredWidth)
    }
}
