package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.LauncherApp
import nativeads.LoadCallback

fun ShieldLockscreenFragment.loadLockscreen() {
    // Nothing loads once the view is gone or the fragment is detached.
    if (binding == null) return
    if (!isAdded) return
    (LauncherApp.instance as LauncherApp).componentGraph.adManager()
        .nativeAdLoader.load(LoadCallback(LockscreenActionHandler(this, 0)))
}
