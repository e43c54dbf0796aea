/*
 * Sets the given card to GONE when its animation ends, including a cancelled one, so the card also
 * stops taking layout space.
 */
package com.dravirio.home.shield.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.card.MaterialCardView

class CardHideAnimatorListenerA(private val view: MaterialCardView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
