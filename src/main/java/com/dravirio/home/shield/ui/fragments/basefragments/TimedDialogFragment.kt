/*
 * Records when the dialog's view was created and an optional time set by the caller, and reports
 * the whole seconds elapsed since either one; each getter returns null until its timestamp has
 * been set.
 */
package com.dravirio.home.shield.ui.fragments.basefragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.util.concurrent.TimeUnit

open class TimedDialogFragment : DialogFragment() {

    @JvmField
    var shownAtMillis: Long? = null

    @JvmField
    var markedAtMillis: Long? = null

    fun setMarkedAt(markedAtMillis: Long) {
        this.markedAtMillis = markedAtMillis
    }

    fun getSecondsSinceMarked(): Long? {
        val mark = markedAtMillis ?: return null
        val elapsedMillis = System.currentTimeMillis() - mark
        // toSeconds truncates, so 1,999 ms elapsed gives 1.
        return TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
    }

    fun getSecondsSinceShown(): Long? {
        val mark = shownAtMillis ?: return null
        val elapsedMillis = System.currentTimeMillis() - mark
        return TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is reset on every view creation, so it measures time since the latest view, not
        // since the first one.
        shownAtMillis = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
    }
}
