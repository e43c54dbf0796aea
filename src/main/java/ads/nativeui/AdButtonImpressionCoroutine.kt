package ads.nativeui

suspend fun recordAdButtonImpression(holder: NativeAdViewHolder) {
    // No impression is recorded while the holder has no ad unit.
    val n = holder.nativeUnit ?: return
    n.recordImpression()
}
