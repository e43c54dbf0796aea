package com.dravirio.home.views.gallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarPagerBinding
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.DispatchingClickListener
import pager.ImagePagerAdapter

/**
 * Displays images in full screen gallery mode.
 *
 * The "extra_images" extra is required; without it the activity finishes. The "extra_position"
 * extra is optional and selects the page to show first, otherwise the image at index 0 is shown.
 */
class FullScreenGalleryActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    lateinit var imageAdapter: ImagePagerAdapter
    lateinit var binding: ToolbarPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.activity_full_screen_gallery,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 10))

        // Finishing here leaves imageAdapter uninitialised, so nothing after this point may run
        // without the images extra.
        if (!intent.hasExtra("extra_images")) {
            finish()
            return
        }

        // hasExtra only checks the key, so this throws if the extra holds null or a value that is
        // not a String array.
        val images = intent.getStringArrayExtra("extra_images")!!

        imageAdapter = ImagePagerAdapter(images, supportFragmentManager)

        with(binding) {
            viewPager.adapter = imageAdapter

            // The position is applied after the adapter is attached so it refers to one of its
            // pages; without the extra the pager stays on its first page.
            if (intent.hasExtra("extra_position")) {
                viewPager.currentItem = intent.getIntExtra(
                    "extra_position",
                    DEFAULT_INDEX
                )
            }
        }

        imageAdapter.notifyDataSetChanged()
    }
}
