package app.ads

import app.ads3.AdHelper
import java.util.concurrent.Callable

/**
 * kind 0: the ad records of an [AdHelper] (units in second, ad ids in third, impressions in first)
 * as one [CachedAdState], read off the main thread.
 */
class AdTaskCallable(val target: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        val records = target as AdHelper
        return CachedAdState(
            ArrayList(records.second as List<*>),
            HashSet(records.third as Set<*>),
            LinkedHashMap(records.first as Map<*, *>)
        )
    }
}
