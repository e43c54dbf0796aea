/*
 * Completes the ad request parameters with the event source and the native ad type, then starts
 * the native ad load on the holder's IO scope.
 */
package app.adapter

import app.analytics.AdType
import kotlinx.coroutines.launch
import java.util.HashMap

class NativeAdParamsFunction(
    val placement: Int,
    val holder: NativeAdViewHolder,
    val item: FeedAdapter
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        // The map is changed in place, and the same instance is then handed to the loader.
        params.apply {
            this["EventSource"] = item.eventLocation.location
            this["SearchSrc"] = AdType.NATIVE_AD.value
        }
        holder.ioScope.launch {
            LoadNativeAdCoroutine(holder, params, placement, item).run()
        }
    }
}
