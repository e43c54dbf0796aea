package com.dravirio.home

import android.view.View
import animation.AnimationSettings

/**
 * The home screen's animation: the style and duration picked in the animation settings, and the
 * steps of its state transitions.
 */
class AnimationController {
    var animation: AnimationSettings = AnimationSettings.NONE
    var duration: Long = 250L

    /** Each step of a transition redraws the view at its new progress. */
    fun dispatchTransitionStep(view: View, progress: Float) {
        view.invalidate()
    }
}
