package app.home.flows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import ads.AdType
import app.ads.AdPlacement2
import app.adapter2.WrapperAdapter
import app.shield.apps.AppRepository
import app.security.MultiViewItem
import ads.interstitial.ShieldPreferences
import com.dravirio.home.AppContainer
import com.dravirio.home.shield.data.models.App
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the app list view.
 */
@Suppress("UNCHECKED_CAST")
class AppLockViewModel(application: Application) : AndroidViewModel(application) {
  private val searchQuery = MutableLiveData<String>()

  val repository: AppRepository = AppRepository.getInstance(application)

  init {
    // Builds the locked-first query of all apps; the result is not kept
    repository.appDao.getAllAppsLockedFirst()
  }

  private val adsManager: ShieldPreferences

  init {
    // Creates the shared instance on first use
    if (ShieldPreferences.instance == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating their own instance.
      synchronized(ShieldPreferences::class.java) {
        if (ShieldPreferences.instance == null) {
          ShieldPreferences.instance = ShieldPreferences(application)
        }
      }
    }
    adsManager = ShieldPreferences.instance!!
  }

  private val preferences = ShieldPreferences.getInstance(application)

  // The settings the app list reads (AppListMapper: whether system apps are listed).
  internal val settings: ShieldPreferences get() = preferences

  internal val appsSource = AppContainer(5)

  // Stores the order in which each package was first seen
  private val packageOrder = mutableMapOf<String, Int>()

  // Combined data source with both apps and ads
  val mergedApps = MediatorLiveData<List<MultiViewItem>>()

  // Ads to show between the apps
  private val premiumStatus: MutableLiveData<List<Any>> =
      appsSource.secondary as MutableLiveData<List<Any>>

  // Placement id for the app lock view
  internal var viewLocationText = ""

  // Apps matching the search, locked first
  private val displayedApps: LiveData<List<App>>
  // All apps in package order
  val apps: LiveData<List<App>>

  // Apps in package order, merged with the ads
  private val adsOnly: LiveData<List<Any>>

  fun setSearchQuery(query: String) {
    if (query.isBlank()) {
      searchQuery.value = ""
    } else {
      // Wraps the query for a substring match, so "cam" becomes "%cam%". A blank query is stored
      // as "" rather than "%%".
      searchQuery.value = "%$query%"
    }
  }

  init {
    val viewLocationId =
        WrapperAdapter(application.applicationContext)
            .getPlacementId(AdType.NATIVE, AdPlacement2.APP_LOCK_VIEW.location)
    // A null placement id is kept as "".
    viewLocationText = viewLocationId ?: ""
    // Sets a first value so the switchMap sources below emit before any search is typed.
    setSearchQuery("")
    displayedApps = searchQuery.switchMap(AppListMapper(this, 0) as (String) -> LiveData<List<App>>)

    // The query value is not read here. Each query change only restarts the observation of all
    // apps.
    apps =
        searchQuery
            .switchMap(AppListMapper(this, 1) as (String) -> LiveData<List<App>>)
            .map(AppListMapper(this, 2) as (List<App>) -> List<App>)

    // The matching apps in package order, under the "Protected Apps" and "Your Apps" headers.
    adsOnly = displayedApps.switchMap(AppListMapper(this, 3) as (List<App>) -> LiveData<List<Any>>)

    // Observe ads
    val isPremium = preferences.sharedPreferences.getBoolean("is_premium_subscriber", false)
    // Premium users never get the ads source added, so only app changes rebuild the merged list.
    if (!isPremium) {
      mergedApps.addSource(premiumStatus) { createAppListObserver() }
    }
    mergedApps.addSource(adsOnly) { createAppListObserver() }
  }

  // When apps or ads change, reflect the updates in the view
  private fun createAppListObserver() {
    // Both sources are read afresh, so an emission from either one rebuilds the whole list.
    mergedApps.value = mergeAdsIntoApps(adsOnly as MediatorLiveData<List<Any>>, premiumStatus)
  }

