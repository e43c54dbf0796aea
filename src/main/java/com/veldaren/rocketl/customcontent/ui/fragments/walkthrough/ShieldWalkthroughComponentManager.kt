/*
 * Callbacks a walkthrough host fragment gets from its dialog steps.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

interface ShieldWalkthroughComponentManager {
    fun onStepFinished()
    fun onIapClicked()
    fun onWifiClicked()
    fun onAppLockClicked()
    fun onPinCreateClicked()
}
