package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.ViewModelProvider
import app.home.flows.HomeSecurityViewModel
import app.security.PermissionEnabledApp
import app.security.PermissionIgnoredApp

/**
 * Row callbacks of the apps-with-permission list. Kind 0 (ignore-all button) gets the permission
 * and ignores it for every app; kind 1 (an ignored app) gets the PermissionIgnoredApp and opens its
 * system settings.
 */
class AppsWithPermissionListCallbacks(
    private val fragment: AppsWithPermissionListFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val permission = item as String
                // The activity's view model, the one the fragment observes.
                ViewModelProvider(fragment.requireActivity())[HomeSecurityViewModel::class.java].ignorePermission(permission)
            }
            else -> {
                val app = item as PermissionIgnoredApp
                fragment.openAppSettings(
                    PermissionEnabledApp(app.appName, app.packageName, fragment.selectedPermission, app.drawable)
                )
            }
        }
    }
}
