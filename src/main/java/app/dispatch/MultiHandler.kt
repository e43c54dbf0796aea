/*
 * Checks whether a launcher item matches a target screen, with the test chosen by the integer kind
 * fixed at construction. Each test reads only the item's component name, intent or tag, so a null
 * item gives false in every branch.
 */
package app.dispatch

import android.view.View
import com.dravirio.home.ItemInfo
import com.dravirio.home.OnViewAcceptListener
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.shield.ui.activities.WifiScanActivity

/**
 * Shared implementation of several small callbacks; [kind] selects which behaviour each call runs.
 */
class MultiHandler(val kind: Int) : OnViewAcceptListener {

    /**
     * Any kind other than 18 to 24 falls to the WifiScanActivity suffix test.
     */
    override fun accept(view: View, appItemData: ItemInfo?): Boolean {
        return when (kind) {
            // This is an exact, case-insensitive match on the fully qualified class name, and a
            // missing component becomes false.
            18 -> (appItemData?.componentName?.className?.equals(
                AntivirusScanActivity::class.java.name,
                true
            )) ?: false
            19 -> ((appItemData?.componentName?.className ?: "").endsWith("AntivirusScanActivity", true))
            // Unlike kind 19, this needs a non-null intent and compares the flattened short
            // component string case-sensitively.
            20 -> appItemData != null && appItemData.intent != null && (appItemData.componentName?.flattenToShortString()
                ?: "").endsWith("AntivirusScanActivity")
            21 -> ((appItemData?.componentName?.className ?: "").endsWith("AppLockActivity", true))
            22 -> appItemData != null && appItemData.intent != null && (appItemData.componentName?.flattenToShortString()
                ?: "").endsWith("UtilityHideAppsIconActivity")
            23 -> {
                val intent = appItemData?.intent
                // This matches on either the tag or the intent's string form, so an item without a
                // component can still match.
                appItemData != null && intent != null && (appItemData.tag == "ShieldHome" || intent.toString()
                    .contains("UtilityShieldIconActivity"))
            }
            24 -> (appItemData?.componentName?.className?.equals(
                WifiScanActivity::class.java.name,
                true
            )) ?: false
            else -> ((appItemData?.componentName?.className ?: "").endsWith("WifiScanActivity", true))

        }
    }


}
