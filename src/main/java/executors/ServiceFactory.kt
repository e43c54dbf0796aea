/*
 * A function object that builds one of three API wrappers chosen by kind when it is invoked. Kind
 * 0 gives a MeasurementManagerClient, kind 1 gives a TopicsRequestMapper with mode 0, and any
 * other kind gives one with mode 1. The managers are fetched from the context given to the
 * constructor.
 */
package executors

import android.adservices.measurement.MeasurementManager
import android.adservices.topics.TopicsManager
import android.content.Context
import topics.TopicsRequestMapper

class ServiceFactory(private val context: Context, private val kind: Int) : (Context) -> Any {
    override fun invoke(it: Context): Any {
        return when (kind) {
            0 -> {
                val manager = MeasurementManager.get(context)
                MeasurementManagerClient(manager)
            }
            1 -> {
                val manager = TopicsManager.get(context)
                TopicsRequestMapper(manager, 0)
            }
            else -> {
                val manager = TopicsManager.get(context)
                TopicsRequestMapper(manager, 1)
            }
        }
    }
}
