package sync

import app.remoteconfig.Config
import app.util2.ActivityHelper
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.CoroutineScope

/** Applies the remote config documents saved so far (none yet: an empty config). */
class ConfigSyncBlock(private val applyConfigs: AnimationUpdateListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        applyConfigs.apply(ActivityHelper.loadConfig(LauncherApp.application) ?: Config())
    }
}
