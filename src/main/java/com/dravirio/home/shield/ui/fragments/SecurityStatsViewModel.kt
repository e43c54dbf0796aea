/*
 * Exposes the repository's apps as three observable lists: every app, only locked apps and only
 * unlocked apps. A query string drives a switchMap that picks which repository query to observe,
 * based on the ShieldPreferences lock-all flag and on whether the query is blank. Each public list
 * then switchMaps that result into a freshly built list. Every stage uses postValue, so observers
 * receive values asynchronously on the main thread.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import ads.interstitial.ShieldPreferences
import app.shield.apps.AppRepository
import com.dravirio.home.shield.data.models.App

class SecurityStatsViewModel(application: Application) : AndroidViewModel(application) {
    private val appsRepository: AppRepository = AppRepository.getInstance(application)
    private val queryLiveData = MutableLiveData<String>()
    private val apps: LiveData<List<App>>
    val allAppsList: LiveData<List<App>>
    val lockedApps: LiveData<List<App>>
    val unlockedApps: LiveData<List<App>>

    private var shieldPref = ShieldPreferences.getInstance(application)

    init {
        // Posting an empty string starts the chain through the blank-query branch; nothing reaches
        // observers until the main thread delivers it.
        queryLiveData.postValue("")
        apps = Transformations.switchMap(queryLiveData) {
            // The lock-all flag is read only when the query changes, so changing the preference by
            // itself does not re-run this choice.
            if (shieldPref.isLockAll) {
                if (it.isNullOrBlank())
                    appsRepository.observeAppsByName()
                else {
                    appsRepository.searchAppsByName(it)
                }
            } else {
                if (it.isNullOrBlank())
                    appsRepository.observeAllApps()
                else {
                    appsRepository.searchAppsLockedFirst(it)
                }
            }
        }

        // Each emission of apps builds a new MutableLiveData, and switchMap stops observing the
        // previous one.
        allAppsList = Transformations.switchMap(apps) {
            val list = ArrayList<App>()
            val updatedAppsLiveData = MutableLiveData<List<App>>()

            it.iterator().forEach { app ->
                list.add(app)
            }
            updatedAppsLiveData.postValue(list)
            return@switchMap updatedAppsLiveData
        }

        // Keeps only apps with isLocked set, in their original order: [A locked, B unlocked]
        // yields [A], and unlockedApps yields [B], so each app lands in exactly one of the two
        // lists.
        lockedApps = Transformations.switchMap(apps) {
            val list = ArrayList<App>()
            val updatedAppsLiveData = MutableLiveData<List<App>>()

            it.iterator().forEach { app ->
                if (app.isLocked) {
                    list.add(app)
                }

            }

            updatedAppsLiveData.postValue(list)
            return@switchMap updatedAppsLiveData
        }

        unlockedApps = Transformations.switchMap(apps) {
            val list = ArrayList<App>()
            val updatedAppsLiveData = MutableLiveData<List<App>>()

            it.iterator().forEach { app ->
                if (!app.isLocked) {
                    list.add(app)
                }
            }

            updatedAppsLiveData.postValue(list)
            return@switchMap updatedAppsLiveData
        }
    }
}
