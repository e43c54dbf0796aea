/*
 * Records a keyword ad's impression, logging any Exception it throws instead of propagating it.
 */
package app.brarono

import com.quarevel.adp.brarono.BraroNoUnit
import timber.log.Timber

suspend fun recordImpressionForKeyword(
    keyword: BraroNoUnit
) {
    try {
        val keywordData = keyword.keyword
        Timber.a("send impression: $keywordData")
        keyword.recordImpression()
    } catch (e: Exception) {
        Timber.e(e, "Failed to record impression for keyword: ${keyword.keyword}")
    }

}
