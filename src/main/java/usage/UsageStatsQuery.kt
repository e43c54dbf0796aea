package usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import java.util.concurrent.Callable

/**
 * Reads the usage of each app in [startMs, endMs): its stats summed over the range, with the
 * number of times one of its activities came to the foreground.
 */
class UsageStatsQuery(
    private val usageStatsManager: UsageStatsManager,
    private val startMs: Long,
    private val endMs: Long
) : Callable<List<Pair<UsageStats, Int>>> {

    override fun call(): List<Pair<UsageStats, Int>> {
        val launches = HashMap<String, Int>()
        val events = usageStatsManager.queryEvents(startMs, endMs)
        val event = UsageEvents.Event()
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                launches[event.packageName] = (launches[event.packageName] ?: 0) + 1
            }
        }
        return usageStatsManager.queryAndAggregateUsageStats(startMs, endMs).values
            .map { Pair(it, launches[it.packageName] ?: 0) }
    }
}
