/*
 * Counts ad impressions per ad ID in memory and saves the counts as JSON in app-private storage.
 * recordImpression bumps a count while holding the map's lock, then has storeImpressions run on
 * the RxJava IO scheduler. storeImpressions copies the map under that same lock and overwrites
 * impressions.json with the copy. Nothing here reads the file back.
 */
package com.veldaren.rocketl.ads

import android.content.Context
import com.veldaren.rocketl.LauncherApp
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject

abstract class AdManager() {
    interface AdCallback {

    }

    protected val impressions: LinkedHashMap<String, Long> = LinkedHashMap()

    fun recordImpression(adUnit: AdUnit) {
        // A null ad ID is counted under "-1", so every ad without an ID shares one entry.
        val adId = adUnit.adId ?: "-1"

        synchronized(impressions) { impressions[adId] = impressions[adId]?.plus(1) ?: 1 }

        Observable.fromCallable(this::storeImpressions).subscribeOn(Schedulers.io()).subscribe()
    }

    private fun storeImpressions(): Boolean {

        val obj = JSONObject()
        val snapshot = synchronized(impressions) { LinkedHashMap(impressions) }
        val keys = snapshot.keys.toList()
        keys.forEach {
            try {
                obj.putOpt(it, snapshot[it])
            } catch (e: JSONException){
                e.printStackTrace()
            }
        }

        val content = obj.toString()

        try {
            val fos: FileOutputStream = LauncherApp.application.openFileOutput("impressions.json",
                    Context.MODE_PRIVATE)
            fos.use { it.write(content.toByteArray()) }

            return true
        } catch (e: IOException){
            e.printStackTrace()
        }

        return false
    }
}
