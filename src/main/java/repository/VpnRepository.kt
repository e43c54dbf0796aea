package repository

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.renlalin.vpnsdk.AccountDetails
import com.renlalin.vpnsdk.OpenVPNState
import com.renlalin.vpnsdk.VPNSDK
import com.renlalin.vpnsdk.interfaces.LoginListener
import com.renlalin.vpnsdk.interfaces.ServerListListener
import com.renlalin.vpnsdk.rest.model.ServerInfo

/**
 * The VPN screen's data from the VPN SDK: the account (the device logs in anonymously, as a free
 * user unless it has paid), the server list and the connection state the SDK reports.
 */
class VpnRepository(val application: Application) {
    val account = MutableLiveData<AccountDetails?>()
    val servers = MutableLiveData<List<ServerInfo>>()
    val state = MutableLiveData(OpenVPNState.NOT_CONNECTED)

    init {
        VPNSDK.setStatusChangedListener { state.postValue(it) }
    }

    fun login() {
        val deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        VPNSDK.login("\$RCAnonymousID:$deviceId", null, object : LoginListener {
            override fun onLoginSuccess(ad: AccountDetails) = account.postValue(ad)

            override fun onLoginFailed(reason: LoginListener.FailReason) = account.postValue(null)
        })
    }

    fun loadServers() {
        VPNSDK.getServerList(object : ServerListListener {
            override fun onSuccess(servers: List<ServerInfo>) = this@VpnRepository.servers.postValue(servers)

            override fun onFailed() = servers.postValue(emptyList())
        })
    }

    /** Connects to the server over OpenVPN (UDP, the server's first port), which free accounts may use. */
    fun connect(server: ServerInfo) {
        VPNSDK.connect(server.hostName, "udp", server.udpPorts[0])
    }

    fun disconnect() = VPNSDK.disconnect()
}
