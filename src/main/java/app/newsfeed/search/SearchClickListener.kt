/*
 * Toggles the search button between listening and idle. Kind 0 starts recognition when a helper
 * exists, tints the icon red and moves the button to secondaryClickListener. Any other kind
 * cancels recognition and hands the button back to voiceClickListener, so each tap sets which
 * handler the next tap reaches.
 */
package app.newsfeed.search

import android.graphics.Color
import android.view.View
import com.dravirio.home.ColorResIds
import com.dravirio.home.views.newsfeed.NewSearchFragment
import androidx.core.content.ContextCompat

class SearchClickListener(

    val fragment: NewSearchFragment,
    val kind: Int,

): View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {

            0 -> {
                val f = fragment
                if (f.suggestionHelper != null) {
                    f.suggestionHelper!!.startRecognition()
                }
                f.binding!!.searchButton.setOnClickListener(f.secondaryClickListener);
                f.binding!!.searchButton.drawable?.setTint(Color.RED)
            }

            else -> {

                val f = fragment

                if (f.suggestionHelper != null) {
                    f.suggestionHelper!!.cancelRecognition()
                }

                f.binding!!.searchButton.setOnClickListener(f.voiceClickListener)
                f.binding!!.searchButton.alpha = 1f
                // Restores full alpha and the themed tint, undoing the listening look; binding
                // must be non-null here.
                f.binding!!.searchButton.drawable?.setTint(ContextCompat.getColor(f.requireActivity().applicationContext, ColorResIds.shield_primary))
            }
        }

    }
}
