/*
 * Runs the notification-permission step of a walkthrough as a full-screen dialog. When its view is
 * created, it starts inserting apps through the AppLockViewModel shared with the parent fragment,
 * on the IO dispatcher. On Android 13 and later, if notifications are not yet allowed, it requests
 * the permission and wires the two action buttons to NotificationAccessClickListener. In every
 * other case it reports to the parent walkthrough and dismisses itself straight away. The
 * permission callback does the same once the system dialog returns.
 */
package com.dravirio.home.shield.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.ActionButtonsBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.AdPlacement2
import app.home.flows.AppLockViewModel

class NotificationAccessFragment: ShieldWalkthroughComponentDialogFragment() {

    private var binding : ActionButtonsBindingBase?= null

    /**
     * The store owner is the parent fragment, so the parent and the fragments under it share this
     * instance. requireParentFragment throws if this dialog is not nested in a fragment.
     */
    private val viewModel: AppLockViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * fragment is being created, as the Activity Result API requires. The callback ignores the
     * granted flag, so granting and denying both advance the walkthrough.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            notifyParentWalkthrough()
            dismissAllowingStateLoss()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        AnalyticsUtils.trackEventWithOptions("notification_access_walkthrough_view_shown")
        binding = DataBindingUtil
                .inflate(inflater, LayoutIds.fragment_notification_access, container , false)
        return binding?.root!!
    }

    override fun onStart() {
        super.onStart()
        if(dialog != null) {
            dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog!!.window?.let {
                CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, it)
            }
        }
    }

    /**
     * Marked for API 33 because the constant exists only from Android 13, and it is read only
     * inside the TIRAMISU branch below.
     */
    @RequiresApi(33)
    val permission  = Manifest.permission.POST_NOTIFICATIONS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel
        // The job runs in the parent-scoped ViewModel's scope, so it keeps going after this dialog
        // is dismissed.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.repository.insertApps()
        }

        // Below Android 13, notifications need no runtime permission, so these devices fall
        // through to dismissal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                AnalyticsUtils.trackEventWithOptions("notification_permission_shown", AdPlacement2.WALKTHROUGH.location)
                // The buttons get indices 0 for the secondary button and 1 for the primary button.
                permissionLauncher.launch(permission)
                binding?.also {
                    it.secondaryButton.setOnClickListener(
                        NotificationAccessClickListener(this, 0)
                    )
                    it.primaryButton.setOnClickListener(
                        NotificationAccessClickListener(this, 1)
                    )
                }

                // Returning keeps the dialog open until the permission callback or a button acts.
                return
            }

        }


        // Reached when the permission is already granted or not needed. dismissAllowingStateLoss
        // also works after state has been saved, where dismiss() would throw.
        notifyParentWalkthrough()
        dismissAllowingStateLoss()

    }

}
