package app.remoteconfig

import app.remoteconfig.data.BraroNo
import app.remoteconfig.data.NativeAds
import app.remoteconfig.data.NativeInterstitial
import app.remoteconfig.data.SuggestedSearch
import app.update.AppUpdate

// Разделы удалённой конфигурации
data class Config (

        var suggestedSearch: SuggestedSearch? = null,
        var braroNo: BraroNo? = null,
        var nativeAds: NativeAds? = null,
        var nativeInterstitial: NativeInterstitial? = null,
        var appUpdate: AppUpdate? = null

)
