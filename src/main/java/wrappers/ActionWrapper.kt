package wrappers

import app.callback.EventCallback
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import mappers.UsageStatsMapper

/** Rx stage over app code, by kind: 16 maps usage through a UsageStatsMapper; 17 and 18 hand a result or an error to an EventCallback. */
class ActionWrapper(private val target: Any, private val kind: Int) :
    Function<Any, ObservableSource<Any>>, Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): ObservableSource<Any> =
        (target as UsageStatsMapper).map(value as List<Pair<android.app.usage.UsageStats, Int>>) as ObservableSource<Any>

    override fun accept(value: Any) {
        (target as EventCallback).invoke(value)
    }
}
