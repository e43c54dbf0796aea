/*
 * Ad request contract where implementers supply loadAd and getAdConfig; other members default to
 * false, null, a no-op or this.
 */
package app.ads4

import ads_mobile_sdk.ow0
import ads_mobile_sdk.qt0
import ads_mobile_sdk.yu0

interface AdRequestHandler {
    @Throws(qt0::class)
    suspend fun loadAd(request: ow0, params: Map<String, *>): Any?
    fun getAdConfig(): yu0
    fun isRewarded(): Boolean = false
    fun getPlacement(): String? = null
    fun onAdKeyChanged(adKey: String) {}
    fun asSelf(): AdRequestHandler = this
}
