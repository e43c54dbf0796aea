package app.home.flows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ralvorio.CloudScanner
import app.shield2.WrappedHolder

/** Builds the scan view models; kind 0 is the antivirus scan over the given CloudScanner,
 * kind 1 the Wi-Fi scan over the WifiScanClient in the given WrappedHolder. */
class ViewModelFactory(private val source: Any?, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> VulnerabilityViewModel(source as CloudScanner) as T
        1 -> WifiScanViewModel(source as WrappedHolder) as T
        else -> throw IllegalArgumentException("No view model of kind $kind")
    }
}
