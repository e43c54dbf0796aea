/*
 * Starts a repeating fetch loop for the suggested search and native interstitial config types,
 * each as a child coroutine of the receiver scope. Each loop fetches once, then repeatedly reads
 * the saved config, waits the type's refresh interval and fetches again. Because the interval is
 * re-read before every wait, a newly fetched interval applies from the next cycle. After launching
 * the loops, the function pauses again and then launches the sync block with the given listener;
 * cancelling the scope ends the loops at their next delay or isActive check.
 */
package app.remoteconfig

import app.util2.ActivityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import sync.AnimationUpdateListener
import sync.ConfigSyncBlock

// Через секунду запускает периодическую загрузку подсказок поиска и межстраничной рекламы
// (интервал из сохранённой конфигурации, по умолчанию 5 минут), ещё через 2,5 секунды — синхронизацию
suspend fun CoroutineScope.refreshConfigs(trackingConfigManager: TrackingConfigManager,
                                          applyConfigs: AnimationUpdateListener) {
    delay(1000L)
    // Types are matched by name, and only these two types get a loop; all other types are never
    // fetched from here.
    for (configType in ConfigType.values()) {
        if (configType.name == ConfigType.SUGGESTED_SEARCH.name
                || configType.name == ConfigType.NATIVE_INTERSTITIAL.name) {
            launch {
                if (isActive) {
                    trackingConfigManager.fetchRemoteConfig(configType)
                    while (true) {
                        // Reset on every pass, so a value missing from the latest saved config
                        // falls back to the default instead of keeping the previous interval.
                        var refreshInterval: Long? = null
                        val appConfig = ActivityHelper.loadConfig(
                                trackingConfigManager.context)
                        if (appConfig != null) {
                            if (configType.name == ConfigType.SUGGESTED_SEARCH.name) {
                                refreshInterval = appConfig.suggestedSearch?.refreshInterval
                            } else if (configType.name == ConfigType.KEYWORD_BLOCK.name) {
                                refreshInterval = appConfig.braroNo?.refreshInterval
                            } else if (configType.name == ConfigType.NATIVE_ADS.name) {
                                refreshInterval = appConfig.nativeAds?.refreshInterval
                            } else if (configType.name == ConfigType.NATIVE_INTERSTITIAL.name) {
                                refreshInterval = appConfig.nativeInterstitial?.refreshInterval
                            }

                        }
                        // Both a missing interval and zero give 300000 ms, so a config without
                        // refreshInterval refetches every five minutes instead of spinning with no
                        // delay.
                        if (refreshInterval == null || refreshInterval == 0L) {
                            refreshInterval = 5 * 60000L// default
                        }
                        configType.name;
                        delay(refreshInterval)
                        if (!isActive) {
                            return@launch
                        }
                        trackingConfigManager.fetchRemoteConfig(configType)
                    }
                }
            }
        }
    }

    // The launches above do not suspend, so the sync block starts about 3.5 seconds after the
    // call.
    delay(2500L)
    launch(block = ConfigSyncBlock(applyConfigs))
}
