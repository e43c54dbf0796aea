package com.dravirio.home

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Two values held together; [kind] says what they are (kind 0: a partner package's name and its
 * Resources).
 */
class AppContainer(@JvmField val kind: Int, @JvmField val primary: Any?, @JvmField val secondary: Any?) {
    companion object {
        /** The broadcast a partner customization package (part of the system image) answers. */
        private const val ACTION_PARTNER_CUSTOMIZATION = "com.android.launcher3.action.PARTNER_CUSTOMIZATION"

        /** The first system package answering the partner customization broadcast, or null. */
        @JvmStatic
        fun getPartnerInstance(pm: PackageManager): AppContainer? {
            for (info in pm.queryBroadcastReceivers(Intent(ACTION_PARTNER_CUSTOMIZATION), 0)) {
                val app = info.activityInfo?.applicationInfo ?: continue
                if (app.flags and ApplicationInfo.FLAG_SYSTEM == 0) continue
                try {
                    return AppContainer(0, app.packageName, pm.getResourcesForApplication(app))
                } catch (e: PackageManager.NameNotFoundException) {
                    // uninstalled meanwhile: try the next one
                }
            }
            return null
        }
    }
}
