/*
 * Records an impression on a nullable native ad, doing nothing for null.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.rm.adsconfig.adp.nativead.AdpNativeUnit

suspend fun AdpNativeUnit?.recordResultImpression() {
    this?.recordImpression()
}
