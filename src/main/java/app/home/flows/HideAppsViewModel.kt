package app.home.flows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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
  val searchKey = MutableLiveData<String>()

  val repository: AppRepository = AppRepository.getInstance(application)

  private val hidden = AppContainer(5)

  // The view sources
  val hiddenApps = MediatorLiveData<List<Any>>()
  val filteredHiddenApps: LiveData<List<App>>

  /** A message for the user when refreshing the list failed. */
  val error = MutableLiveData<String?>()

  init {
    WrapperAdapter(application.applicationContext)
        .getPlacementId(AdType.NATIVE, AdPlacement2.HIDE_APPS_VIEW.location)

    filteredHiddenApps =
        searchKey
            .switchMap { query: String? -> repository.searchAppsByName(query) }
            .switchMap { apps -> MutableLiveData(apps) }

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

  /** Adds newly installed apps to the list; stored hide choices stay. */
  fun refreshAppList() {
    viewModelScope.launch { refreshCoroutine(this@HideAppsViewModel) }
  }
}
