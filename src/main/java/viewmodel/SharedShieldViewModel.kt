package viewmodel

import androidx.lifecycle.ViewModel

/** View model the shield screens share through their activity. */
class SharedShieldViewModel : ViewModel()
