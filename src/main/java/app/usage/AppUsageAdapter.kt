/*
 * Binds app usage entries into RecyclerView rows that show an icon, a name, a launch count or a
 * foreground time, and a progress bar. Callers set items, showDuration, rangeDays and maxProgress
 * and then notify the adapter, because onBindViewHolder reads these fields afresh on every bind.
 * With showDuration true the bar shows whole foreground hours against a maximum tied to rangeDays.
 * Otherwise it shows the launch count against maxProgress. Version and last-used text are filled
 * in but kept hidden.
 */
package app.usage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravirio.home.LayoutIds
import com.dravirio.home.appusage.AppUsageActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class AppUsageAdapter(activity: AppUsageActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    val dateFormat: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)

    var items: List<AppUsageEntry?>? = null
    var showDuration: Boolean = true
    var rangeDays: Long = 1
    /**
     * Bar maximum for launch-count mode, read only when showDuration is false.
     */
    var maxProgress = 0

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        if (holder is AppUsageViewHolder) {
            val items = this.items

            if (items != null) {
                // A null entry returns early and leaves the recycled row showing whatever it was
                // last bound to.
                val item = items[index] ?: return
                val showDuration = showDuration
                val maxProgress = maxProgress
                val icon = item.icon
                holder.iconView.setImageDrawable(icon)
                holder.nameView.text = item.appName
                val versionName = item.versionName
                // Bound entries must carry a non-null versionName, launchCount and usageStats,
                // because each is read with !!.
                val formattedVersion = "v" + versionName!!
                holder.versionView.text = formattedVersion
                holder.versionView.visibility = View.GONE
                val totalTimesUsedPerDay = item.launchCount
                holder.launchesView.visibility = View.VISIBLE
                val times = if (totalTimesUsedPerDay!! == 1) "time" else "times"
                val formattedLaunchTime = "Opened $totalTimesUsedPerDay $times"
                holder.launchesView.text = formattedLaunchTime
                val lastUsedDate = holder.lastUsedDate
                val usageStats = item.usageStats!!
                // Reuses the holder's own Date on every bind rather than allocating one per row.
                lastUsedDate.time = usageStats.lastTimeUsed
                val formattedDate =
                    "Last used on ${dateFormat.format(lastUsedDate)}"
                holder.lastUsedView.text = formattedDate
                holder.lastUsedView.visibility = View.GONE
                val totalTimeInForeground = usageStats.totalTimeInForeground
                // Hours are truncated and minutes are the remainder. For example, 5,400,000 ms
                // gives 1 hour and 30 minutes, 9,000,000 ms gives 2 hours, and 1,800,000 ms gives
                // 0 hours and 30 minutes.
                val hours = TimeUnit.HOURS.convert(totalTimeInForeground, TimeUnit.MILLISECONDS)

                val minutes = TimeUnit.MINUTES.convert(
                    totalTimeInForeground - TimeUnit.HOURS.convert(
                        totalTimeInForeground, TimeUnit.MILLISECONDS
                    ) * (1000 * 60 * 60), TimeUnit.MILLISECONDS
                )

                // Once there is at least one hour the minutes are dropped, so 5,400,000 ms reads
                // "Used for 1 hour". Under an hour, 1,800,000 ms reads "Used for 30 min".
                val usageMessage = when {
                    hours.toInt() == 1 -> {
                        "Used for $hours hour"
                    }
                    hours > 1 -> {
                        "Used for $hours hours"
                    }
                    else -> {
                        "Used for $minutes min"
                    }
                }

                holder.usageView.text = usageMessage
                val mProgress = holder.usageProgress

                if (showDuration) {
                    holder.launchesView.visibility = View.GONE
                    holder.usageView.visibility = View.VISIBLE
                    // Progress is in whole hours, so any app used for less than an hour shows an
                    // empty bar.
                    val progress =
                        TimeUnit.HOURS.convert(usageStats.totalTimeInForeground, TimeUnit.MILLISECONDS)
                            .toInt()
                    mProgress.progress = progress

                    // Other values keep whatever max the recycled bar already had.
                    when (rangeDays) {
                        // The maximum is the number of hours in the selected range. For example, 7
                        // days gives 168 and 30 days gives 720.
                        1L -> {
                            mProgress.max = 24
                        }
                        2L -> {
                            mProgress.max = 48
                        }
                        7L -> {
                            mProgress.max = 7 * 24
                        }
                        30L -> {
                            mProgress.max = 30 * 24
                        }
                    }
                } else {
                    holder.usageView.visibility = View.GONE
                    holder.launchesView.visibility = View.VISIBLE
                    // In launch mode the bar compares this app's launches with maxProgress, which
                    // must be set before notifying for the bars to scale.
                    mProgress.progress = totalTimesUsedPerDay
                    mProgress.max = maxProgress
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the row to RecyclerView while still
        // applying the parent's layout params.
        val view = inflater.inflate(LayoutIds.item_app_usage, parent, false)
        return AppUsageViewHolder(view)
    }
}
