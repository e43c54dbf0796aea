/*
 * Predicate that casts its argument to WeakReference and tests whether the referent equals the
 * held view. A cleared reference gives false, and a non-WeakReference argument throws
 * ClassCastException.
 */
package io.sentry.android.replay

import android.view.View
import java.lang.ref.WeakReference

class z_2(private val view: View) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        val weakView = it as WeakReference<*>
        return weakView.get() == view
    }
}
