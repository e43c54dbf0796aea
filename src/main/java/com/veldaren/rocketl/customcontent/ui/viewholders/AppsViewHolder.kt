/*
 * Binds one row of the app-lock list: it takes the App inside a MultiViewItem, shows its name and
 * the icon of the first installed AppInfo with the same package, and shows a closed or open
 * padlock. A tap on the card opens the lock-all warning dialog when lock-all is on. Otherwise it
 * asks AppLockViewModel to update the lock state, and in the callback it redraws the padlock and
 * logs the change. ShieldPreferenceManager settings drive both the padlock shown at bind time and
 * the click path, and a lock sets its shieldIsAppLocked flag when that flag is still false.
 */
package com.veldaren.rocketl.customcontent.ui.viewholders

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.MultiViewItem
import com.veldaren.rocketl.customcontent.ui.fragments.LockAllEnabledWarningDialogFragment
import com.veldaren.rocketl.customcontent.ui.viewmodels.AppLockViewModel
import com.veldaren.rocketl.databinding.ItemAppLockViewBinding
import com.veldaren.rocketl.util.Utils

class AppsViewHolder(val binding: ItemAppLockViewBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): AppsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflates item_app_lock_view without attaching it to the parent, because RecyclerView
            // attaches the row itself.
            val binding = DataBindingUtil.inflate<ItemAppLockViewBinding>(layoutInflater, R.layout.item_app_lock_view, parent, false)
            return AppsViewHolder(binding)
        }
    }

    fun bind(multiViewItem: MultiViewItem,
             appInfoList: List<AppInfo>,
             placement: String,
             context: Context?,
             viewModel: AppLockViewModel,
             fragment: Fragment) {

        // The cast requires the item's content to be an App; any other content throws
        // ClassCastException.
        val item = multiViewItem.content as App
        binding.app = item
        binding.apply {
            appName.text = item.name
            // Takes the first AppInfo whose component package equals the row's package; with no
            // match appInfo is null and Glide gets a null model.
            val filteredApps = appInfoList.filter { item.packageName == it.componentName.packageName}.toList()
            val appInfo = filteredApps.getOrNull(0)
            Glide.with(root).load(appInfo?.iconBitmap).into(binding.appIcon)
            val settings = ShieldPreferenceManager.getInstance(binding.root.context)
            // Lock-all overrides the per-app flag: isLocked false with isLockAll true still shows
            // the closed padlock, and only both false show the open one.
            val icon = if (!item.isLocked && !settings.isLockAll) {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lock_open_24dp)
            } else {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lock_outline_24dp)
            }
            appLockBtn.setImageDrawable(icon)
        }

        // The listener is replaced on every bind, so a recycled row acts on the item it was bound
        // to last.
        binding.rootCard.setOnClickListener {
            handleItemClick(fragment, context, viewModel, placement, item)
        }

        // Pushes the app variable into the views now, so the row shown this frame does not display
        // values from the previous item.
        binding.executePendingBindings()
    }

    private fun handleItemClick(
        fragment: Fragment,
        context: Context?,
        model: AppLockViewModel,
        placement: String,
        item: App
    ) {
        // settings stays null when context is null, and the later checks compare against true, so
        // a null counts as lock-all off.
        var settings: ShieldPreferenceManager? = null
        context?.let {
            settings = ShieldPreferenceManager.getInstance(it)
        }

        val experimentMngr = LauncherAppState.getInstance().getExperimentManager()
        // This is built on every tap before the branch, so context must be an Activity even when
        // only the dialog is shown.
        val interstitialManager = NativeInterstitialManager(context as Activity, Placement.APP_LOCK_VIEW)

        if (settings?.isLockAll == true) {
            val switchWarnDialogFrag =
                LockAllEnabledWarningDialogFragment.create()
            switchWarnDialogFrag.show(
                fragment.childFragmentManager,
                "lock_all_enabled_warning_dialog"
            )
        } else {
            /* toggle the lock state, then refresh the icon and report the change */
            model.updateLockState(item) {
                // item.isLocked is read when the callback runs, so the padlock and the branch
                // below follow the state at that moment, not at tap time.
                val icon = if (!item.isLocked && settings?.isLockAll != true)
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lock_open_24dp)
                else
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lock_outline_24dp)
                binding.appLockBtn.setImageDrawable(icon)

                if (item.isLocked) {
                    Utils.trackEvent("app_locked", placement, mapOf("locked_app" to item.name), false)
                    FirebaseAnalytics.getInstance(context).logEvent("app_locked", null)
                    // invoke interstitial ad
                    if (experimentMngr.shieldAppLockInterstitialEnabled) {
                        interstitialManager.show()
                    }

                    // Sets shieldIsAppLocked only while it is false; the unlock branch never
                    // clears it.
                    if (settings != null && !settings!!.shieldIsAppLocked) {
                        settings!!.shieldIsAppLocked = true
                    }
                } else {
                    Utils.trackEvent("app_unlocked", placement, mapOf("unlocked_app" to item.name), false)
                    FirebaseAnalytics.getInstance(context).logEvent("app_unlocked", null)
                    Toast.makeText(context, "${item.name} unlocked", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
