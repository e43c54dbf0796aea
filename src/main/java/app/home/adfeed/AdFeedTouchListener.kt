/*
 * Stops any running fling of the ad feed list as soon as a finger goes down, and never claims the
 * touch stream for itself.
 */
package app.home.adfeed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment

class AdFeedTouchListener(private val adFeedFragment: AdFeedFragment) :
    RecyclerView.OnItemTouchListener {

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        // Nothing to do
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val code = e.action
        // Action 0 is MotionEvent.ACTION_DOWN, so the list is halted at the start of each gesture.
        if (code == 0) {
            rv.stopScroll()
        }
        // Returning false leaves all events to normal RecyclerView handling, so onTouchEvent here
        // is not called.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
