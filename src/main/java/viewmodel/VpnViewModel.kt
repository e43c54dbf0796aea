package viewmodel

import androidx.lifecycle.ViewModel
import com.renlalin.vpnsdk.rest.model.ServerInfo
import repository.VpnRepository

/** The VPN screen's view model over the VPN repository. */
class VpnViewModel(private val repository: VpnRepository) : ViewModel() {
    val account = repository.account
    val servers = repository.servers
    val state = repository.state

    fun login() = repository.login()

    fun loadServers() = repository.loadServers()

    fun connect(server: ServerInfo) = repository.connect(server)

    fun disconnect() = repository.disconnect()
}
