/*
 * An image view that clips its drawing to a rectangle the size of the view, with rounded corners
 * of radius 50.
 */
package com.dravirio.home.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundCornersImageView(
    context : Context?, attrs : AttributeSet?, defStyleAttr : Int
)
    : AppCompatImageView(context!!,attrs,defStyleAttr) {
    private val cornerRadius = 50f

    private val clipPath : Path = Path()
    private val bounds = RectF()

    /**
     * The clip path is rebuilt on every size change, so it always matches the current bounds.
     */
    override fun onSizeChanged(w : Int, h : Int, oldw : Int, oldh : Int) {
        super.onSizeChanged(w,h,oldw,oldh)

        bounds.set(0f,0f,w.toFloat(),h.toFloat())

        clipPath.reset()
        clipPath.addRoundRect(bounds,cornerRadius,cornerRadius,Path.Direction.CW)
    }

    override fun onDraw(canvas : Canvas) {
        // Clipping must happen before super draws, so that the image is confined to the rounded
        // shape.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
