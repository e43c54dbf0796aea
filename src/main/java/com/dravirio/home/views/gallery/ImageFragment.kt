/*
 * Shows one image in a photo view, loading the URL from the "extra_image_url" argument with Glide.
 * The binding is set in onCreateView, read in onViewCreated and cleared in onDestroyView, so it is
 * non-null only while this fragment has a view.
 */
package com.dravirio.home.views.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.PhotoViewBinding
import com.dravirio.home.LayoutIds
import com.bumptech.glide.Glide

/**
 * Image view fragment that displays image and image loading for [FullScreenGalleryActivity].
 */
class ImageFragment : Fragment() {

    var binding: PhotoViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_image_gallery, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view is already gone, nothing is loaded.
        val binding = binding ?: return

        val imageUrl = arguments?.getString("extra_image_url")

        with(binding) {
            // With no URL argument no load starts, but the photo view is still enabled below.
            imageUrl?.let {
                Glide.with(this@ImageFragment).load(it).into(photoView)
            }

            photoView.isEnabled = true
        }
    }
}
