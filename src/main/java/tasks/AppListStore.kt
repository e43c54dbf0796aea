package tasks

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.RateUsBindingBase
import com.dravirio.home.ResourceIds
import com.dravirio.home.ratings.RateUsDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.messaging.RemoteMessage

/**
 * Main-thread task, by kind: 27 tracks a received push with its params; 29 lays out the rate-us
 * dialog once it is measured.
 */
class AppListStore(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            27 -> AnalyticsUtils.trackEventInternal(
                "push_received", (owner as RemoteMessage).messageId, payload as HashMap<String, Any?>, false
            )
            else -> layOutRateUs(owner as RateUsDialogFragment, payload as RateUsBindingBase)
        }
    }

    /**
     * Records the height of each section, collapses the dialog to its first section and fades it
     * in. The root keeps its full height, so the window does not resize while the inner wrapper
     * does.
     */
    private fun layOutRateUs(fragment: RateUsDialogFragment, binding: RateUsBindingBase) {
        val root = binding.rootFrame
        val rootParams = root.layoutParams
        rootParams.height = root.height
        root.layoutParams = rootParams

        fragment.tempRating = binding.clFragmentDialogRateUs.height
        fragment.previousRating = binding.clFragmentDialogRateUsFeedback.height
        binding.clFragmentDialogRateUsFeedback.visibility = View.GONE
        fragment.selectedRating = binding.clFragmentDialogRateUsRate.height
        binding.llFragmentDialogRateUsRateWrapper.visibility = View.GONE

        // A fixed height, since the resize animators start from it.
        val params = binding.flFragmentDialogRateUsInnerWrapper.layoutParams as LinearLayout.LayoutParams
        params.height = fragment.tempRating
        binding.flFragmentDialogRateUsInnerWrapper.layoutParams = params

        // The rate screen's positive button sits exactly over the first screen's one, in the
        // layout params and in the motion start set.
        val rateButton = binding.cvFragmentDialogRateUsRatePositive
        val buttonParams = rateButton.layoutParams as ConstraintLayout.LayoutParams
        buttonParams.marginStart = binding.cvFragmentDialogRateUsPositive.x.toInt()
        buttonParams.topMargin = binding.cvFragmentDialogRateUsPositive.y.toInt()
        rateButton.layoutParams = buttonParams
        binding.clFragmentDialogRateUsRate.getConstraintSet(ResourceIds.start)?.let {
            it.setMargin(rateButton.id, ConstraintSet.START, buttonParams.marginStart)
            it.setMargin(rateButton.id, ConstraintSet.TOP, buttonParams.topMargin)
        }

        root.alpha = 0f
        root.visibility = View.VISIBLE
        root.animate().alpha(1f).setDuration(200).setListener(null)
    }
}
