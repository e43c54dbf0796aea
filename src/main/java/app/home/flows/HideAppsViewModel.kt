package app.home.flows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import ads.AdType
import app.ads.AdPlacement2
import app.adapter2.WrapperAdapter
import app.shield.apps.AppRepository
import com.dravirio.home.AppContainer
import com.dravirio.home.shield.data.models.App

/**
 * ViewModel for managing hidden apps.
 *
 * Supports searching apps and updating their hidden status in the repository.
 */
class HideAppsViewModel(application: Application) : AndroidViewModel(application) {

  /**
   * The switchMap below calls the repository only once this holds a value.
   */
  private val searchQuery = MutableLiveData<String>()

  val repository: AppRepository = AppRepository.getInstance(application)

  private val hidden = AppContainer(5)

  // The view sources
  private val hiddenApps = MediatorLiveData<List<Any>>()
  private val visibleApps: LiveData<List<App>>

  init {
    WrapperAdapter(application.applicationContext)
        .getPlacementId(AdType.NATIVE, AdPlacement2.HIDE_APPS_VIEW.location)

    visibleApps =
        searchQuery
            .switchMap { query: String? -> repository.searchAppsByName(query) }
            .switchMap { apps -> apps?.run { MutableLiveData(this) } }

    // Each ads emission is forwarded unchanged.
    hiddenApps.addSource(hidden.secondary as MutableLiveData<List<Any>>) { ads: List<Any> ->
      hiddenApps.value = ads
    }
  }

  /**
   * Detaches the ads source when the ViewModel is cleared.
   */
  override fun onCleared() {
    hiddenApps.removeSource(hidden.secondary as MutableLiveData<List<Any>>)
  }
}
