/*
 * Sets the settings button to INVISIBLE when its animation ends, cancelled or not. INVISIBLE keeps
 * the button's layout space, so surrounding views do not shift.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.google.android.material.button.MaterialButton

class SettingsButtonFadeOutListener(val button: MaterialButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        button.visibility = View.INVISIBLE
    }
}
