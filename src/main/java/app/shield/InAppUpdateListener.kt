/*
 * Handles completion and failure of Play tasks for the main shield view, with kind choosing the
 * branch. Kind 0 logs a finished in-app update. Any other value treats the task result as a
 * ReviewInfo and starts the review flow.
 */
package app.shield

import androidx.appcompat.app.AppCompatActivity
import com.dravirio.home.shield.ui.ShieldMainView
import com.dravirio.home.util.AnalyticsUtils as EventLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import review.ReviewCompleteListener

class InAppUpdateListener(private val view: ShieldMainView, private val kind: Int): OnCompleteListener<Any>, OnFailureListener {


        override fun onComplete(task: Task<Any>) {

        when (kind) {
            0 -> {
            EventLogger.logEvent("in_app_update_complete", params = mapOf("update_steps" to view.installSteps.toList().toString()))
        }
            else -> {
            // An unsuccessful review request is ignored and nothing is logged.
            if (task.isSuccessful) {
                // Get the ReviewInfo object
                val reviewInfo = task.result as ReviewInfo

                // Launch the in-app review flow
                val manager = view.reviewManager
                // The view's context must be an AppCompatActivity, or this cast throws.
                val flow = manager.launchReviewFlow(view.context as AppCompatActivity, reviewInfo)
                flow.addOnCompleteListener(ReviewCompleteListener(reviewInfo, 12))
            } // Do nothing!
        }
        }

    }
    override fun onFailure(e: Exception) {
        // Every failure is logged as an update failure, whatever kind is set.
        EventLogger.logEvent("in_app_update_failure", params = mapOf("update_steps" to view.installSteps.toList().toString()))
    }

}
