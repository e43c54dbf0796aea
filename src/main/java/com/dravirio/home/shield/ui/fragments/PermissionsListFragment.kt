/*
 * Shows a full-screen list of permissions from HomeSecurityViewModel. Tapping a permission opens
 * AppsWithPermissionListFragment as a child dialog listing the apps that hold it. The view model
 * is created lazily from a store and a factory supplied by PermissionsListViewModelSource. The
 * placement argument read in onCreate goes to analytics and on to the child.
 */
package com.dravirio.home.shield.ui.fragments

import app.security.IgnoredItem
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.analytics.PermissionAudit
import app.databinding.RecyclerBaseBinding
import app.home.flows.HomeSecurityViewModel
import app.onboarding.FunctionObserverWrapper
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.util.AnalyticsUtils

class PermissionsListFragment : DialogFragment() {
    var binding: RecyclerBaseBinding? = null
    var placement: String = ""
    /**
     * Index 0 supplies the ViewModelStore and index 2 the factory; the casts throw if the source
     * returns another type.
     */
    val viewModel: HomeSecurityViewModel by createViewModelLazy(
        HomeSecurityViewModel::class,
        { PermissionsListViewModelSource(this, 0)() as ViewModelStore },
        { PermissionsListViewModelSource(this, 2)() as ViewModelProvider.Factory })

    /**
     * Looks the permission up twice in PermissionAudit: its label goes to the analytics event and
     * its description goes into the child's arguments.
     */
    fun showAppsForPermission(apps: PermissionWithApps) {
        val sensitivePermissions = PermissionAudit.sensitivePermissions
        val title = PermissionAudit.getPermissionInfo(apps.permission).label
        AnalyticsUtils.trackEventWithOptions("antivirus_result_permission_resolve_clicked", "permission_list", 8, mapOf(Pair("permission_type", title)))
        val str = this.placement
        val str2 = apps.permission
        val description = PermissionAudit.getPermissionInfo(apps.permission).description
        val appsWithPermissionListFragment = AppsWithPermissionListFragment()
        val bundle = Bundle()
        bundle.putString("placement", str)
        bundle.putString("selectedPermission", str2)
        bundle.putString("permissionInformation", description)
        appsWithPermissionListFragment.setArguments(bundle)
        // The child is shown through the child fragment manager, so it belongs to this fragment
        // and this list stays underneath it.
        appsWithPermissionListFragment.show(getChildFragmentManager(), "app_list_fragment")
    }

    /** A click on an ignored permission lists the apps holding it. */
    fun onPermissionIgnoredClicked(permissions: List<PermissionWithApps>, item: IgnoredItem) {
        // Only the first entry whose permission matches is used; if no entry matches, nothing is
        // shown.
        permissions.find { it.permission == item.permission }?.let { showAppsForPermission(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // A missing bundle and a missing key both leave placement empty.
        this.placement = if (arguments != null) arguments.getString("placement") ?: "" else ""
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onCreateDialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested here, before the dialog's content view is set.
        onCreateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = onCreateDialog.getWindow()
        window?.setLayout(-1, -1)
        val window2 = onCreateDialog.getWindow()
        window2?.setBackgroundDrawableResource(android.R.color.transparent)
        return onCreateDialog
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_permission_list, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val attributes: WindowManager.LayoutParams? = dialog?.getWindow()?.getAttributes()
        if (attributes != null) {
            // Width is set back to MATCH_PARENT (-1) through the window attributes on every
            // resume.
            attributes.width = -1
            dialog?.getWindow()?.setAttributes(attributes)
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.trackEventWithOptions("permission_manager_page_shown", this.placement, 12, null)
        if (binding != null) {
            binding!!.iconView.setOnClickListener(DispatchingClickListener(this, 0))
        }
        // The view lifecycle owner detaches the observer when the view is destroyed, so recreated
        // views do not stack observers. This access is also what first creates the view model.
        viewModel.permissions.observe(getViewLifecycleOwner(), FunctionObserverWrapper(7, PermissionItemsBuilder(this, 0)))
    }
}
