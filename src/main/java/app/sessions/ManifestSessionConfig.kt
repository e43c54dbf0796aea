/*
 * Reads session settings from the app's manifest meta-data as a SessionConfigSource. The meta-data
 * bundle is read once, at construction, and an empty bundle is used when the manifest has none.
 * Each getter returns null when its key is absent, so callers can tell an unset value from an
 * explicit one. Initialization has nothing to load.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSessionConfig(appContext: Context) : SessionConfigSource {
  private val metaData: Bundle =
    appContext.packageManager
      .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
      .metaData ?: Bundle.EMPTY

  override fun getSessionsEnabled(): Boolean? {
    return if (metaData.containsKey(SESSIONS_ENABLED)) {
      metaData.getBoolean(SESSIONS_ENABLED)
    } else null
  }

  override fun getRestartTimeout(): Duration? {
    return if (metaData.containsKey(SESSIONS_RESTART_TIMEOUT)) {
      // The value is read as a whole number of seconds, so 1800 becomes a 30-minute duration.
      metaData.getInt(SESSIONS_RESTART_TIMEOUT).toDuration(DurationUnit.SECONDS)
    } else null
  }

  override fun getSamplingRate(): Double? {
    return if (metaData.containsKey(SESSIONS_SAMPLING_RATE_ENABLED)) {
      metaData.getDouble(SESSIONS_SAMPLING_RATE_ENABLED)
    } else null
  }

  override suspend fun initialize() {}

  companion object {
    /** Manifest meta-data key for "firebase_sessions_enabled". */
    internal const val SESSIONS_ENABLED = "firebase_sessions_enabled"

    /** Manifest meta-data key for "firebase_sessions_sampling_rate". */
    internal const val SESSIONS_SAMPLING_RATE_ENABLED =
      "firebase_sessions_sampling_rate"

    /**
     * Manifest meta-data key for "firebase_sessions_sessions_restart_timeout".
     */
    internal const val SESSIONS_RESTART_TIMEOUT =
      "firebase_sessions_sessions_restart_timeout"
  }
}
