package viewmodel

import androidx.lifecycle.ViewModel
import app.shield.apps.AppRepository

/**
 * The Shield page's view model over the installed-apps repository.
 */
class ShieldViewModel(val repository: AppRepository) : ViewModel()
