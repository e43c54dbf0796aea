package com.veldaren.rocketl.customcontent.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.MultiViewItem
import com.veldaren.rocketl.customcontent.data.repository.AppsRepository

/**
 * Exposes the app list three ways: all apps, locked apps and unlocked apps.
 */
class SecurityStatsViewModel(application: Application) : AndroidViewModel(application) {
    private val appsRepository: AppsRepository = AppsRepository.getInstance(application)
    private val queryLiveData = MutableLiveData<String>()
    private val apps: LiveData<List<App>>
    val allAppsList: LiveData<List<MultiViewItem>>
    val lockedApps: LiveData<List<MultiViewItem>>
    val unlockedApps: LiveData<List<MultiViewItem>>

    private var shieldPref = ShieldPreferenceManager.getInstance(application)

    init {
        // Seeds an empty query so the switchMap emits the full list as soon as it is observed.
        queryLiveData.postValue("")
        apps = Transformations.switchMap(queryLiveData) {
            // isLockAll is read only when the query emits. A later change to the preference does
            // not re-run this.
            if (shieldPref.isLockAll) {
                if (it.isNullOrBlank())
                    appsRepository.appsSortByName
                else {
                    appsRepository.searchAppsSortByName(it)
                }
            } else {
                if (it.isNullOrBlank())
                    appsRepository.appsSortByLocked
                else {
                    appsRepository.searchAppsSortByLocked(it)
                }
            }
        }

        // This list and the two below all derive from the same apps source. lockedApps and
        // unlockedApps split it by isLocked.
        allAppsList = Transformations.switchMap(apps) {
            val list = ArrayList<MultiViewItem>()
            val updatedAppsLiveData = MutableLiveData<List<MultiViewItem>>()

            it.iterator().forEach { app ->
                list.add(MultiViewItem(app))
            }
            // postValue delivers asynchronously. An empty source gives an empty list rather than
            // no emission.
            updatedAppsLiveData.postValue(list)
            return@switchMap updatedAppsLiveData
        }

        lockedApps = Transformations.switchMap(apps) {
            val list = ArrayList<MultiViewItem>()
            val updatedAppsLiveData = MutableLiveData<List<MultiViewItem>>()

            it.iterator().forEach { app ->
                if (app.isLocked) {
                    list.add(MultiViewItem(app))
                }

            }

            updatedAppsLiveData.postValue(list)
            return@switchMap updatedAppsLiveData
        }

        unlockedApps = Transformations.switchMap(apps) {
            val list = ArrayList<MultiViewItem>()
            val updatedAppsLiveData = MutableLiveData<List<MultiViewItem>>()

            it.iterator().forEach { app ->
                if (!app.isLocked) {
                    list.add(MultiViewItem(app))
                }
            }

            updatedAppsLiveData.postValue(list)
            return@switchMap updatedAppsLiveData
        }
    }
}
