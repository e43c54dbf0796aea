package sync

import app.remoteconfig.Config
import app.tracking.Tracker

/** Hands the refreshed remote config to the tracker that is started with it. */
class AnimationUpdateListener(private val tracker: Tracker) {
    fun apply(config: Config) = tracker.init(config)
}
