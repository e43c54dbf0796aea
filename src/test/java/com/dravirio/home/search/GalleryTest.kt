package com.dravirio.home.search

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.dravirio.home.views.gallery.FullScreenGalleryActivity
import com.dravirio.home.views.gallery.ImageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 5: the full-screen gallery opens at the given image and pages on to the next one. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @Test
    fun pagesThroughImages() {
        SearchTestSupport.initWork()
        val images = arrayOf("file:///gallery/1.png", "file:///gallery/2.png", "file:///gallery/3.png")
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenGalleryActivity::class.java)
            .putExtra("extra_images", images).putExtra("extra_position", 1)
        val activity = Robolectric.buildActivity(FullScreenGalleryActivity::class.java, intent).setup().get()
        fun shownImage() = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>()
            .single { it.lifecycle.currentState == Lifecycle.State.RESUMED }.requireArguments().getString("extra_image_url")

        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals(images[1], shownImage())
        activity.binding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(images[2], shownImage())
    }
}
