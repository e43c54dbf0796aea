package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.VpnRepository

/** Creates the VPN screen's view model over the VPN repository. */
class VpnViewModelFactory(private val repository: VpnRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VpnViewModel(repository) as T
}
