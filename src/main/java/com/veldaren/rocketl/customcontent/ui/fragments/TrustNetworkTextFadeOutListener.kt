/*
 * Sets the trust-network text to GONE when its animation ends. Unlike INVISIBLE, this frees its
 * layout space, so views below it move up.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

class TrustNetworkTextFadeOutListener(val view: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
