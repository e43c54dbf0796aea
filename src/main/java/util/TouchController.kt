package util

import android.view.MotionEvent

/** Takes over the touches of the launcher's root view for a gesture, such as the drawer's pull-up. */
interface TouchController {
    fun onInterceptTouchEvent(event: MotionEvent): Boolean

    fun onTouchEvent(event: MotionEvent): Boolean
}
