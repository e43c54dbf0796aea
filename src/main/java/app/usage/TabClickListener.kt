/*
 * Switches the usage list between duration mode (mode 0) and launch-count mode (any other mode).
 * It rebinds every row and restyles the two toggle buttons so the chosen one shows the filled blue
 * background. Both the adapter and, in launch mode, the presenter must be attached, because they
 * are read with !!.
 */
package app.usage

import android.graphics.Color
import android.view.View
import app.databinding.AppUsageBinding
import com.dravirio.home.DrawableResources
import com.dravirio.home.appusage.AppUsageActivity

class TabClickListener(
    val activity: AppUsageActivity, val binding: AppUsageBinding, val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.adapter!!.showDuration = true
                // A full rebind is needed because onBindViewHolder reads showDuration per row.
                // Without it, visible rows would keep the old mode.
                activity.adapter!!.notifyDataSetChanged()

                binding.durationButton.setTextColor(Color.parseColor("#f84a4a4a"))
                binding.launchesButton.setTextColor(Color.parseColor("#aaa8a8"))
                binding.durationButton.setBackgroundResource(DrawableResources.bg_drawable_blue_rounded)
                binding.launchesButton.setBackgroundResource(DrawableResources.bg_drawable_border_rounded)
            }
            else -> {
                activity.adapter!!.showDuration = false
                // Copies the presenter's maxProgress before notifying, so rebound launch bars
                // scale against the current maximum.
                activity.adapter!!.maxProgress = activity.presenter?.maxProgress!!
                activity.adapter!!.notifyDataSetChanged()

                binding.durationButton.setTextColor(Color.parseColor("#aaa8a8"))
                binding.launchesButton.setTextColor(Color.parseColor("#f84a4a4a"))
                binding.durationButton.setBackgroundResource(DrawableResources.bg_drawable_border_rounded)
                binding.launchesButton.setBackgroundResource(DrawableResources.bg_drawable_blue_rounded)
            }
        }
    }
}
