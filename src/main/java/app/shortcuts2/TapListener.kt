/*
 * A gesture listener that handles a single tap in one of two ways, chosen by the public
 * constructor that built it. Kind 0 toggles a QuickShortcutOverlayView with the given context and
 * consumes the tap. Kind 1 logs an analytics event and broadcasts ACTION_CLOSE_SYSTEM_DIALOGS from
 * the WindowAlertService.
 */
package app.shortcuts2

import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.QuickShortcutOverlayView
import com.dravirio.home.windowalert.AlertItem
import com.dravirio.home.windowalert.WindowAlertService

class TapListener private constructor(
    val    kind   : Int,
    val    target : Any,
    val    context: Context?
)   :   GestureDetector.SimpleOnGestureListener()
    {
        constructor(
            view: QuickShortcutOverlayView,
            context: Context
        )   :   this  (kind = 0, target = view, context = context)

        constructor(
            service: WindowAlertService,
            alertItem: AlertItem
        )   :   this  (kind = 1, target = alertItem, context = service)

        override fun onSingleTapUp(e: MotionEvent)
        :   Boolean
        {
            // Only the two constructors set kind, so the else branch always runs with the service
            // as context.
            return when (kind)
            {
                0    ->  {
                    (target as QuickShortcutOverlayView).toggle(context!!)
                    true
                }
                else ->  {
                    AnalyticsUtils.logEvent("window_overlay_clicked")
                    val intent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    (context as WindowAlertService).sendBroadcast(intent)
                    // SimpleOnGestureListener returns false by default, so this tap is not
                    // reported as consumed.
                    super .onSingleTapUp(e)
                }
            }
        }
    }
