package com.dravirio.home.shield.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends the antivirus screen's IAP offer card fade-out: the faded card leaves the layout. */
class CardFadeOutListener(private val card: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        card.visibility = View.GONE
    }
}
