package shield

import android.view.DragEvent
import android.view.View

/**
 * Keeps drags off the Shield home-screen card: every drag event is consumed and nothing is dropped.
 */
class ShieldDragListener : View.OnDragListener {
    override fun onDrag(view: View, event: DragEvent): Boolean = true
}
