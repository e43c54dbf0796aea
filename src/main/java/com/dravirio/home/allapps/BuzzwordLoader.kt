package com.dravirio.home.allapps

import ads.AdType
import app.ads.AdPlacement2
import app.adapter2.WrapperAdapter
import app.brarono.KeywordRepository
import app.brarono.KeywordsCallback
import app.brarono.loadBraroNoAd
import com.quarevel.adp.brarono.BraroNoUnit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Loads the keywords of the drawer's search (its placement in the keyword ad client) and hands
 * them to [holder] as tags; [adsProvider] is the load in flight.
 */
class BuzzwordLoader {
    @JvmField
    var holder: AllAppsContainerView? = null

    @JvmField
    var adsProvider: Disposable? = null

    /** Runs once the tracking params are ready (the keyword request takes its own from the config). */
    fun load(trackingParams: String) {
        val container = holder ?: return
        val context = container.context.applicationContext
        val placement = AdPlacement2.ALL_APPS_DRAWER_KWB.location
        val placementId = WrapperAdapter(context).getPlacementId(AdType.KEYWORD_BLOCK, placement) ?: return
        adsProvider = Single.fromCallable {
            val result = Result()
            runBlocking { loadBraroNoAd(placement, KeywordRepository.getInstance(context), placementId, result) }
            result.units
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ units -> container.showKeywords(units) }, { e -> Timber.j(e, "Keyword tags not loaded") })
    }

    private class Result : KeywordsCallback {
        var units: List<BraroNoUnit> = emptyList()

        override fun onSuccess(list: List<*>) {
            units = list.filterIsInstance<BraroNoUnit>()
        }

        override fun onFailure() {
            units = emptyList()
        }
    }
}
