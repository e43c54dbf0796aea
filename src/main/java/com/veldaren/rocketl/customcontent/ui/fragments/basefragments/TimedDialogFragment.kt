/*
 * Records when the dialog's view was created and, when a caller reports it, when the last user
 * action happened, and turns either into whole elapsed seconds.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.basefragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.util.concurrent.TimeUnit

open class TimedDialogFragment : DialogFragment() {

    var viewCreatedTimeInMilliseconds: Long? = null
        private set

    private var lastActionTimeInMilliseconds: Long? = null

    /**
     * Null until onViewCreated runs; milliseconds are truncated, so 2999 ms elapsed gives 2.
     */
    fun getTimeSinceViewCreatedInSeconds(): Long? = viewCreatedTimeInMilliseconds?.let {
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - it)
    }

    fun getTimeSinceLastActionInSeconds(): Long? = lastActionTimeInMilliseconds?.let {
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreatedTimeInMilliseconds = System.currentTimeMillis()

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Expects a System.currentTimeMillis() value, since elapsed time is measured against that
     * clock.
     */
    fun setTimeOfLastAction(l: Long) {
        lastActionTimeInMilliseconds = l
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
