package app.remoteconfig.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The suggested-search config document; the JSON keys are the server's.
 */
@Serializable
data class SuggestedSearch(
    var configName: String? = null,
    var lastUpdatedTime: String? = null,
    @SerialName("clientRefreshInterval") var refreshInterval: Long? = null,
    @SerialName("configData") var config: SuggestedSearchConfigData? = null
)

@Serializable
data class SuggestedSearchConfigData(
    @SerialName("suggestedSearchSwitch") var enabled: Long,
    var suggestedSearchBuildEndpoint: String,
    @SerialName("suggestedSearchEndpoint") var requestUrl: String,
    @SerialName("suggestedSearchCharsThreshold") var charThreshold: Long,
    @SerialName("suggestedSearchWordsThreshold") var wordThreshold: Long
)
