/*
 * Starts the lockscreen load through the app component's dao, but only while the view binding
 * exists and the fragment is added.
 */
package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.LauncherApp
import app.analytics.AnalyticsEventListener

fun ShieldLockscreenFragment.loadLockscreen() {
    if (binding == null) return
    if (!isAdded) return
    (LauncherApp.instance as LauncherApp).componentGraph!!.appComponent()
        .dao.launchUpdate(AnalyticsEventListener(LockscreenActionHandler(this, 0)))
}
