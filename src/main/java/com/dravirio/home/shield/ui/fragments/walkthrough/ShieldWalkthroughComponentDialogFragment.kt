/*
 * Gives walkthrough dialogs a way to act on their enclosing walkthrough fragment, either by
 * advancing its status or by asking it to show the UpdatedIapFragment.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import app.ads.AdPlacement2

import com.dravirio.home.shield.ui.fragments.basefragments.TimedDialogFragment
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment

import android.os.Bundle

//base dialog fragment intro containers should inherit from
open class ShieldWalkthroughComponentDialogFragment: TimedDialogFragment() {

    /**
     * Same as notifyParentWalkthrough.
     */
    fun completeStep() = notifyParentWalkthrough()

    fun notifyParentWalkthrough() {
        // The safe cast makes this a no-op when there is no parent or the parent is not a
        // ShieldWalkthroughFragment.
        val parentDialogFragment = (parentFragment as? ShieldWalkthroughFragment)
        parentDialogFragment?.advanceStatus()
    }

    fun showUpdatedIap(){
        (parentFragment as? ShieldWalkthroughFragment)?.run {
            val placement = AdPlacement2.WALKTHROUGH.getLocation()
            val fragment = UpdatedIapFragment().apply {
                arguments = Bundle().apply {
                    putString("placement",placement);
                }
            }
            // showFragment is called on the parent, because run makes it the receiver. The new
            // fragment gets the walkthrough location under "placement".
            showFragment(fragment,"updated_iap_fragment");
        }
    }

}
