/*
 * A linear layout manager that catches exceptions thrown during layout and scrolling, reports them
 * through logSwallowed, and carries on instead of crashing. On an index error, layout clears the
 * recycler and retries once. A failed scroll reports 0 pixels moved. Predictive item animations
 * are turned off.
 */
package com.dravirio.home.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class SlowerRecyclerLayoutManager : LinearLayoutManager {
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The empty body skips the base class's detach handling.
     */
    override fun onDetachedFromWindow(view: RecyclerView?) {}

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (t: IndexOutOfBoundsException) {
            logSwallowed("onLayoutChildren#IOOBE", t)
            // Clear the recycler's scrap and retry once; if that also
            // throws, swallow it.
            try {
                // Clearing scrap views lets the retry start without stale views.
                if (recycler != null) {
                    recycler.clear()
                }
                // The retry runs only when a state is present; otherwise the layout pass ends with
                // nothing laid out.
                if (state != null) {
                    super.onLayoutChildren(recycler, state)
                }
            } catch (t2: Exception) {
                logSwallowed("onLayoutChildren#recovery", t2)
            }
        } catch (t: Exception) {
            logSwallowed("onLayoutChildren", t)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollHorizontallyBy(dx, recycler, state)
        } catch (t: IndexOutOfBoundsException) {
            logSwallowed("scrollHorizontallyBy#IOOBE", t)
            // Returning 0 tells RecyclerView that no distance was scrolled.
            0
        } catch (t: Exception) {
            logSwallowed("scrollHorizontallyBy", t)
            0
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (t: IndexOutOfBoundsException) {
            logSwallowed("scrollVerticallyBy#IOOBE", t)
            0
        } catch (t: Exception) {
            logSwallowed("scrollVerticallyBy", t)
            0
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Creates the manager with the given orientation and reverseLayout false.
     */
    constructor(orientation: Int) : super(null, orientation, false)

    companion object {
        // Logs a swallowed layout exception to Timber and Crashlytics:
        // the call site goes to the Crashlytics log, then the exception
        // is recorded.
        private fun logSwallowed(site : String, t : Exception) {
            Timber.j(t, "SlowerRecyclerLayoutManager.%s swallowed", site)
            // Any Throwable from Crashlytics is caught here, so reporting cannot throw back into
            // layout or scrolling.
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                val message = "SlowerRecyclerLayoutManager.$site swallowed"
                crashlytics.log(message)
                crashlytics.recordException(t)
            } catch (ignored : Throwable) {
                Timber.h(ignored, "SlowerRecyclerLayoutManager: Crashlytics reporting failed")
            }
        }
    }
}
