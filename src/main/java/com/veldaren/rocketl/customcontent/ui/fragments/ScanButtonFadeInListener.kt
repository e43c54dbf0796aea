/*
 * Sets the scan button to VISIBLE when an animation it listens to ends. onAnimationEnd also runs
 * after a cancel, so the button ends up visible either way.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.google.android.material.button.MaterialButton

class ScanButtonFadeInListener(val button: MaterialButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        button.visibility = View.VISIBLE
    }
}
