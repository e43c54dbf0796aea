/*
 * Receives a bitmap loaded by Glide and wraps it in a rounded drawable whose corner radius is the
 * given scale. It then shows that drawable as the chip's icon.
 */
package app.brarono

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.dravirio.home.ads.brarono.RMChip
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ChipIconTarget(

    private val chip: RMChip,

    private val scale: Float

) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        val bitmapDrawable  = RoundedBitmapDrawableFactory.create(
            chip.resources,
            resource
        )

        // Update the corner radius only when it changed; the shader is only needed for a visible radius
        if (bitmapDrawable.cornerRadius != scale) {
            val shaderFactory = bitmapDrawable.paint.shader

            val radius = scale

            val paint = bitmapDrawable.paint

            when {

                // A radius at or below 0.05, including zero and negative values, clears the paint
                // shader. A larger radius puts back the shader that was read before the change.
                radius > 0.05f -> {

                    paint.shader = shaderFactory

                }

                else -> {

                    paint.shader = null

                }

            }

            bitmapDrawable.cornerRadius = radius

            bitmapDrawable.invalidateSelf()

        }

        // The icon is made visible once it is assigned, so a chip whose icon was hidden shows it
        // as soon as the bitmap arrives.
        chip.chipIcon = bitmapDrawable

        chip.isChipIconVisible = true

    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
