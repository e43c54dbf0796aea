package app.home.flows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.shield.apps.AppRepository
import ads.interstitial.ShieldPreferences
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.data.models.App

/**
 * ViewModel exposing the stored permission data.
 */
class PermissionsViewModel(application: Application) : AndroidViewModel(application) {
    val repository: AppRepository = AppRepository.getInstance(application)
    val adsManager: ShieldPreferences

    // Number of permission entries.
    val permissionsCount: LiveData<Int>

    // Permission entries sorted by permission name.
    val permissionsSort: LiveData<List<PermissionWithApps>>

    // Permission entries without apps.
    val permissionsUnused: LiveData<List<PermissionWithApps>>

    // Every app, locked first: the one result the Shield page's lock count observes.
    val results: LiveData<List<App>> = repository.observeAllApps()

    init {
        // Starts the permission query once set.
        val permissionsView: MutableLiveData<String> = MutableLiveData()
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
        // Any value starts the switchMap below, and its content is never read.
        permissionsView.setValue("")
        val permissions: LiveData<List<PermissionWithApps>> =
            permissionsView.switchMap { repository.getPermissionsWithApps() }
        // The three derived views each observe permissions separately and recompute on every list
        // the repository emits.
        permissionsCount = permissions.switchMap { list -> MutableLiveData(list.size) }
        // sortedBy returns a new list, so the emitted list keeps its own order.
        permissionsSort = permissions.switchMap { list -> MutableLiveData(list.sortedBy { it.permission }) }
        // Keeps entries whose apps list is null or empty.
        permissionsUnused = permissions.switchMap { list -> MutableLiveData(list.filter { it.apps.isNullOrEmpty() }) }
    }
}
