/*
 * Records an impression for a native ad unit when invoked from a coroutine. A null unit is
 * skipped.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.rm.adsconfig.adp.nativead.AdpNativeUnit

class AdsLoadedRecordImpressionCoroutine(
    private val adUnit: AdpNativeUnit?
) {
    suspend operator fun invoke() {
        adUnit?.recordImpression()
    }
}
