/*
 * Builds the app-lock screen's list from a search query, a lock-all preference and, for
 * non-premium users, native ads. The query feeds both `apps` and `walkthroughAppLockLiveData`
 * through switchMap. `apps` then feeds `sortedApps`, which splits the apps into headed locked and
 * unlocked sections. `sortedApps` and `ads` both feed the mediator `appsAndAds` via
 * `combineLatestData`. Lock changes and refreshes run as `viewModelScope` coroutines and write
 * through the shared repository instances.
 */
package com.veldaren.rocketl.customcontent.ui.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.AppHeader
import com.veldaren.rocketl.customcontent.data.models.AppItem
import com.veldaren.rocketl.customcontent.data.models.MultiViewItem
import com.veldaren.rocketl.customcontent.data.repository.AppsRepository
import com.veldaren.rocketl.customcontent.data.repository.ShieldNativeAdRepository
import com.veldaren.rocketl.prefs.SharedPreferenceManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class AppLockViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Errors from the walkthrough flow are logged here instead of propagating out of its
     * coroutine.
     */
    private val jobErrorHandler = CoroutineExceptionHandler { _, error ->
        Timber.e(error)
    }

    /**
     * Holds either an empty string or the user's text wrapped in % on both sides, as set by
     * search.
     */
    private val queryLiveData = MutableLiveData<String>()

    internal val appsRepository = AppsRepository.getInstance(application)

    private val shieldPref = ShieldPreferenceManager.getInstance(application)
    private val mainPref = SharedPreferenceManager.getInstance(application)
    private val nativeAdRepository = ShieldNativeAdRepository()

    //apps
    private val _appsAndAds = MediatorLiveData<List<MultiViewItem>>()
    val appsAndAds: LiveData<List<MultiViewItem>>
        get() = _appsAndAds
    val apps: LiveData<List<App>>
    val sortedApps: LiveData<List<MultiViewItem>>
    val walkthroughAppLockLiveData: LiveData<List<App>>
    private val ads: LiveData<List<AdpNativeUnit>>


    /**
     * Stays empty when no native placement id is configured for the app-lock view.
     */
    private var placementId = ""

    init {
        placementId = AdsPlacements(application.applicationContext)
            .getPlacementId(AdPlacementFormats.NATIVE, Placement.APP_LOCK_VIEW.location) ?: ""
        ads = nativeAdRepository.adpNativeAds
        // Seeds the query so the lists load unfiltered; postValue delivers on the main thread
        // later, so the switchMaps built below still receive it.
        search("")
        // `isLockAll` is read only when the query changes. With it set, apps come sorted by name;
        // otherwise they come sorted by lock state. A blank query selects the unfiltered
        // repository call.
        apps = Transformations.switchMap(queryLiveData) { query->
            if (shieldPref.isLockAll) {
                if (query.isNullOrBlank()) {
                    appsRepository.getAppsSortByName()
                } else {
                    appsRepository.searchAppsSortByName(query)
                }
            } else {
                if (query.isNullOrBlank()) {
                    appsRepository.getAppsSortByLocked()
                } else {
                    appsRepository.searchAppsSortByLocked(query)

                }
            }
        }

        // Unlike `apps`, this passes the query straight through, including the empty string, with
        // no blank check.
        walkthroughAppLockLiveData = Transformations.switchMap(queryLiveData) {
        appsRepository.insertAndGetAppsSortedByLock(it)
            .asLiveData(viewModelScope.coroutineContext + Dispatchers.IO + jobErrorHandler)
        }

        // A fresh LiveData is returned for every emission of `apps`, and the built list is posted
        // into it.
        sortedApps = Transformations.switchMap(apps) { apps ->
            val sorted = mutableMapOf<String, MutableList<AppItem>>()
            val sortedAppsLive = MutableLiveData<List<MultiViewItem>>()
            val result = mutableListOf<MultiViewItem>()

            val lockedApps = mutableListOf<AppItem>()
            val unlockedApps = mutableListOf<AppItem>()
            apps.forEach { app ->
                if (app.isLocked) {
                    lockedApps.add(app)
                } else unlockedApps.add(app)
            }

            // `mutableMapOf` keeps insertion order, so "Protected Apps" always precedes "Your
            // Apps". Empty groups get no header. For example, 2 locked and 3 unlocked apps give
            // header, 2 apps, header, 3 apps: 7 items.
            if (lockedApps.isNotEmpty()) {
                sorted["Protected Apps"] = lockedApps
            }
            if (unlockedApps.isNotEmpty()) {
                sorted["Your Apps"] = unlockedApps
            }
            for (key in sorted.keys) {
                val header = AppHeader(key)
                result.add(MultiViewItem(header))
                sorted[key]?.forEach { app ->
                    result.add(MultiViewItem(app))
                }
            }
            sortedAppsLive.postValue(result)
            sortedAppsLive
        }


        // Premium users get no ads source, so only `sortedApps` triggers recombination.
        if (!mainPref.isPremium) {
            _appsAndAds.addSource(ads) {
                if (it != null) {
                    _appsAndAds.value = combineLatestData(sortedApps, ads)
                }
            }

        }
        _appsAndAds.addSource(sortedApps) {
            _appsAndAds.value = combineLatestData(sortedApps, ads)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // `nativeAdRepository.adpNativeAds` is the same object assigned to `ads`, so this detaches
        // the ads source.
        _appsAndAds.removeSource(nativeAdRepository.adpNativeAds)
    }

    private fun combineLatestData(
        source1: LiveData<List<MultiViewItem>>,
        source2: LiveData<List<AdpNativeUnit>>
    ): List<MultiViewItem> {

        // Both current values are read directly, so a callback from either source combines the
        // latest state of both.
        val apps = source1.value
        val ads = source2.value
        // Without ads the apps are returned on their own
        if (apps != null && ads == null) {
            Timber.d("returning just apps")

            return apps
        } else if (apps != null && ads != null) {

            // mix ads with apps, an ad at every sixth position while ads remain
            val appsAndAds = mutableListOf<MultiViewItem>()
            val appsIt = apps.iterator()
            val adsIt = ads.iterator()
            // The count covers headers too. For 10 items the range is 0..12, i.e. 13 iterations.
            // With 3 ads, indices 0, 6 and 12 take ads and the rest take apps. When ads run out,
            // the sixth slots take apps instead.
            for (index in 0 .. (apps.size / 5 + 1) + apps.size) {
                if (index % 6 == 0 && adsIt.hasNext()) {
                    val ad = adsIt.next()
                    appsAndAds.add(MultiViewItem(ad))
                } else if (appsIt.hasNext()) {
                    appsAndAds.add(appsIt.next())
                }
            }
            Timber.d("returning ads + apps: ${appsAndAds.size}")

            return appsAndAds
        }
        // Reached when there are no apps yet, whether or not ads exist.
        return listOf()
    }

    /**
     * Blank input collapses to "" so the repository takes its unfiltered branch.
     */
    fun search(query: String) {
        if (query.isNotBlank()) {
            queryLiveData.postValue("%$query%")
        } else {
            queryLiveData.postValue("")
        }
    }

    /**
     * Flips the flag on the caller's object itself before persisting it. The callback runs on the
     * main scope after update returns.
     */
    fun updateLockState(app: App, updateFinished: () -> Unit) {
        viewModelScope.launch {
            app.isLocked = !app.isLocked
            appsRepository.update(app)
            updateFinished()
        }
    }

    /**
     * Writes the app even when it was already unlocked.
     */
    fun setAllLockStateUnLocked(app: App, updateFinished: () -> Unit) {
        viewModelScope.launch {
            if(app.isLocked)
            {
                app.isLocked = false
            }
            appsRepository.update(app)
            updateFinished()
        }
    }

    fun refreshApps() {

            Timber.d("refreshAppList")
            viewModelScope.launch {
                appsRepository.refreshApps()
            }

    }

    fun refreshAds() {

            Timber.d("refreshAdsList")
            viewModelScope.launch {
                // Requests one ad per five installed apps plus one; for example, 23 apps gives 5
                // ads. This is based on the full installed list, not the filtered one.
                val size = (LauncherApp.application as LauncherApp).appInfoList.size
                nativeAdRepository.loadAdpNativeAd(
                    placementId, (size / 5 + 1), null, getTrackingParams()
                )

            }

    }

    /**
     * Tags the ad request with this screen's location and a fixed search source.
     */
    private fun getTrackingParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("EventSource", Placement.APP_LOCK_VIEW.location)
            put("SearchSrc", ShieldNativeAdRepository.SearchSource.EMAIL_AD.value)
        }

    }

    /**
     * Apps always refresh; ads are skipped for premium users, matching the gate in init.
     */
    fun refreshAppsAndAds() {
        Timber.d("refreshAppListAndAds")
        refreshApps()

        if (!mainPref.isPremium) {
            refreshAds()
        }
    }


}
