/*
 * Supplies AdMob native ad images built from an image URL string, and each image returns the
 * drawable, URI and scale given to it.
 */
package com.quarevel.admob.nativead.customevent

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.res.ResourcesCompat
import com.quarevel.R
import com.google.android.gms.ads.formats.NativeAd
import java.util.ArrayList

internal class AdmobNativeImage(
    private val drawable: Drawable,
    private val imageUri: Uri,
    private val scale: Double
) : NativeAd.Image() {

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getUri(): Uri {
        return imageUri
    }

    override fun getScale(): Double {
        return scale
    }

    companion object {

        private const val IMAGE_SCALE = 1.0

        /**
         * Returns an empty list for a null URL or when the placeholder drawable can't be loaded;
         * otherwise it returns one image that pairs empty_drawable with the parsed URL at scale
         * 1.0.
         */
        fun makeImagesList(context: Context, urlString: String?): ArrayList<NativeAd.Image> {
            val images = ArrayList<NativeAd.Image>()
            if (urlString != null) {
                val myBitmap = ResourcesCompat.getDrawable(context.resources, R.drawable.empty_drawable, null)
                myBitmap?.apply {
                    // The labelled this is the Drawable receiver of apply.
                    val image = AdmobNativeImage(my@ this, Uri.parse(urlString), IMAGE_SCALE)
                    images.add(image)
                }
            }

            return images
        }
    }
}
