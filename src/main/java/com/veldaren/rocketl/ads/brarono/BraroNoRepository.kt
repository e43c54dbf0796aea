/*
 * Serves trending-keyword units for each placement and keeps the last response in a Room table, so
 * that requests made within five minutes are answered from that table. fetchKeywords checks how
 * old the stored row is. It then either decodes the stored JSON or asks TrendingKeywordManager for
 * new units. A fresh result goes to the caller's KWBCallback first and is written to the cache
 * afterwards on an IO coroutine. Database calls run on Dispatchers.IO and give null when
 * kwbCacheDB is null.
 */
package com.veldaren.rocketl.ads.brarono

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.veldaren.rocketl.ads.db.KwbDatabase
import com.veldaren.rocketl.ads.models.KwbCache
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.brarono.BraroNoResponse
import com.rm.adsconfig.adp.brarono.BraroNoUnit
import com.rm.adsconfig.adp.brarono.TrendingKeywordManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BraroNoRepository(context: Context) {

    companion object {
        @Volatile
        private var instance: BraroNoRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the repository is built,
         * and the second check inside synchronized stops two threads from each creating one. The
         * context is used only on the first call.
         */
        fun getInstance(context: Context): BraroNoRepository {
            return instance ?: synchronized(this) {
                instance ?: BraroNoRepository(context).also { instance = it }
            }
        }
    }

    interface KWBCallback {
        fun onKeywordsLoaded(keywords:List<BraroNoUnit>?)
        fun onKeywordsFailedToLoad()
    }

    private val tkm: TrendingKeywordManager = TrendingKeywordManager()
    private var kwbCacheDB: KwbDatabase? = KwbDatabase.getInstance(context)

    /**
     * A network request is made when the cache row is missing, expired, or decodes to null. Only a
     * live row holding a decodable list is returned without one.
     */
    suspend fun fetchKeywords(placementId:String, eventSource:String, callback:KWBCallback){

        val newWordsReq = isBuzzExpired(placementId)

        if (newWordsReq) {
            Timber.d("BraroNo :: BUZZ words have expired, fetching new words for $placementId...")
            requestNewKeywords(placementId, eventSource, callback)
        } else {
            Timber.d("BraroNo :: BUZZ words have NOT expired, showing same words for $placementId...")
            val kws = getCachedKwbs(placementId)

            if(kws != null){
                callback.onKeywordsLoaded(kws)
            } else {
                requestNewKeywords(placementId, eventSource, callback)
            }
        }
    }

    private suspend fun requestNewKeywords(placementId:String, eventSource:String, callback:KWBCallback){
        val params = AdpUtils.testGetDeferredEventParams()
        params["EventSource"] = eventSource

        tkm.loadAds(placementId, null, null, params, object : AdpAdManager.AdManagerCallback {
            override fun <T : Any?> onAdsLoaded(response: T) {
                val kws: List<BraroNoUnit>? = (response as BraroNoResponse).ads
                Timber.d("kwb ads loaded ${kws?.size}")

                if (kws != null) {
                    callback.onKeywordsLoaded(kws)
                } else {
                    callback.onKeywordsFailedToLoad()
                }

                // A null list serializes to the JSON text "null" and is still stored with a fresh
                // timestamp. For five minutes after that, getCachedKwbs decodes it back to null
                // and fetchKeywords requests again.
                val jsonString = Gson().toJson(kws)
                val timeStamp = System.currentTimeMillis()

                val KwbCache = KwbCache(placementId, jsonString, timeStamp)

                // The write starts only after the callback has fired, so the caller never waits on
                // the insert. Each write gets its own new scope.
                CoroutineScope(Dispatchers.IO).launch {
                    storeCachedKwbs(KwbCache)
                }
            }

            override fun onAdsFailedToLoad(error: AdErrorCode) {
                Timber.d("BraroNo :: failed to load")
                callback.onKeywordsFailedToLoad()
            }
        })
    }

    private suspend fun isBuzzExpired(placementId:String) : Boolean{
        return withContext(Dispatchers.IO){
            delay(100)

            val lastCacheTime = kwbCacheDB?.kwbDao()?.getLastCachedTime(placementId)

            Timber.d("lastCacheTime: $lastCacheTime")

            // The cache counts as expired when no row exists or the row is at least 300000 ms old.
            // For example, cached at 1000 and checked at 301000 gives exactly 300000, so it is
            // expired.
            lastCacheTime == null || (System.currentTimeMillis() - lastCacheTime) >= TimeUnit.MINUTES.toMillis(5)
        }
    }

    private suspend fun getCachedKwbs(placementId: String): List<BraroNoUnit>? {
        return withContext(Dispatchers.IO) {
            val cachedString: String? = kwbCacheDB?.kwbDao()?.getCacheKeywords(placementId)
            if (cachedString != null) {
                val gson = GsonBuilder().create()
                // fromJson returns null for the text "null", and that null passes through as a
                // null list.
                val array: Array<BraroNoUnit>? = gson.fromJson(cachedString, Array<BraroNoUnit>::class.java)
                array?.toList()
            } else {
                null
            }
        }
    }

    suspend fun storeCachedKwbs(kwbCache: KwbCache): Long? {
        return withContext(Dispatchers.IO){
            kwbCacheDB?.kwbDao()?.insertOrUpdate(kwbCache)
        }
    }

    suspend fun clearCachedKwbs(placementId:String){
        withContext(Dispatchers.IO){
            kwbCacheDB?.kwbDao()?.delete(placementId)
        }
    }
}
