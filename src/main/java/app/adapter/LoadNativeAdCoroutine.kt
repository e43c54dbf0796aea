package app.adapter

import java.util.HashMap

class LoadNativeAdCoroutine(
    private val state: NativeAdViewHolder,
    private val holder: HashMap<String, Any?>,
    private val placement: Int,
    private val item: FeedAdapter
) {
    /**
     * Requests one ad for the holder's placement id and reports back to a callback bound to the
     * same holder.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        state.adManager.loadAds(
            state.adUrl,
            1,
            null,
            // The request parameters are all strings (remote config values, event source, ad type).
            holder as HashMap<String, String>,
            NativeAdLoadCallback(placement, state, item)
        )
    }
}
