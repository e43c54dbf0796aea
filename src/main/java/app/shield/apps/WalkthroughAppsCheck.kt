/*
 * Emits the walkthrough app list. When the stored count is zero or less, it fetches launcher apps
 * through waitForApps and inserts their ids only if at least two arrived, then forwards every list
 * from the matching DAO query.
 */
package app.shield.apps

import com.dravirio.home.shield.data.models.App

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import timber.log.Timber

suspend fun FlowCollector<List<App>>.walkthroughAppsCheck(
    appRepository: AppRepository,
    searchFilter: String,
){
    Timber.a("Checking and possibly inserting apps during walkthrough")
    if(appRepository.appDao.count() <= 0){
        Timber.c("No items in DB... Inserting items")
        var launcherApps = appRepository.waitForApps(20_000L)
        if(launcherApps.size >= 2) {
            appRepository.appDao.insertAppIds(launcherApps)
        } else {
            Timber.a("Launcher app list is not ready yet; size=%d", launcherApps.size)
        }
    }
    // A blank filter, whitespace-only included, selects the screen-lock sorted query instead of
    // the search query.
    if(searchFilter.isBlank()){
        emitAll(appRepository.appDao.getAllAppsSortedScreenLock())
    } else {
        emitAll(appRepository.appDao.getAppsBySearchPhrase(searchFilter))
    }

}
