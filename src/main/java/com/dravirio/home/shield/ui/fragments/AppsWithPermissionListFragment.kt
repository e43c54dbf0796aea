/*
 * Shows a full-screen transparent dialog listing the apps that hold a chosen permission, fed by
 * the permissions LiveData of the activity-scoped HomeSecurityViewModel. onViewCreated observes
 * that LiveData twice: once to render the list through ShieldCallback and once to close the dialog
 * when the list becomes empty. openAppSettings records the tapped app and opens its system details
 * page. When the user comes back, onResume consumes that record: it reloads the permissions in the
 * background and logs an event if the app no longer holds the permission. selectedItem is the only
 * state linking those two steps.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import clicks.ActivityClickListener
import app.analytics.PermissionAudit
import app.databinding.AppsSectionBindingBase
import app.home.flows.HomeSecurityViewModel
import app.home.flows.permCoroutine
import app.onboarding.FunctionObserverWrapper
import app.shield.apps.ShieldCallback
import app.security.PermissionAppInfo
import app.security.PermissionEnabledApp

class AppsWithPermissionListFragment : DialogFragment() {
    /**
     * Set in openAppSettings and read then cleared in onResume; a non-null value means the user
     * went to that app's settings page.
     */
    private var selectedItem: PermissionEnabledApp? = null
    private var items: ArrayList<Any>? = null
    /**
     * Obtained with activityViewModels, so this fragment uses the same instance as its host
     * activity, and a refresh started here updates the LiveData observed below.
     */
    private val viewModel: HomeSecurityViewModel by activityViewModels()
    var binding: AppsSectionBindingBase? = null
    private var placement: String = ""
    var selectedPermission: String = ""
    var permissionInformation: String = ""
    var notIgnoredPermission = ArrayList<PermissionAppInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument falls back to an empty string when the bundle or key is missing.
        placement = arguments?.getString("placement") ?: ""
        selectedPermission = arguments?.getString("selectedPermission") ?: ""
        permissionInformation = arguments?.getString("permissionInformation") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested in onCreateDialog, before the dialog gets its content view, which is when a
        // window feature must be requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Fills the screen with a transparent background, so only the inflated layout is visible.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = DataBindingUtil.inflate<AppsSectionBindingBase>(
            inflater,
            R.layout.fragment_apps_with_permission_list,
            container,
            false
        )
        binding = inflatedBinding
        val root: View = inflatedBinding!!.root
        return root
    }

    fun openAppSettings(item: PermissionEnabledApp) {
        // The permission's label goes into the event, and the placement is a fixed string rather
        // than the fragment's own placement.
        val permissionLabel = PermissionAudit.getPermissionInfo(item.permission).label
        AnalyticsUtils.trackEventWithOptions(
            eventName = "antivirus_result_permission_resolve_clicked",
            placement = "apps_list_in_permission_list",
            eventProperties = mapOf(
                "permission_type" to permissionLabel,
                "app_name" to item.appName
            )
        )

        // Stored before leaving, so onResume can tell that it is returning from this app's
        // settings page.
        selectedItem = item
        val intent =
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(
            Uri.fromParts(
                "package",
                item.packageName, null
            )
        )
        // When the fragment is detached and context is null, nothing is started, but selectedItem
        // stays set.
        context?.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = params
        }

        // selectedItem is cleared once handled, so a later resume does not reload the permissions
        // or log the disabled event again.
        val selectedApp = selectedItem
        if (selectedApp != null) {
            selectedItem = null
            val context: Context = requireContext()

            // Runs in the ViewModel's scope on the IO dispatcher, so the reload can outlive this
            // fragment; it gets the application context so that no fragment context is held.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                permCoroutine(context.applicationContext as Application, viewModel)
            }

            val app = LauncherApp.application
            val packageManager = app.packageManager
            // This check runs immediately and does not wait for the reload above. checkPermission
            // returns PERMISSION_GRANTED or PERMISSION_DENIED, so for example an app whose camera
            // permission was turned off gives DENIED and is logged with the camera label.
            val accessGranted = packageManager.checkPermission(
                selectedApp.permission,
                selectedApp.packageName
            ) == PackageManager.PERMISSION_GRANTED
            if (!accessGranted) {
                val permissionLabel = PermissionAudit.getPermissionInfo(selectedApp.permission).label
                AnalyticsUtils.trackEventWithOptions(
                    eventName = "app_permission_disabled",
                    placement = placement,
                    eventProperties = mapOf(
                        "permission_type" to permissionLabel
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsUtils.trackEventWithOptions(
            eventName = "app_permission_list_shown",
            placement = placement
        )

        // ActivityClickListener receives tag 23 for the close button.
        binding?.closeView?.setOnClickListener(ActivityClickListener(this, 23))

        val apps = viewModel.permissions
        // Lists the selected permission's apps on each emission.
        apps.observe(viewLifecycleOwner, FunctionObserverWrapper(7, ShieldCallback(7, this, view)))
        // Both observers are tied to viewLifecycleOwner, so they are removed with the view and
        // added again if the view is recreated.
        apps.observe(viewLifecycleOwner) {
            // Once no apps remain, the screen closes.
            if (it.isEmpty()) {
                // dismissAllowingStateLoss still works when the emission arrives after the state
                // has been saved, which plain dismiss would reject.
                dismissAllowingStateLoss()
            }
        }
    }

}
