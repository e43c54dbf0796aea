package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dravirio.home.views.gallery.ImageFragment

/**
 * One full-screen gallery page per image URL.
 */
class ImagePagerAdapter(private val images: Array<String>, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = images.size

    override fun getItem(position: Int): Fragment = ImageFragment().apply {
        arguments = Bundle().apply { putString("extra_image_url", images[position]) }
    }
}
