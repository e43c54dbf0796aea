package app.remoteconfig.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keyword-block config document; the JSON keys are the server's.
 */
@Serializable
data class BraroNo(
    var configName: String? = null,
    var lastUpdatedTime: String? = null,
    @SerialName("clientRefreshInterval") var refreshInterval: Long? = null,
    @SerialName("configData") var config: BraroNoConfigData? = null
)

@Serializable
data class BraroNoConfigData(
    var braronoSwitch: Long,
    var braronoBuildEndpoint: String,
    var braronoEndpoint: String,
    var clientCacheInterval: Long
)
