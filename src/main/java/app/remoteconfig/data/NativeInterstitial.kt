package app.remoteconfig.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The app-view interstitial config document; the JSON keys are the server's.
 */
@Serializable
data class NativeInterstitial(
    var configName: String? = null,
    var lastUpdatedTime: String? = null,
    @SerialName("clientRefreshInterval") var refreshInterval: Long? = null,
    @SerialName("configData") var config: NativeInterstitialConfigData? = null
)

@Serializable
data class NativeInterstitialConfigData(
    var appViewInterstitialSwitch: Long,
    var appViewInterstitialBuildEndpoint: String,
    var appViewInterstitialEndpoint: String,
    var clientCacheInterval: Long
)
