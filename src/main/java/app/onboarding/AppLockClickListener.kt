/*
 * Handles clicks in the walkthrough app-lock dialog, with the action code fixed at construction
 * choosing what happens. Code 0 runs RefreshAndNotify in the dialog view model's scope, and code 1
 * shows a loading state, refreshes the app list and reloads the items. Any other code saves
 * whether any apps were chosen for locking, sends analytics, and then either ends the step or
 * opens a permissions dialog. All state read or changed lives on the dialog and its view model.
 */
package app.onboarding

import ads.interstitial.ActionDispatcher
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ads.AdPlacement2
import app.home.flows.RefreshAndNotify
import app.launcher.setup.LauncherDefaults
import com.dravirio.home.LauncherApp
import com.dravirio.home.shield.ui.fragments.AppLockPermissionsDialog
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.util.AnalyticsUtils
import kotlinx.coroutines.launch
import timber.log.Timber

class AppLockClickListener(
    val dialog: WalkthroughAppLockDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val viewModel = dialog.viewModel
                val onDone = ActionDispatcher(dialog, 6)
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared; the ActionDispatcher is passed to RefreshAndNotify together with the
                // view model.
                viewModel.viewModelScope.launch { RefreshAndNotify(viewModel, onDone).invokeSuspend(this) }
            }
            1 -> {
                dialog.showLoadingState()
                dialog.viewModel.refreshAppList()
                dialog.loadItems()
            }
            else -> {
                // A missing adapter counts the same as an empty selection, so the do-not-lock
                // branch runs.
                val selectedApps = dialog.adapter?.getLockedApps() ?: emptyList()
                if (selectedApps.isNotEmpty()) {
                    Timber.a("locked apps size is %d", selectedApps.size)
                    // shieldPref is force-unwrapped, so a null value throws NullPointerException
                    // before any analytics are sent.
                    dialog.shieldPref!!.setAppLockEnabled(true)
                    // Both counts are sent as strings; for example, 3 locked apps out of 40 items
                    // gives locked_apps_count "3" and total_app_count "40".
                    AnalyticsUtils.trackEventInternal(
                        "walkthrough_lock_apps_btn_clicked", AdPlacement2.WALKTHROUGH.location,
                        mapOf(
                            "locked_apps_count" to selectedApps.size.toString(),
                            "total_app_count" to dialog.items.size.toString()
                        ), false
                    )
                    dialog.analytics?.b(null, "walkthrough_lock_apps_btn_clicked")
                } else {
                    Timber.a("locked apps empty")
                    dialog.shieldPref!!.setAppLockEnabled(false)
                    AnalyticsUtils.trackEventInternal(
                        "walkthrough_do_not_lock_apps_btn_clicked",
                        AdPlacement2.WALKTHROUGH.location,
                        mapOf(
                            "locked_apps_count" to selectedApps.size.toString(),
                            "total_app_count" to dialog.items.size.toString()
                        ), false
                    )
                    dialog.analytics?.b(null, "walkthrough_do_not_lock_apps_btn_clicked")
                }
                // When refreshShieldDefaultState returns true, the walkthrough advances and this
                // dialog closes; otherwise the permissions dialog opens on top and this dialog
                // stays open.
                if (LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance)) {
                    dialog.notifyParentWalkthrough()
                    dialog.dismissAllowingStateLoss()
                } else {
                    val location = AdPlacement2.WALKTHROUGH.location
                    val permissionsDialog = AppLockPermissionsDialog()
                    val args = Bundle()
                    args.putString("placement", location)
                    permissionsDialog.arguments = args
                    // The permissions dialog keeps a reference back to this dialog and lives in
                    // its child fragment manager under the tag wt_no_def_perms.
                    permissionsDialog.walkthroughDialog = dialog
                    permissionsDialog.show(dialog.childFragmentManager, "wt_no_def_perms")
                }
            }
        }
    }
}
