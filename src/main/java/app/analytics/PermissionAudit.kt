/*
 * Audits installed apps for risky access and supplies display data for the results.
 * findPermissionHolders checks each package against sensitivePermissions through the package
 * manager. It then adds four special accesses read from system services and secure settings, and
 * returns a map from permission or access key to the apps holding it. The special-access keys are
 * plain English labels, and getPermissionInfo and canonicalPermission accept those same labels
 * alongside manifest permission names, so the strings must stay identical across all three
 * methods. getAppIcon is a separate lookup for a package's icon.
 */
package app.analytics

import android.Manifest
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.provider.Settings
import app.security.PermissionAppInfo
import app.security.PermissionDetails
import com.dravirio.home.AppInfo
import com.dravirio.home.DrawableResources
import com.dravirio.home.LauncherApp
import timber.log.Timber

object PermissionAudit {

    /**
     * Manifest permissions checked one by one in findPermissionHolders. Each entry here has a case
     * in both getPermissionInfo and canonicalPermission, so a new entry needs cases there too or
     * it falls to their unknown branches.
     */
    val sensitivePermissions = listOf(
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.SEND_SMS,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    /**
     * Returns a map from permission name or special-access label to the set of apps holding it.
     * Manifest permissions are checked with application's package manager, while special accesses
     * use context's services and settings. A key with no holders is left out, so an empty map
     * means nothing was found.
     */
    fun findPermissionHolders(
        application: LauncherApp,
        context: Context,
        installedApps: List<AppInfo>
    ): Map<String, Set<PermissionAppInfo>> {
        // Keeps the first entry for each package, so a package that appears in several entries is
        // checked and reported once per permission.
        val uniqueApps = installedApps.distinctBy { it.componentName.packageName }
        val pm = application.packageManager
        val permissionHolders = mutableMapOf<String, MutableSet<PermissionAppInfo>>()

        // Loops over permissions on the outside, so the package manager is queried once per
        // permission and package: 17 permissions and 100 packages make 1700 checks.
        sensitivePermissions.forEach { permission ->
            val holders = mutableSetOf<PermissionAppInfo>()
            uniqueApps.forEach { app ->
                try {
                    val packageName = app.componentName.packageName
                    // The label is looked up only for packages whose check comes back granted.
                    if (pm.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED) {
                        val appName = pm.getApplicationLabel(
                            pm.getApplicationInfo(packageName, 0)
                        ).toString()
                        // Because of distinctBy above, each package is added at most once per
                        // permission.
                        holders.add(
                            PermissionAppInfo(
                                uid = 0,
                                permission = permission,
                                appName = appName,
                                packageName = packageName
                            )
                        )
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that can't be found is logged and skipped, and the remaining
                    // packages for this permission are still checked.
                    Timber.e(e, "**** Error finding package: ${app.componentName.packageName}")
                }
            }
            // A permission that no app holds gets no key, rather than a key with an empty set.
            if (holders.isNotEmpty()) {
                permissionHolders[permission] = holders
            }
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val devicePolicyManager =
            context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val packageManager = context.packageManager
        val contentResolver = context.contentResolver

        // activeAdmins can be null when no admin is active; that case becomes an empty list, so
        // the admin check below simply matches nothing.
        val activeAdmins = devicePolicyManager.activeAdmins?.map {
            it.packageName
        } ?: emptyList()
        // Colon-separated list of flattened component names, or null when unset; null means no app
        // is matched below.
        val activeAccessibilityServices =
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
        // Read by its raw settings key; it uses the same colon-separated format as the
        // accessibility list.
        val activeNotificationListeners =
            Settings.Secure.getString(contentResolver, "enabled_notification_listeners")

        // Special accesses are not regular manifest permissions and are detected from system settings.
        val specialPermissionsList = mutableMapOf<String, MutableSet<PermissionAppInfo>>()
        uniqueApps.forEach { app ->
            val packageName = app.componentName?.packageName ?: return@forEach
            // Unlike the loop above, a missing package is skipped here without logging, and no
            // special access is recorded for it.
            val applicationInfo = try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } ?: return@forEach
            // Any exception while reading the label also skips the app, so an app appears under a
            // special access only if its label can be read.
            val label = try {
                packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                null
            } ?: return@forEach

            // isNotificationPolicyAccessGranted reports only this app's own grant, so the only
            // package that can ever be listed under Do Not Disturb is the app itself.
            if (notificationManager.isNotificationPolicyAccessGranted && packageName == context.packageName) {
                // getOrPut creates a label's set on first use, so, as with manifest permissions, a
                // special access with no holders gets no key.
                specialPermissionsList.getOrPut("Do Not Disturb Access") { mutableSetOf() }
                    .add(
                        PermissionAppInfo(
                            uid = 0,
                            permission = "Do Not Disturb Access",
                            appName = label,
                            packageName = packageName
                        )
                    )
            }

            // Compared against the package names of active admin components, so a package with
            // several admin components still counts once.
            if (activeAdmins.any { it == packageName }) {
                specialPermissionsList.getOrPut("Device Admin") { mutableSetOf() }
                    .add(
                        PermissionAppInfo(
                            uid = 0,
                            permission = "Device Admin",
                            appName = label,
                            packageName = packageName
                        )
                    )
            }

            // An app matches when the package part of any entry, before the "/", equals its package
            // name. For example, "com.a/com.a.Svc" matches the package "com.a".
            if (activeAccessibilityServices?.split(":")?.any { flatPackageName ->
                    flatPackageName.substringBefore("/") == packageName
                } == true
            ) {
                specialPermissionsList.getOrPut("Accessibility Services") { mutableSetOf() }
                    .add(
                        PermissionAppInfo(
                            uid = 0,
                            permission = "Accessibility Services",
                            appName = label,
                            packageName = packageName
                        )
                    )
            }

            // Matching works as for accessibility services: the part of any entry before "/" must
            // equal the package name.
            if (activeNotificationListeners?.split(":")?.any { flatPackageName ->
                    flatPackageName.substringBefore("/") == packageName
                } == true
            ) {
                specialPermissionsList.getOrPut("Notification Listener Access") { mutableSetOf() }
                    .add(
                        PermissionAppInfo(
                            uid = 0,
                            permission = "Notification Listener Access",
                            appName = label,
                            packageName = packageName
                        )
                    )
            }
        }

        // The special labels never equal a manifest permission name, so joining the two maps never
        // overwrites a key from the first one.
        return permissionHolders + specialPermissionsList
    }


    /**
     * Returns the icon of an installed package, or null when the package manager can't find the
     * package.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        val pm: PackageManager = context.packageManager
        return try {
            val applicationInfo = pm.getApplicationInfo(packageName, 0)
            pm.getApplicationIcon(applicationInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.j(e, "error")
            null
        }
    }

    /**
     * Maps a permission name or special-access label to its display icon, label and description.
     * Related permissions share one entry: SEND_SMS and RECEIVE_SMS both show as SMS. Any string
     * without a case, including a label spelt differently from findPermissionHolders, gets the
     * Unknown Permission details.
     */
    fun getPermissionInfo(permission: String): PermissionDetails {
        return when (permission) {
            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS -> PermissionDetails(
                iconResId = DrawableResources.ic_sms,
                label = "SMS",
                description = "Send, view, read, and receive SMS messages"
            )

            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> PermissionDetails(
                iconResId = DrawableResources.ic_calendar,
                label = "Calendar",
                description = "Read, add, or modify calendar events and details"
            )

            // All four call-related permissions share the Phone details.
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS -> PermissionDetails(
                iconResId = DrawableResources.ic_phone,
                label = "Phone",
                description = "Read phone status and identity"
            )

            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionDetails(
                iconResId = DrawableResources.ic_location_permission,
                label = "Location",
                description = "Access precise or approximate location based on the level of access granted"
            )

            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS -> PermissionDetails(
                iconResId = DrawableResources.ic_contacts,
                label = "Contacts",
                description = "Read your contacts"
            )

            "Notification Listener Access" -> PermissionDetails(
                iconResId = DrawableResources.ic_notifications,
                label = "Notification access",
                description = "Intruders can get access to all your notifications, including SMS, instant messengers, and conversations on social networks"
            )

            "Do Not Disturb Access" -> PermissionDetails(
                iconResId = DrawableResources.ic_do_not_disturb,
                label = "Do Not Disturb access",
                description = "Intruders can mute calls and texts, as well as turn off notifications to hide malicious activity"
            )

            Manifest.permission.CAMERA -> PermissionDetails(
                iconResId = DrawableResources.ic_photo_camera,
                label = "Camera",
                description = "Take pictures and videos"
            )

            Manifest.permission.REQUEST_INSTALL_PACKAGES -> PermissionDetails(
                iconResId = DrawableResources.ic_download_apps,
                label = "Apps that can install other apps",
                description = "Install other apps on your device"
            )

            Manifest.permission.SYSTEM_ALERT_WINDOW -> PermissionDetails(
                iconResId = DrawableResources.ic_display_over_apps,
                label = "Display over other apps",
                description = "Appear on top of other apps"
            )

            "Accessibility Services" -> PermissionDetails(
                iconResId = DrawableResources.ic_accessible,
                label = "Accessibility",
                description = "Intruders can gain full control of your device without your knowledge, see your actions, press buttons, and change settings"
            )

            Manifest.permission.RECORD_AUDIO -> PermissionDetails(
                iconResId = DrawableResources.ic_mic,
                label = "Microphone",
                description = "Record audio"
            )

            "Device Admin" -> PermissionDetails(
                iconResId = DrawableResources.ic_admin,
                label = "Device Admin Apps",
                description = "Intruders can change your device’s password, lock its screen and delete data"
            )

            else -> PermissionDetails(
                iconResId = DrawableResources.ic_pin_creation,
                label = "Unknown Permission",
                description = "This permission is not recognized"
            )
        }
    }



    // Maps a permission or special-access key to the representative permission of its group.
    fun canonicalPermission(permission: String) = when (permission) {
        // Gives every member of a group the same key: SEND_SMS and RECEIVE_SMS both yield
        // READ_SMS. The groups match the shared entries in getPermissionInfo.
        Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.SEND_SMS -> Manifest.permission.READ_SMS

        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR -> Manifest.permission.READ_CALENDAR

        // CALL_PHONE is the key for this group, even though READ_CALL_LOG comes first in
        // sensitivePermissions.
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.CALL_PHONE -> Manifest.permission.CALL_PHONE

        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION

        // A permission outside any group maps to itself. Special-access labels such as
        // Notification Listener Access map to android.permission strings that are not Manifest
        // constants.
        Manifest.permission.SYSTEM_ALERT_WINDOW -> Manifest.permission.SYSTEM_ALERT_WINDOW
        "Notification Listener Access" -> "android.permission.NOTIFICATION_LISTENER_ACCESS"

        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.READ_CONTACTS -> Manifest.permission.READ_CONTACTS

        "Do Not Disturb Access" -> "android.permission.DO_NOT_DISTURB"
        Manifest.permission.CAMERA -> Manifest.permission.CAMERA
        Manifest.permission.REQUEST_INSTALL_PACKAGES -> Manifest.permission.REQUEST_INSTALL_PACKAGES

        "Accessibility Services" -> "android.permission.ACCESSIBILITY_SERVICES"
        // Any input with no case here, including a manifest permission missing from
        // sensitivePermissions, returns the text Unknown Permission rather than null.
        Manifest.permission.RECORD_AUDIO -> Manifest.permission.RECORD_AUDIO

        "Device Admin" -> "android.permission.DEVICE_ADMIN"
        else -> "Unknown Permission"

    }


}
