/*
 * Handles the two buttons of walkthrough test variant A. Action 0 prompts for the default launcher
 * with the fixed tag wt_combined_a, tracks the tap with test_variant A and sets pendingReport. Any
 * other action logs a cancel, notifies the parent walkthrough and dismisses.
 */
package app.onboarding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.launcher.setup.LauncherDefaults
import com.dravirio.home.CommonUtils
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroWalkthroughTestVariantA
import com.dravirio.home.util.AnalyticsUtils

class TestVariantAClickListener(
    val fragment: IntroWalkthroughTestVariantA,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = fragment.requireActivity() as AppCompatActivity
                LauncherDefaults.promptDefaultLauncher(activity, "wt_combined_a")
                AnalyticsUtils.trackEventWithOptions(
                    "default_dialog_set_tapped",
                    null,
                    10,
                    mapOf("test_variant" to "A")
                )
                fragment.pendingReport = true
            }
            else -> {
                // The cancel event passes test_variant and A, where the other walkthrough
                // listeners pass wt_step and the step.
                CommonUtils.sendEvent(10, "test_variant", "A", "default_dialog_set_cancel_tapped", null)
                fragment.notifyParentWalkthrough()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
