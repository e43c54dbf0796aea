package app.newsfeed.search

import android.view.View
import com.dravirio.home.ColorResIds
import com.dravirio.home.views.newsfeed.SearchFragment
import androidx.core.content.ContextCompat

class SearchFragmentClickListener(fragment: SearchFragment, i: Int) : View.OnClickListener {

    val fragment: SearchFragment = fragment // The fragment to handle clicks for

    val mode: Int = i // Mode selector (0=submit search, 1=activate voice, otherwise deactivate voice)

    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                // Submit search with typed query
                fragment.submitSearch("quick_search_bar", "Typed")
            }
            1 -> {
                // Activate voice recognition
                fragment.adManager?.startRecognition()
                // The next tap on the mic goes to secondaryClickListener until the else branch
                // puts voiceClickListener back.
                fragment.binding!!.micButton.setOnClickListener(fragment.secondaryClickListener)
                // Set mic button color to active (red)
                val drawable = fragment.binding!!.micButton.getDrawable()
                // -65536 is 0xFFFF0000 as an ARGB int: full alpha, full red, no green or blue.
                drawable?.setTint(-65536)
            }
            else -> {
                // Deactivate voice recognition
                fragment.adManager?.cancelRecognition()
                fragment.binding!!.micButton.setOnClickListener(fragment.voiceClickListener)
                // Restores full opacity along with the primary tint.
                fragment.binding!!.micButton.setAlpha(1.0f)
                // Set mic button color back to primary color
                val drawable = fragment.binding!!.micButton.getDrawable()
                drawable?.setTint(ContextCompat.getColor(fragment.requireActivity().applicationContext, ColorResIds.shield_primary))
            }
        }
    }

}
