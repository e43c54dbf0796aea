/*
 * Gives every walkthrough step the same way to report taps and completion upward, on top of the
 * view-time tracking it inherits.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

import com.veldaren.rocketl.customcontent.ui.fragments.basefragments.TimedDialogFragment

/**
 * Base for walkthrough dialog steps; forwards user actions to the parent
 * [ShieldWalkthroughComponentManager], if there is one.
 */
open class ShieldWalkthroughComponentDialogFragment : TimedDialogFragment() {

    /**
     * Each of these does nothing when the dialog has no parent fragment or the parent is not a
     * ShieldWalkthroughComponentManager, for example when shown straight from an activity.
     */
    open fun notifyOnStepFinished() {
        (parentFragment as? ShieldWalkthroughComponentManager)?.onStepFinished()
    }

    open fun onWifiClicked() {
        (parentFragment as? ShieldWalkthroughComponentManager)?.onWifiClicked()
    }

    open fun onAppLockClicked() {
        (parentFragment as? ShieldWalkthroughComponentManager)?.onAppLockClicked()
    }

    open fun onPinCreateClicked() {
        (parentFragment as? ShieldWalkthroughComponentManager)?.onPinCreateClicked()
    }

    open fun onIapClicked() {
        (parentFragment as? ShieldWalkthroughComponentManager)?.onIapClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
