package com.dravirio.home.shield.data.models

import app.security.PermissionAppInfo

/** A row of app_permission_table: an audited permission, the apps holding it, and when it was ignored (0 while not). */
data class PermissionWithApps(
    val permission: String,
    val apps: List<PermissionAppInfo>,
    val permissionIgnoredTimeStamp: Long = 0L,
)
