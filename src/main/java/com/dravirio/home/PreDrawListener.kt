/*
 * Registers as a view-tree pre-draw hook with two modes. In kind 0 it holds back drawing of a
 * launcher until its items are bound or its deadline passes. It then unregisters and lets the
 * frame through. In the other mode it waits until the view has a non-zero size, reports a window
 * size change to a WindowRecorder and removes itself. In that mode it drops out at once if the
 * view is not the recorder's latest root view.
 */
package com.dravirio.home

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import io.sentry.android.replay.WindowRecorder
import app.util.AppUtils
import java.lang.ref.WeakReference

/**
 * kind 0 expects a Launcher as target; any other kind expects a WindowRecorder.
 */
class PreDrawListener(val target: Any, val view: View, val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        when (kind) {
            0 -> {
                val c = target as com.dravirio.home.Launcher
                // Drawing is held back until the launcher is ready or its deadline has passed
                val atRealPauseTime: Boolean = (SystemClock.uptimeMillis() >= c.drawDeadline)
                if (c.hasBoundItems || atRealPauseTime) {
                    if (atRealPauseTime) {
                        c.drawTimedOut = true
                    }
                    val observer = view.getViewTreeObserver()
                    // Removing the listener from an observer that is no longer alive would throw,
                    // so the removal is skipped in that case.
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(this)
                    }
                    c.preDrawListener = null
                    return true
                }
                // Returning false cancels this frame, and the check runs again before the next
                // draw.
                return false
            }
            else -> {
                val c = target as WindowRecorder
                // If rootViews is empty or the reference has been cleared, weakRefView is null and
                // the listener removes itself.
                val weakRef = c.rootViews.lastOrNull() as WeakReference<View?>?
                val weakRefView = weakRef?.get()
                if (view != weakRefView) {
                    AppUtils.removePreDrawListenerSafely(view, this)
                } else if (view.width > 0 && view.height > 0) {
                    AppUtils.removePreDrawListenerSafely(view, this)
                    // Both dimensions must differ from the last known size. For example, going
                    // from 1080x2400 to 1080x1200 leaves lastKnownWindowSize unchanged and sends
                    // no callback.
                    if ((view.width != c.lastKnownWindowSize.x && view.height != c.lastKnownWindowSize.y)) {
                        c.lastKnownWindowSize.set(view.width, view.height)
                        c.windowCallback.onWindowSizeChanged(
                            view.width,
                            view.height
                        )
                    }
                }
                return true
            }
        }
    }
}
