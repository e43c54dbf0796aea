/*
 * Backs a hide-apps screen. A search query picks which repository list to observe, and that list
 * is split into hidden and visible sections, each led by a header row. Native ads from an ad
 * repository are relayed through a mediator. Other methods persist an app's hidden flag and
 * reflect hiding or showing in the launcher's app drawer and workspace. refreshAppList reloads
 * apps before requesting an ad.
 */
package com.veldaren.rocketl.customcontent.ui.viewmodels

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.veldaren.rocketl.ItemInfo
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.AppHeader
import com.veldaren.rocketl.customcontent.data.models.AppItem
import com.veldaren.rocketl.customcontent.data.repository.AppsRepository
import com.veldaren.rocketl.customcontent.data.repository.ShieldNativeAdRepository
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class HideAppsViewModel(application: Application) : AndroidViewModel(application) {
    private val queryLiveData = MutableLiveData<String>()
    private val apps: LiveData<List<App>>
    val sortedApps: LiveData<List<AppItem>>
    val appsRepository: AppsRepository = AppsRepository.getInstance(application)
    private val nativeAdRepository = ShieldNativeAdRepository()
    private var _adpNativeAds = MediatorLiveData<List<AdpNativeUnit>>()
    /**
     * Resolved once in init; it falls back to an empty string when no placement id is returned.
     */
    private var placementId: String = ""

    init {
        placementId = AdsPlacements(application.applicationContext)
            .getPlacementId(
                AdPlacementFormats.NATIVE,
                Placement.HIDE_APPS_VIEW.location
            ) ?: ""

        // queryLiveData starts without a value, so this emits nothing until search is called. A
        // blank query observes the full list sorted by hidden state; any other query is passed
        // unchanged as the search pattern.
        apps = Transformations.switchMap(queryLiveData) {
            if (it.isNullOrBlank()) {
                Timber.d("returning all apps")
                appsRepository.appsSortByHidden
            } else
                appsRepository.searchAppsSortByHidden(it)
        }

        sortedApps = Transformations.switchMap(apps) {
            // LinkedHashMap keeps insertion order, so "Hidden Apps" always precedes "Your Apps".
            // Example: [A hidden, B, C] becomes [header Hidden Apps, A, header Your Apps, B, C].
            // An empty group is left out together with its header, so empty input gives an empty
            // list.
            val list = LinkedHashMap<String, ArrayList<App>>()

            val updatedAppsLiveData = MutableLiveData<List<AppItem>>()
            val updatedApps = ArrayList<AppItem>()
            val hiddenApps = ArrayList<App>()
            val notHiddenApps = ArrayList<App>()
            it.iterator().forEach { app ->
                if (app.isHidden) {
                    hiddenApps.add(app)
                } else {
                    notHiddenApps.add(app)
                }
            }

            if (hiddenApps.isNotEmpty()) {
                list["Hidden Apps"] = hiddenApps
            }
            if (notHiddenApps.isNotEmpty()) {
                list["Your Apps"] = notHiddenApps
            }

            list.keys.forEach {
                updatedApps.add(AppHeader(it))
                // Every key comes from this map, so the lookup always finds a list.
                updatedApps.addAll(list[it]!!)
            }

            updatedAppsLiveData.postValue(updatedApps)
            return@switchMap updatedAppsLiveData
        }

        // Null emissions are ignored, so the last non-null ad list stays visible.
        _adpNativeAds.addSource(nativeAdRepository.adpNativeAds) {
            if (it != null)
                _adpNativeAds.value = it
        }
    }

    fun getAdpNativeAds(): LiveData<List<AdpNativeUnit>> {
        return _adpNativeAds
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the mediator from the repository's LiveData so it stops observing it once the
        // ViewModel is cleared.
        _adpNativeAds.removeSource(nativeAdRepository.adpNativeAds)
    }

    fun search(query: String) {
        // Wraps the query in % wildcards for a LIKE-style substring match, so "cam" becomes
        // "%cam%". An empty query becomes "%%", which is not blank, so it takes the search branch
        // rather than the full-list branch.
        queryLiveData.postValue("%$query%")
    }

    fun updateHideState(app: App, updateFinished: () -> Unit) {
        viewModelScope.launch {
            // The flag is flipped on the passed object itself before it is persisted, and the
            // callback runs only after update returns.
            app.isHidden = !app.isHidden
            appsRepository.update(app)
            updateFinished()
        }
    }

    fun hideApp(launcher: Launcher, packageName: String) {
        // Removes only the first drawer entry matching the package; nothing happens when the
        // drawer list is null or nothing matches.
        launcher.appsView.apps?.let { appList ->
            val appInfo =
                appList.firstOrNull { it.componentName.packageName == packageName }
            appInfo?.let {
                launcher.bindAppInfosRemoved(arrayListOf(it))
            }
        }
    }

    fun removeIconFromWorkspace(launcher: Launcher, packageName: String) {
        // Removes the first workspace view whose target package matches, ignoring case; a view
        // whose tag is not an ItemInfo is left alone.
        getAppShortcutView(packageName, launcher)?.let {
            (it.tag as? ItemInfo)?.let { info -> launcher.removeItem(it, info, true) }
        }
    }

    private fun getAppShortcutView(packageName: String, launcher: Launcher): View? {
        with(launcher.workspace) {
            return getFirstMatch { info, _ ->
                info?.targetComponent?.packageName?.equals(
                    packageName,
                    true
                ) == true
            }
        }
    }

    fun showApp(launcher: Launcher, packageName: String) {
        (LauncherApp.application as LauncherApp).appInfoList.let { fullAppList ->
            viewModelScope.launch {
                // Each entry in the application's full list whose package matches is re-bound to
                // the launcher separately; an exception stops the loop without reaching the
                // caller.
                try {
                    fullAppList.forEach {
                        if (it.componentName.packageName == packageName)
                            launcher.bindAppsUpdated(arrayListOf(it))
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    fun refreshAppList() {
        Timber.d("refreshAppList")
        viewModelScope.launch {
            // Inside the coroutine the app refresh runs before the ad request, so the ad loads
            // only after refreshApps returns.
            appsRepository.refreshApps()
            nativeAdRepository.loadAdpNativeAd(
                placementId,
                1,
                null,
                getTrackingParams()
            )
        }
    }

    private fun getTrackingParams(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        // Tags the ad request with the hide-apps placement location and the repository's
        // search-source value.
        map["EventSource"] = Placement.HIDE_APPS_VIEW.location
        map["SearchSrc"] = ShieldNativeAdRepository.SearchSource.EMAIL_AD.value
        return map
    }
}
