/*
 * Builds an AdpAdManager for the given placement at construction and keeps no reference.
 */
package com.veldaren.rocketl.ads

import android.content.Context

class BannerAdManager(private val context: Context, private var placement: Placement) {
     init {
         AdpAdManager(context, placement)
    }


}
