/*
 * Builds the permission list screen for type 0 and handles the ignore-all action for any other
 * type. Type 0 drops permissions with no apps, splits the rest into active and ignored groups, and
 * builds NotIgnored rows, one SettingItem and then IgnoredItem rows. It then installs an
 * AppPermissionAdapter whose ignore-all callback is a type 1 instance of this class. For other
 * types the argument is unused; ignoreAllAppPermission runs on IO and a click event is logged.
 */
package com.dravirio.home.shield.ui.fragments

import app.adapter.AppPermissionAdapter
import androidx.lifecycle.viewModelScope
import com.dravirio.home.R
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.util.AnalyticsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.PermissionAudit
import app.security.IgnoredItem
import app.security.NotIgnored
import app.security.SettingItem

class PermissionItemsBuilder(
    private val fragment: PermissionsListFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                // The cast is unchecked: a value that is not a list fails here, and wrong element
                // types fail only when accessed.
                val permissionApps = item as List<PermissionWithApps>

                // Filter out items with no apps at all
                val filteredPermissionApps = permissionApps.filter {
                    it.apps.isNotEmpty()
                }
                permissionApps.size

                // Rows go in a fixed order: active permissions, then one SettingItem, then ignored
                // permissions.
                val items = ArrayList<Any>()

                // Permissions that are not ignored and still have at least one app that is not ignored
                val plainPermissions = filteredPermissionApps.filter { permissionWithApps ->
                    permissionWithApps.permissionIgnoredTimeStamp == 0L &&
                            permissionWithApps.apps.any { it.appIgnoredTimeStamp == 0L }
                }

                // Ignored: the permission itself or all of its apps are ignored
                val fullyIgnored = filteredPermissionApps.filter { permissionWithApps ->
                    permissionWithApps.permissionIgnoredTimeStamp != 0L ||
                            (permissionWithApps.apps.isNotEmpty() &&
                                    permissionWithApps.apps.all { it.appIgnoredTimeStamp != 0L })
                }

                // The two groups split the filtered list with no overlap: a permission is active
                // only if it is not ignored and has an app that is not ignored; otherwise it is in
                // the ignored group.
                plainPermissions.forEach { permissionWithApps ->
                    val activeApps =
                        permissionWithApps.apps.filter { it.appIgnoredTimeStamp == 0L }
                    // Only apps that are not ignored are counted: 3 apps with 1 ignored gives "2
                    // Apps use this Permission".
                    val appCount = activeApps.size

                    val titleInfo = PermissionAudit.getPermissionInfo(permissionWithApps.permission)
                    val usageText = when (appCount) {
                        1 -> "1 App use this Permission"
                        else -> "$appCount Apps use this Permission"
                    }
                    val descriptionInfo = PermissionAudit.getPermissionInfo(permissionWithApps.permission)
                    val iconInfo = PermissionAudit.getPermissionInfo(permissionWithApps.permission)
                    items.add(
                        NotIgnored(
                            iconInfo.iconResId,
                            titleInfo.label,
                            usageText,
                            descriptionInfo.description,
                            permissionWithApps.permission
                        )
                    )
                }

                // The SettingItem is added once, and only when there is at least one active row.
                if (plainPermissions.isNotEmpty()) {
                    items.add(SettingItem()) // Show one SettingItem if any plain permissions exist
                }

                fullyIgnored.forEach { permissionWithApps ->
                    val infoIg = PermissionAudit.getPermissionInfo(permissionWithApps.permission)
                    items.add(
                        IgnoredItem(
                            infoIg.label,
                            if (permissionWithApps.apps.size == 1) "${permissionWithApps.apps.size} App use this Permission" else "${permissionWithApps.apps.size} Apps use this Permission",
                            PermissionAudit.getPermissionInfo(permissionWithApps.permission).iconResId,
                            permissionWithApps.permission
                        )
                    )
                }

                // When the adapter invokes this instance, the else branch runs and ignores every
                // permission.
                val ignoredCallback = PermissionItemsBuilder(fragment, 1)

                // The clicked row must be an IgnoredItem, or the cast fails; the fragment gets the
                // filtered list with it.
                val callback: (Any?) -> Unit = { permissionInfo ->
                    fragment.onPermissionIgnoredClicked(filteredPermissionApps, permissionInfo as IgnoredItem)
                }

                val adapter = AppPermissionAdapter(
                    items,
                    ignoredCallback,
                    callback,
                    PermissionActionHandler(0, filteredPermissionApps, fragment),
                    1
                )

                // With no binding, the adapter is built but never attached.
                fragment.binding?.let { binding ->
                    binding.recyclerView.adapter = adapter
                    // The risk count is the number of active permissions, not of all rows.
                    binding.titleText.text = fragment.getString(R.string.risks_count, plainPermissions.size)
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                // viewModelScope runs the update on IO even if the fragment's view goes away
                // first.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.ignoreAllAppPermission()
                }
                AnalyticsUtils.trackEventWithOptions(
                    eventName = "antivirus_results_ignore_all_permission_clicked",
                    placement = "permission_list"
                )
            }
        }
    }
}
