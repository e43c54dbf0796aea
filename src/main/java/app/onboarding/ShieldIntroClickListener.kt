/*
 * Handles the four actions of the shield intro default-home fragment. Action 0 only tells the
 * parent walkthrough to move on. Action 1 dismisses the snackbar and prompts for the default
 * launcher, and action 2 logs a cancel and closes. Any other code acts as the snackbar's call to
 * action.
 */
package app.onboarding

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdPlacement2
import app.launcher.setup.LauncherDefaults
import com.dravirio.home.CommonUtils
import com.dravirio.home.MainLauncher
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldIntroDefaultFragment
import com.dravirio.home.util.AnalyticsUtils

class ShieldIntroClickListener(
    val fragment: ShieldIntroDefaultFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.notifyParentWalkthrough()
            }

            1 -> {
                fragment.snackbar?.dismiss()
                val isMainLauncher = fragment.requireActivity() is MainLauncher
                val activity = fragment.requireActivity() as AppCompatActivity
                LauncherDefaults.promptDefaultLauncher(activity, "wt_combined_" + fragment.walkthroughStep)
                CommonUtils.sendEvent(10, "wt_step", fragment.walkthroughStep, "default_dialog_set_tapped", null)
                fragment.pendingReport = true
                // The instruction is both shown as a toast and spoken; with no textToSpeech, only
                // the toast shows.
                Toast.makeText(fragment.requireContext(), "Select Shield Home To Continue", Toast.LENGTH_SHORT).show()
                val params = Bundle()
                params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "tts_utterance_id")
                fragment.textToSpeech?.speak("Select Shield Home To Continue", TextToSpeech.QUEUE_FLUSH, params, "tts_utterance_id")
            }

            2 -> {
                CommonUtils.sendEvent(10, "wt_step", fragment.walkthroughStep, "default_dialog_set_cancel_tapped", null)
                fragment.notifyParentWalkthrough()
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                // A null binding throws IllegalArgumentException here, and nothing is tracked.
                val binding = fragment.binding ?: throw IllegalArgumentException("Required value was null.")
                // performClick reuses the defaultOk button's own listener, so the snackbar action
                // takes the same path as tapping the button; only then is the snackbar event
                // tracked.
                binding.defaultOk.performClick()
                AnalyticsUtils.trackEventWithOptions("walkthrough_intro_default_snack_bar_cta_clicked", AdPlacement2.WALKTHROUGH.location, 12, null)
            }
        }
    }
}
