/*
 * Handles the two buttons of the intro default-home walkthrough fragment. Action 0 asks the user
 * to make this launcher the default, and any other action logs a cancel and closes the step.
 */
package app.onboarding

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.launcher.setup.LauncherDefaults
import com.dravirio.home.CommonUtils
import com.dravirio.home.MainLauncher
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroHomeWalkthroughDefaultFragment

class IntroHomeDefaultClickListener(
    val fragment: IntroHomeWalkthroughDefaultFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val isMainLauncher = fragment.requireActivity() is MainLauncher
                val activity = fragment.requireActivity() as AppCompatActivity
                CommonUtils.sendEvent(10, "wt_step", fragment.walkthroughStep, "default_dialog_set_tapped", null)
                fragment.viewClosePending = true
                // The same instruction is shown as a toast and also spoken; when textToSpeech is
                // null, only the toast appears.
                Toast.makeText(fragment.requireContext(), "Select Shield Home To Continue", Toast.LENGTH_SHORT).show()
                val params = Bundle()
                // The same utterance id goes into the params bundle and into the last argument of
                // speak.
                params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "tts_utterance_id")
                fragment.textToSpeech?.speak("Select Shield Home To Continue", TextToSpeech.QUEUE_FLUSH, params, "tts_utterance_id")
                // The source tag joins a fixed prefix with the step, so step 2 gives
                // wt_combined_2.
                LauncherDefaults.promptDefaultLauncher(activity, "wt_combined_" + fragment.walkthroughStep)
            }

            else -> {
                CommonUtils.sendEvent(10, "wt_step", fragment.walkthroughStep, "default_dialog_set_cancel_tapped", null)
                // The parent walkthrough is notified before the dialog is dismissed.
                fragment.notifyParentWalkthrough()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
