/*
 * Refreshes the badge on the home screen shortcut to DummyHideAppsIconActivity. The shortcut is
 * the first item with an intent whose target component's short name ends with that activity's
 * simple name.
 */
package com.veldaren.rocketl.migrations

import com.veldaren.rocketl.BubbleTextView
import com.veldaren.rocketl.ItemInfo
import com.veldaren.rocketl.Workspace
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.DummyHideAppsIconActivity

object HideAppsMigration {

    fun notifyIcon(workspace: Workspace) {
        val manager = ShieldPreferenceManager.getInstance(workspace.context)
        val view = workspace.getFirstMatch { itemInfo, _ ->
            if (itemInfo != null && itemInfo.intent != null) {
                itemInfo.targetComponent?.flattenToShortString()?.endsWith(DummyHideAppsIconActivity::class.java.simpleName) ?: false
            } else {
                false
            }
        }
        view?.let {
            val itemInfo = it.tag as? ItemInfo
                itemInfo?.let { item ->
                    item.badgeCount = 1
                    if (it is BubbleTextView) {
                        if (manager.shieldIsAppHidden) {
                            it.resetBadgeCount()
                    } else {
                        it.updateBadgeCount()
                    }
                }
            }
        }
    }
}
