package com.dravirio.home.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r0_2
import androidx.recyclerview.widget.y0_2

import f6.o_2
import f6.q_2

import b6.c_2

import timber.log.Timber

class SlowerRecyclerLayoutManager : LinearLayoutManager {
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun P(view: RecyclerView?) {}

    /**
     * The scrap-clear and retry happen only for IndexOutOfBoundsException. Any other exception is
     * only logged. With a null state, no retry is made.
     */
    override fun a0(recycler: r0_2?, state: y0_2?) {
        try {
            super.a0(recycler, state)
        } catch (t: IndexOutOfBoundsException) {
            logSwallowed("onLayoutChildren#IOOBE", t)
            // Clear the recycler's scrap and retry once; if that also
            // throws, swallow it.
            try {
                if (recycler != null) {
                    recycler.a.clear()
                    recycler.g()
                }
                if (state != null) {
                    super.a0(null, state)
                }
            } catch (t2: Exception) {
                logSwallowed("onLayoutChildren#recovery", t2)
            }
        } catch (t: Exception) {
            logSwallowed("onLayoutChildren", t)
        }
    }

    /**
     * Any failure reports 0, meaning no scroll distance was consumed. The
     * IndexOutOfBoundsException branch must stay before Exception, or its tag is never used.
     */
    override fun m0(dx: Int, recycler: r0_2?, state: y0_2?): Int {
        return try {
            super.m0(dx, recycler, state)
        } catch (t: IndexOutOfBoundsException) {
            logSwallowed("scrollHorizontallyBy#IOOBE", t)
            0
        } catch (t: Exception) {
            logSwallowed("scrollHorizontallyBy", t)
            0
        }
    }

    override fun o0(dy: Int, recycler: r0_2?, state: y0_2?): Int {
        return try {
            super.o0(dy, recycler, state)
        } catch (t: IndexOutOfBoundsException) {
            logSwallowed("scrollVerticallyBy#IOOBE", t)
            0
        } catch (t: Exception) {
            logSwallowed("scrollVerticallyBy", t)
            0
        }
    }

    override fun A0(): Boolean {
        return false
    }

    constructor(orientation: Int) : super(orientation)

    companion object {
        // Logs a swallowed layout exception to Timber and Crashlytics:
        // the call site goes to the Crashlytics log, then the exception
        // is recorded.
        private fun logSwallowed(site : String, t : Exception) {
            Timber.j(t, "SlowerRecyclerLayoutManager.%s swallowed", site)
            // Catching Throwable keeps a reporting failure from escaping into the layout or scroll
            // call that is already recovering.
            try {
                val crashlytics = c_2.a()
                // Example: "SlowerRecyclerLayoutManager.scrollVerticallyBy swallowed".
                val message = "SlowerRecyclerLayoutManager.$site swallowed"
                val core: q_2 = crashlytics.a
                val elapsed = System.currentTimeMillis() - core.d
                core.o.a.a(o_2(core, elapsed, message, 0))
                crashlytics.b(t)
            } catch (ignored : Throwable) {
                Timber.h(ignored, "SlowerRecyclerLayoutManager: Crashlytics reporting failed")
            }
        }
    }
}
