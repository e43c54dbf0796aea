package com.dravirio.home.shield.ui.fragments

/**
 * Loads one native ad for [ShieldLockscreenFragment] and reports the
 * result to a [LockscreenAdCallback].
 */
class LoadLockscreenAdsCoroutine(
    val fragment: ShieldLockscreenFragment,
    val params: HashMap<String, Any?>,
) {
    /**
     * Requests one ad for the fragment's placement, reporting to a new LockscreenAdCallback each
     * call.
     */
    suspend operator fun invoke() {
        fragment.adManager.loadAds(
            fragment.placementLocation,
            1,
            null,
            params as HashMap<String, String>,
            LockscreenAdCallback(fragment)
        )
    }
}
