package com.dravirio.home.shield.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends the antivirus screen's default-launcher card fade-out: the faded card leaves the layout. */
class DefaultCardFadeOutListener(private val card: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        card.visibility = View.GONE
    }
}
