package ads.nativeui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun recordAdButtonImpression(holder: NativeAdViewHolder) {
    // No impression is recorded while the holder has no ad unit.
    val n = holder.nativeUnit ?: return
    n.recordImpression()
}

/** Records the impression on the IO dispatcher in [scope]. */
fun launchAdButtonImpression(scope: CoroutineScope, holder: NativeAdViewHolder) {
    scope.launch(Dispatchers.IO) { recordAdButtonImpression(holder) }
}
