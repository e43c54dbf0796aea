/*
 * Shows per-app usage statistics for a selectable time range as a list and a pie chart, backed by
 * an AppUsageState presenter. Each resume attaches the activity to the presenter and calls
 * refreshUsage, which checks the usage-access app op, queries UsageStatsManager on an io thread
 * and delivers results on the main thread. Pausing detaches the activity and clears the
 * presenter's disposables. Without usage access a walkthrough dialog is shown instead, and a swipe
 * refresh repeats the query without reopening it.
 */
package com.dravirio.home.appusage

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import androidx.core.content.ContextCompat
import app.data.UsageRepository
import app.databinding.AppUsageBinding
import app.feature.IndexFunction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import mappers.UsageStatsMapper
import timber.log.Timber
import app.usage.AppUsageAdapter
import app.usage.AppUsageState
import usage.CompletionAction
import usage.DragOutline
import usage.SpinnerSelectionListener
import app.usage.TabClickListener
import app.usage.UsageStatsCallback
import usage.UsageStatsQuery
import wrappers.ActionWrapper

class AppUsageActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener, DragOutline {

    lateinit var binding: AppUsageBinding
    var presenter: AppUsageState? = null
    var adapter: AppUsageAdapter? = null
    var walkthruDialog: AppUsageWalkthruDialog? = null
    val indexFunction = IndexFunction(27)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppUsageBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        presenter = AppUsageState(UsageRepository())

        AnalyticsUtils.trackEventWithOptions("app_usage_opened");

        binding.swipeRefresh.run {
            setOnRefreshListener(this@AppUsageActivity)
            setColorSchemeResources(R.color.primary)
        }

        val months = arrayOf("Today", "Yesterday", "Last 7 days", "Last 30 days")
        // This local adapter feeds only the spinner; the list's adapter is the field assigned
        // below.
        val adapter = ArrayAdapter<String>(this@AppUsageActivity,
                R.layout.simple_spinner, months.toList())
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = SpinnerSelectionListener(this, 0)

        val backIcon = ContextCompat.getDrawable(this@AppUsageActivity,
                R.drawable.ic_arrow_back_blue_24dp)
        binding.toolbar.navigationIcon = backIcon
        binding.toolbar.setNavigationOnClickListener { finish() }

        this.adapter = AppUsageAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            this.adapter = this@AppUsageActivity.adapter
        }

        // PIE CHART
        binding.pieChart.run {
            // A 95 percent hole with an equally sized transparent circle leaves a thin ring, and
            // the empty description, center and no-data texts keep the chart blank when there is
            // nothing to show.
            holeRadius = 95f

            extraTopOffset = 16f
            extraBottomOffset = 16f
            extraLeftOffset = 16f
            extraRightOffset = 16f

            setEntryLabelTextSize(16f)
            setEntryLabelColor(Color.GRAY)
            transparentCircleRadius = 95f
            setTransparentCircleAlpha(255)
            description.text = ""
            setTransparentCircleColor(Color.TRANSPARENT)
            setHoleColor(Color.TRANSPARENT)
            centerText = ""
            setNoDataText("")
            legend.isEnabled = false
            setUsePercentValues(true)
        }

        binding.durationButton.setOnClickListener(TabClickListener(this, binding, 0))

        binding.launchesButton.setOnClickListener(TabClickListener(this, binding, 1))

    }

    override fun onResume() {
        super.onResume()
        // The activity is attached here and detached in onPause, so the presenter refers to it
        // only while it is in the foreground.
        presenter?.activity = this@AppUsageActivity
        refreshUsage(true)
    }

    override fun onPause() {
        super.onPause()
        presenter?.run {
            activity = null
            // Clearing disposes any query still in flight, so its callbacks never run against a
            // paused activity; onResume starts a fresh one.
            disposables.clear()
        }
    }

    /**
     * Only MODE_ALLOWED counts as having usage access; any other mode, or failing to look up this
     * package, leads to the walkthrough path instead of a query.
     */
    fun refreshUsage(showWalkthru: Boolean) {

        val hasUsagePermission = try {

            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0);
            val appOps: AppOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode: Int = appOps.checkOpNoThrow("android:get_usage_stats",
                    applicationInfo.uid, applicationInfo.packageName)

            mode == AppOpsManager.MODE_ALLOWED

        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        if (hasUsagePermission) {

            binding.swipeRefresh.isRefreshing = true

            presenter?.run {

                val today = Date()
                // The presenter's calendar is reset to now on each call, because the steps below
                // move it backward in place.
                calendar.time = today

                // With rangeDays 2 the window is the previous day: end is now minus one day and
                // start is now minus two days. Otherwise the window ends now and starts rangeDays
                // days earlier, so rangeDays 7 gives a start of now minus 7 days.
                val endMs: Long = if (rangeDays == 2L) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    val m = calendar.timeInMillis
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    m
                } else {
                    val m = calendar.timeInMillis
                    calendar.add(Calendar.DAY_OF_YEAR,
                            -rangeDays.toInt())
                    m
                }

                val startMs = calendar.timeInMillis
                Timber.f("Fetching app usage statistics from $startMs to $endMs")

                val packageManager = LauncherApp.instance!!.packageManager
                val usageStatsManager = LauncherApp.instance!!
                        .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                repository.appCount = 0

                // The query runs on an io thread and its mapped results are observed on the main
                // thread; the subscription is kept in the presenter's disposables so onPause can
                // cancel it.
                disposables.add(Observable.fromCallable(UsageStatsQuery(usageStatsManager, startMs, endMs))
                        .flatMap(ActionWrapper(UsageStatsMapper(packageManager, repository), 16))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ActionWrapper(UsageStatsCallback(this, startMs, endMs), 17),
                                ActionWrapper(UsageStatsCallback(this), 18), CompletionAction()))

            }
            // Returning here skips the walkthrough whenever usage access is granted.
            return
        }

        // A dialog is shown only if none is currently added, so repeated resumes do not stack
        // copies; the dialog clears walkthruDialog when it is dismissed.
        if (showWalkthru && walkthruDialog?.isAdded != true) {
            walkthruDialog = AppUsageWalkthruDialog()
            walkthruDialog!!
                    .show(supportFragmentManager, "app_usage_dialog")
        }

    }

    override fun onRefresh() {
        // Swipe refreshes pass false so they never reopen the walkthrough.
        refreshUsage(false)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // The activity finishes when the user leaves it through a user action such as pressing
        // Home, so it is not kept in the back stack.
        finish()
    }
}
