package remoteconfig

import app.remoteconfig.Config

/**
 * The app's remote config documents, read by the ad library when it is built as INTERNAL_LIB.
 */
object ConfigProvider {
    var config: Config? = null
}
