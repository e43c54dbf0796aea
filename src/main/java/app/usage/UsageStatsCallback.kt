/*
 * Handles the outcome of a usage load. On success it fills the adapter, builds a pie chart of
 * foreground time, writes the total time and a range caption, and stops the refresh spinner. On
 * error it stops the spinner and shows the message in a toast. The constructor used fixes the
 * path: the single-argument form takes the error path and the three-argument form the success
 * path. Both paths finish by setting state.maxProgress, even when no activity is attached.
 */
package app.usage

import android.graphics.Color
import android.view.View
import android.widget.Toast
import app.callback.EventCallback
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import kotlin.math.min
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

// Mode 0 shows the loaded usage list, any other mode handles a loading error.
class UsageStatsCallback : EventCallback {
    val mode: Int
    val state: AppUsageState

    constructor(state: AppUsageState) {
        mode = 1
        this.state = state
    }

    constructor(state: AppUsageState, first: Long, second: Long) {
        mode = 0
        this.state = state
    }

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Unchecked cast: the result must be a list of non-null entries, each with
                // usageStats, as the !! reads below require.
                val items = result as List<AppUsageEntry>
                val activity = state.activity

                if (activity != null) {
                    val adapter = activity.adapter

                    if (adapter != null) {
                        // Falls back to a one-day range when no presenter is attached.
                        adapter.rangeDays = activity.presenter?.rangeDays ?: 1
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }

                    activity.binding.durationButton.visibility = View.VISIBLE
                    activity.binding.launchesButton.visibility = View.VISIBLE


                    val yVals1: ArrayList<PieEntry> = ArrayList()
                    var total = 0.0
                    // Any of the first five entries below 5% of the total is folded into the Other
                    // slice.
                    var threshold = 5 / 100f
                    var otherEntry = 0.0

                    // The first pass sums all foreground time and adds every entry after the fifth
                    // straight to Other, so at most five apps get their own slice.
                    for ((index, item) in items.withIndex()) {
                        total += item.usageStats!!.totalTimeInForeground
                        if (index > 4) {
                            otherEntry += item.usageStats.totalTimeInForeground
                        }
                    }

                    // Worked example: times of 600, 300, 60, 30 and 10 give a total of 1000. The
                    // first three become slices of 0.6, 0.3 and 0.06, and the last two fold into
                    // Other as 0.04. If the total is 0, each value is NaN, fails the threshold
                    // test and adds nothing to Other, so the chart gets no slices.
                    for (index in 0 until min(5, items.size)) {
                        val item = items[index]
                        val value = item.usageStats!!.totalTimeInForeground / total

                        if (value >= threshold) {
                            yVals1.add(PieEntry(value.toFloat(), item.appName))
                        } else {
                            otherEntry += item.usageStats.totalTimeInForeground
                        }
                    }

                    // Other appears only when something was folded into it. Like the other slices,
                    // its value is a fraction of the total.
                    if (otherEntry != 0.0) {
                        yVals1.add(PieEntry((otherEntry / total).toFloat(), "Other"))
                    }

                    val dataSet = PieDataSet(yVals1, "")
                    dataSet.sliceSpace = 3f
                    dataSet.selectionShift = 5f
                    dataSet.colors = ColorTemplate.MATERIAL_COLORS.toList()
                    dataSet.valueLineColor = Color.TRANSPARENT
                    dataSet.form = Legend.LegendForm.NONE
                    dataSet.setDrawValues(false)
                    dataSet.valueTextSize = 16f
                    dataSet.valueFormatter = activity.indexFunction
                    dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                    dataSet.valueLinePart1OffsetPercentage = 40f
                    dataSet.valueLinePart1Length = 0.2f
                    dataSet.valueLinePart2Length = 0.2f

                    val data = PieData(dataSet)
                    activity.binding.pieChart.data = data
                    activity.binding.pieChart.invalidate()
                    // The total is in milliseconds. For example, 5,400,000 shows as "1 hr 30 min".
                    val hours = TimeUnit.HOURS.convert(total.toLong(), TimeUnit.MILLISECONDS)

                    val minutes = TimeUnit.MINUTES.convert(
                        (total - TimeUnit.HOURS.convert(
                            total.toLong(), TimeUnit.MILLISECONDS
                        ) * (1000 * 60 * 60)).toLong(), TimeUnit.MILLISECONDS
                    )

                    activity.binding.totalTimeTextView.text = "$hours hr $minutes min"
                    activity.binding.totalTimeCaptionTextView.visibility = View.VISIBLE

                    activity.adapter!!
                    // Unlike the adapter update above, this line requires a presenter and throws
                    // if there is none.
                    var mode = activity.presenter!!.rangeDays

                    // A range other than 1, 2, 7 or 30 days leaves the caption empty.
                    var modeString = if (mode == 1L) {
                        "today"
                    } else if (mode == 2L) {
                        "yesterday"
                    } else if (mode == 7L) {
                        "during last 7 days"
                    } else if (mode == 30L) {
                        "during last 30 days"
                    } else {
                        ""
                    }

                    val loc = Locale.getDefault()

                    // Capitalises only the first character, using its titlecase form when that
                    // differs from uppercase and otherwise the default-locale uppercase. For
                    // example, "today" becomes "Today".
                    if (modeString.isNotEmpty() && modeString[0].isLowerCase()) {
                        val builder = StringBuilder()
                        val titleChar: Char = modeString[0].titlecaseChar()

                        if (titleChar != modeString[0].uppercaseChar()) {
                            builder.append(titleChar)
                        } else {
                            builder.append(modeString.substring(0, 1).uppercase(loc))
                        }

                        builder.append(modeString.substring(1))
                        modeString = builder.toString()
                    }

                    activity.binding.totalTimeCaptionTextView.text = modeString
                    activity.binding.swipeRefresh.isRefreshing = false
                }


                // Runs whether or not an activity is attached, so the launch maximum stays current
                // for a later switch to launch mode.
                state.maxProgress = state.repository.maxLaunchCount
            }
            else -> {
                // A null error still stops the spinner but shows no toast.
                val error = result as Throwable?
                val activity = state.activity

                if (activity != null) {
                    activity.binding.swipeRefresh.isRefreshing = false

                    if (error != null) {
                        Timber.d(error)
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    }
                }

                // After a failed load the launch maximum is reset to 0.
                state.maxProgress = 0
            }
        }
    }
}
