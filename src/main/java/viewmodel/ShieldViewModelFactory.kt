package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shield.apps.AppRepository
import repository.VpnRepository

/** Creates the Shield view model for a Shield screen, over the installed-apps repository of its application. */
class ShieldViewModelFactory(private val repository: VpnRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ShieldViewModel(AppRepository.getInstance(repository.application)) as T
}
