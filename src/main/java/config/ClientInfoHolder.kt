package config

/**
 * The app's client info that ad requests append when the ad library is built as INTERNAL_LIB.
 */
class ClientInfoHolder(val deviceInfo: DeviceInfo?) {

    class DeviceInfo(
        val productId: String,
        val uuid: String?,
        val userClass: String?,
        val pubId: String?,
        val applicationId: String,
        val versionCode: Int?,
        val appVersion: String?,
        val device: String?,
        val apiLevel: String?
    )

    companion object {
        var sharedRepository: ClientInfoHolder = ClientInfoHolder(null)
    }
}
