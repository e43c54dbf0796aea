/*
 * Records an impression on the ad unit, doing nothing when it is null.
 */
package com.dravirio.home.shield.ui.fragments

import com.quarevel.adp.nativead.AdpNativeUnit

suspend fun recordLockscreenImpression(unit: AdpNativeUnit?) {
    unit?.recordImpression()
}
