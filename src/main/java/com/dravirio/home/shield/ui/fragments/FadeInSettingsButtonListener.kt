/*
 * Animator listener that makes the given material button VISIBLE when its animation ends. A
 * cancelled animator also ends, so the button is shown then too.
 */
package com.dravirio.home.shield.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.google.android.material.button.MaterialButton

class FadeInSettingsButtonListener(private val button: MaterialButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        button.visibility = View.VISIBLE
    }
}
