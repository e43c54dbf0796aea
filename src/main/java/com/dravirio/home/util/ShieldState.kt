package com.dravirio.home.util

import app.search.MultiTypeHolder
import com.dravirio.home.Launcher
import java.lang.ref.WeakReference

/** The home widget's voice search: the launcher it runs in (held weakly) and its recognizer. */
class ShieldState {
    var activityRef: WeakReference<Launcher>? = null
    lateinit var controller: MultiTypeHolder

    companion object {
        /** Made on the first mic tap and reused. */
        var current: ShieldState? = null
    }
}
