package app.remoteconfig

import app.remoteconfig.data.BraroNo
import app.remoteconfig.data.NativeAds
import app.remoteconfig.data.NativeInterstitial
import app.remoteconfig.data.SuggestedSearch
import kotlinx.serialization.KSerializer

/** The remote config documents: each one's path under the config URL and its serializer. */
enum class ConfigType(val endpoint: String, val serializer: KSerializer<*>) {
    SUGGESTED_SEARCH("/config/suggestedsearch", SuggestedSearch.serializer()),
    KEYWORD_BLOCK("/config/brarono", BraroNo.serializer()),
    NATIVE_ADS("/config/nativeads", NativeAds.serializer()),
    NATIVE_INTERSTITIAL("/config/nativeinterstitial", NativeInterstitial.serializer()),
}
