package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shield.apps.AppRepository

/**
 * Creates the launcher's view models over the app repository: kind 1 the LauncherViewModel, kind
 * 0 the ShieldViewModel.
 */
class LauncherViewModelFactory(private val repository: AppRepository, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (if (kind == 1) LauncherViewModel(repository) else ShieldViewModel(repository)) as T
    }
}
