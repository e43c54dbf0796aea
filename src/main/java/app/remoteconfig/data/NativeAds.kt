package app.remoteconfig.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The native-ads config document; its data carries the same keys as suggested search.
 */
@Serializable
data class NativeAds(
    var configName: String? = null,
    var lastUpdatedTime: String? = null,
    @SerialName("clientRefreshInterval") var refreshInterval: Long? = null,
    @SerialName("configData") var config: NativeAdsConfigData? = null
)

@Serializable
data class NativeAdsConfigData(
    var suggestedSearchSwitch: Long,
    var suggestedSearchBuildEndpoint: String,
    var suggestedSearchEndpoint: String,
    var suggestedSearchCharsThreshold: Long,
    var suggestedSearchWordsThreshold: Long
)
