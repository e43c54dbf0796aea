/*
 * Reports when a media view is fully on screen. dispatch checks that the visible and full
 * rectangles are both present and that each matches the view bounds in width and height. Only then
 * does it launch one onMediaViewFullyVisible event per registered handler in the shared scope.
 */
package app.ads4

import ads_mobile_sdk.EventDispatchBlock
import ads_mobile_sdk.MediaViewEvent
import ads_mobile_sdk.NotifierBase
import ads_mobile_sdk.ViewGeometry
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaViewVisibilityNotifier(
    scope: CoroutineScope,
    handlers: Map<String, Any>,
) : NotifierBase(scope, handlers),
    ViewabilityListener {

    override suspend fun dispatch(geo: ViewGeometry) {
        val viewW = geo.bounds.width()
        val viewH = geo.bounds.height()

        // Only sizes are compared, not positions. A 300x250 view with a 300x250 visible rect
        // counts, while a 300x200 visible rect does not.
        val hasVisible = geo.hasVisibleRect &&
            geo.visibleRect.height() == viewH &&
            geo.visibleRect.width() == viewW

        val hasFull = geo.hasFullRect &&
            geo.fullRect.height() == viewH &&
            geo.fullRect.width() == viewW

        val fullyVisible = hasVisible && hasFull

        if (fullyVisible) {
            handlers.forEach { (id, view) ->
                scope.launch(
                    EmptyCoroutineContext,
                    block = EventDispatchBlock(MediaViewEvent("onMediaViewFullyVisible", id, view, null), null),
                )
            }
        }
    }
}
