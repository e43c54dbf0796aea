/*
 * Holds the usage screen's mutable state. UsageStatsCallback reads activity and repository from it
 * and writes maxProgress after each load.
 */
package app.usage

import app.data.UsageRepository
import com.dravirio.home.appusage.AppUsageActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

class AppUsageState(val repository: UsageRepository) {
    var rangeDays = 1L
    val disposables = CompositeDisposable()
    var activity: AppUsageActivity? = null
    val calendar: Calendar = Calendar.getInstance()
    var maxProgress = 0
}
