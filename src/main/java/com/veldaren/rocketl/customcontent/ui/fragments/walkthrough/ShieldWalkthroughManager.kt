package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

object ShieldWalkthroughManager {
    /**
     * An unset key reads as Int.MAX_VALUE, so a walkthrough never started counts as not completed.
     * Only exactly 0 counts as done.
     */
    fun hasCompletedWalkthrough(context: Context): Boolean {
        val position = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_shield_walkthrough_status", Int.MAX_VALUE)
        return position == 0
    }

    /**
     * Shows the walkthrough fragment.
     * If there is an existing walkthrough fragment in the FragmentManager, it won't be replaced.
     */
    fun continueWalkthrough(context: Context) {
        (context as AppCompatActivity).supportFragmentManager
            .findFragmentByTag("shield_walkthrough")
            ?: ShieldWalkthroughFragment.create()
                ?.show(context.supportFragmentManager, "shield_walkthrough")
    }

}
