package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The core config (res/raw/core_config.json): the app's ids and base URLs, completed at start with
 * the device, version and publisher values.
 */
@Serializable
class AppConfig(@SerialName("app") val appInfo: App) {

    @Serializable
    class App(
        val applicationId: String,
        @SerialName("pubId") var pbid: String? = null,
        @SerialName("uuid") var deviceId: String? = null,
        var userClass: String? = null,
        var device: String? = null,
        @SerialName("apiLevel") var sdkVersion: String? = null,
        var versionCode: Int? = null,
        var versionName: String? = null,
        val trackingName: String,
        val productId: String,
        val configUrl: String,
        val searchUrl: String,
    )
}
