package vpn

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dravirio.home.LauncherApp
import com.renlalin.vpnsdk.VPNSDK
import com.renlalin.vpnsdk.interfaces.ResultListener
import com.renlalin.vpnsdk.rest.ApiClient
import timber.log.Timber

/**
 * Sets the VPN SDK up once a process, on the provider's API domain with the SDK key the app holds
 * (ApiClient.API_KEY), and ends connections.
 */
object VpnController {
    const val API_DOMAIN = "launcher.acmevpn.example"

    @Volatile
    @JvmStatic
    var initialized = false

    /** The API's install check of the key: true accepted (logging in may follow), false refused. */
    @JvmStatic
    val installed = MutableLiveData<Boolean>()

    @JvmStatic
    fun init(context: Context) {
        initialized = true
        VPNSDK.init(context.applicationContext, API_DOMAIN, ApiClient.API_KEY, object : ResultListener {
            override fun onSuccess() = installed.postValue(true)

            override fun onFailed() = installed.postValue(false)

            override fun onFailed(message: String?) {
                Timber.f("VPN SDK set-up failed: %s", message)
                installed.postValue(false)
            }
        })
    }

    /** Ends the connection; the reason says who ended it (4: the trial's end). */
    @JvmStatic
    fun disconnect(reason: Int) {
        if (!initialized) init(LauncherApp.application)
        Timber.f("VPN disconnect, reason %d", reason)
        VPNSDK.disconnect()
    }
}
