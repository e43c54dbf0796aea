/*
 * Animator listener that sets the given material card to GONE at the end of its animation. A
 * cancel also ends the animator, so a cancelled animation hides the card as well.
 */
package com.dravirio.home.shield.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.google.android.material.card.MaterialCardView

class PinCardHideListener(private val card: MaterialCardView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        card.visibility = View.GONE
    }
}
