/*
 * Wraps recording an impression on a native ad unit in a suspend function.
 */
package com.dravirio.home.shield.ui.fragments

import com.quarevel.adp.nativead.AdpNativeUnit

suspend fun recordAntivirusImpression(unit: AdpNativeUnit) {
    unit.recordImpression()
}
