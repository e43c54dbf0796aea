/*
 * Maps Topics API requests and responses according to an SDK variant number, using its own
 * builders for some variants and the base class's conversion for the rest.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.home.ui.PlatformCompat
import conversion.CursorUtil

class TopicsRequestMapper(
    topicsManager: TopicsManager?,
    val sdkVariant: Int,
) : SearchViewModel(topicsManager) {

    /**
     * Variants 0, 1, 2 and 4 build the same request: the ads SDK name is set and the observation
     * flag is copied from the incoming request. Variant 3 and every other value are handed to the
     * superclass.
     */
    override fun convertRequest(request: AppInfoCreator): GetTopicsRequest = when (sdkVariant) {
        0 ->
            PlatformCompat.setAdsSdkName(PlatformCompat.newTopicsRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build()
        1 ->
            PlatformCompat.setAdsSdkName(PlatformCompat.newTopicsRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build()
        2 ->
            PlatformCompat.setAdsSdkName(PlatformCompat.newTopicsRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build()
        4 ->
            PlatformCompat.setAdsSdkName(PlatformCompat.newTopicsRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build()
        else -> super.convertRequest(request)
    }

    /**
     * Only variants 0 and 2 convert through CursorUtil, so variants 1 and 4 build their own
     * request but still use the superclass for the response.
     */
    override fun convertResponse(response: GetTopicsResponse): CursorUtilResult = when (sdkVariant) {
        0 -> CursorUtil.toTopicsResult(response)
        2 -> CursorUtil.toTopicsResult(response)
        else -> super.convertResponse(response)
    }
}
