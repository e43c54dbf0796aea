/*
 * Handles a tap on an app's lock control. It fetches or creates the shared ShieldPreferences, then
 * either shows the lock-all warning dialog or asks the view model to toggle this app's lock
 * through an AppLockToggleAction built from the row's data.
 */
package ads.nativeui

import android.content.Context
import android.view.View
import app.home.flows.AppLockViewModel
import ads.interstitial.ShieldPreferences
import com.dravirio.home.AppBootstrap
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.LockAllEnabledWarningDialogFragment

class LockAllClickListener(
    val binding: AppLockViewHolder,
    val fragment: AppLockFragment,
    val context: Context?,
    val lockManager: AppLockViewModel,
    val packageName: String,
    val app: App
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no context no preferences are built, so shieldPref stays null. The tap then always
        // goes to toggleLock, because the warning needs a non-null preference set.
        val shieldPref = if (context != null) {
            // Double-checked creation of the shared instance
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(context)
                    }
                }
            }
            ShieldPreferences.instance!!
        } else {
            null
        }
        val experimentManager = AppBootstrap.getInstance().experimentManager!!
        // The warning is shown on the fragment's child fragment manager under a fixed tag, and in
        // that case the lock state is left unchanged.
        if (shieldPref != null && shieldPref.isLockAllEnabled()) {
            LockAllEnabledWarningDialogFragment().show(
                fragment.childFragmentManager,
                "lock_all_enabled_warning_dialog"
            )
        } else {
            lockManager.toggleLock(
                app,
                AppLockToggleAction(
                    app, packageName, context, shieldPref, binding
                )
            )
        }
    }
}
