package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewModelScope
import com.dravirio.home.shield.data.models.App
import app.shield.apps.AppRepository
import kotlinx.coroutines.launch

/**
 * The launcher's view of the installed-apps repository: uiState lists the apps, refresh reloads them.
 */
class LauncherViewModel(private val repository: AppRepository) : ViewModel() {
    val uiState: LiveData<List<App>> = repository.observeAllApps()

    fun refresh() {
        viewModelScope.launch { repository.refreshApps() }
    }
}
