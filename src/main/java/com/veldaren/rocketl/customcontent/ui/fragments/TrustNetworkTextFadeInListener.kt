/*
 * Shows the trust-network text view when its animation ends. This also happens after a cancel,
 * since onAnimationEnd runs then too.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

class TrustNetworkTextFadeInListener(val view: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.VISIBLE
    }
}
