package review

import com.dravirio.home.util.AnalyticsUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * End of the in-app review flow; the flow does not tell whether a review was left, so only the end
 * is logged.
 */
class ReviewCompleteListener(private val reviewInfo: ReviewInfo, private val mask: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        AnalyticsUtils.logEvent("in_app_review_flow_complete", mask = mask)
    }
}