  override fun onCleared() {
    mergedApps.removeSource(appsSource.secondary as MutableLiveData<List<Any>>)
  }

  fun refreshAppList() {
    val viewModel = this@AppLockViewModel
    Timber.a("refreshAppList")
    viewModel.setSearchQuery("") // remove search
    viewModel.viewModelScope.launch { RefreshLoader(viewModel).invokeSuspend(this) }
  }

  fun refreshAppListAndAds() {
    val viewModel = this@AppLockViewModel
    Timber.a("refreshAppListAndAds")
    refreshAppList()

    // check isPremiumSubscriber
    val isPremiumSubscriber =
        preferences.sharedPreferences.getBoolean("is_premium_subscriber", false)
    if (!isPremiumSubscriber) {
      Timber.a("refreshAdsList")
      viewModel.viewModelScope.launch { AppCountTracker(viewModel).invokeSuspend(this) }
    }
  }

  /**
   * Positions are never removed, so a package keeps its first position across later lists. For
   * example, a first list [b, a] gives b=0 and a=1, and a later [a, c, b] sorts to [b, a, c].
   */
  fun sortAppsByPackageOrder(apps: List<App>): List<App> {
    if (apps.isEmpty()) return apps

    // Assign order indices
    for (app in apps) {
      if (!packageOrder.containsKey(app.packageName)) {
        packageOrder.put(app.packageName, packageOrder.size)
      }
    }
    // Sort by the order in which each package was first seen
    return apps.sortedWith(compareBy<App> { packageOrder[it.packageName] })
  }

  /**
   * Toggle the lock of an app and update the repository.
   *
   * @param app The app to toggle.
   * @param onAppsUpdated Callback invoked after the app is updated.
   */
  fun toggleLock(app: App, onAppsUpdated: Function0<*>) {
    val viewModel = this@AppLockViewModel
    // The callback runs only after updateApp returns.
    viewModel.viewModelScope.launch { ToggleLockAction(app, viewModel) { onAppsUpdated.invoke() }.invokeSuspend(this) }
  }

  /** Lock all: the app is locked while "Lock All" is on, and unlocked when it is turned off. */
  fun lockApp(app: App, onAppsUpdated: () -> Unit) {
    viewModelScope.launch {
      app.isLocked = preferences.isLockAllEnabled()
      repository.updateApp(app)
      onAppsUpdated()
    }
  }

  companion object {
    /** Interleaves the ads into the apps: an ad at every sixth slot while ads remain. */
    fun mergeAdsIntoApps(
        appList: MediatorLiveData<List<Any>>,
        ads: MutableLiveData<List<Any>>
    ): List<MultiViewItem> {
      val appList = appList.getValue()
      val ads = ads.getValue()
      // Null apps give an empty list even when ads exist. Null ads return the apps unchanged.
      if (appList == null) { // no apps
        return emptyList()
      } else if (appList != null && ads == null) {
        Timber.a("returning just apps")
        return appList as List<MultiViewItem>
      }

        var mergedList = arrayListOf<MultiViewItem>()

        val appListIterator = appList!!.iterator()

        val adsIterator = ads!!.iterator()

            val rate = 5

            // Example: with 12 apps, viewRate = 12/5+1 = 3 and x = 15, so i runs from 0 to 15. Ads
            // land at 0, 6 and 12, and the 12 apps fill the other slots.
            val viewRate = (appList.size / rate) + 1

        var i = 0
        var x = appList.size + viewRate
        while (i <= x) {
            // Once the ads run out, an ad slot takes the next app, so no gap is left.
            if (i % (rate+1) == 0 && adsIterator.hasNext()) {
                mergedList.add(MultiViewItem(adsIterator.next()))
            } else if (appListIterator.hasNext()) {
                mergedList.add(appListIterator.next() as MultiViewItem)
            }
            i++
        }
        Timber.a("returning ads + apps: " + (mergedList.size))
        return mergedList
    }
  }
}
