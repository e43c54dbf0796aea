/*
 * Click handler for the quick-search mic button, with its behaviour fixed by eventType at
 * construction. Type 0 starts speech recognition, hands the button to the fragment's
 * micClickListener and tints it red. Any other value cancels recognition, hands the button to
 * clearClickListener, and restores full opacity and the primary colour. Each branch replaces the
 * button's listener, so the next tap goes to the fragment's handler.
 */
package app.home.adfeed

import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import app.databinding.QuickSearchBaseBinding
import com.dravirio.home.ColorResIds
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import androidx.core.content.ContextCompat

class AdFeedClickListener(
    private val fragment: AdFeedFragment,
    private val binding: QuickSearchBaseBinding,
    private val eventType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (eventType) {
            0 -> {
                val imageView: ImageButton = binding.micButton
                val listener = fragment.micClickListener
                // With no micClickListener, a type-0 click does nothing: recognition is not
                // started and the button keeps this listener.
                if (listener != null) {
                    fragment.searchSTT.startRecognition()
                    imageView.setOnClickListener(listener)
                    imageView.drawable.setTint(Color.RED)
                }
            }
            else -> {
                fragment.searchSTT.cancelRecognition()
                binding.micButton.setOnClickListener(
                    fragment.clearClickListener
                )
                binding.micButton.alpha = 1.0f
                binding.micButton.drawable.setTint(
                    ContextCompat.getColor(
                        fragment.requireActivity().applicationContext,
                        ColorResIds.primary
                    )
                )
            }
        }
    }

}
