package app.tracking

import app.remoteconfig.Config

/** A tracker started with the remote config. */
interface Tracker {
    fun init(remoteConfig: Config)
}
