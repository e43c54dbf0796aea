package com.dravirio.home

import ads.interstitial.ShieldPreferences
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.ratings.listeners.ExpandableLayout
import com.dravirio.home.shield.ui.fragments.ConsentCallback
import com.quarevel.adp.nativead.AdpNativeManager
import kotlin.jvm.internal.Ref

/**
 * Two values held together; [kind] says what they are: 1 a pending broadcast (intent, receivers),
 * 5 the native ads of an app list (their manager, the LiveData they are published to), 8 the
 * rate-us dialog (its reference, the page that showed it), 10 the data-safety switch (the switch,
 * its activity), 28 the removal of a package's items from the stored workspace (package name,
 * user), a partner customization package (package name, its resources).
 */
class AppContainer(@JvmField val kind: Int, @JvmField var primary: Any?, @JvmField val secondary: Any?) :
    ConsentCallback, ExpandableLayout, Runnable {

    constructor(kind: Int) : this(kind, AdpNativeManager("https://adprovider.example"), MutableLiveData<List<Any>>())

    override fun onConsentAccepted() {}

    /** The switch shows the stored consent once the dialog goes away. */
    override fun hide() {
        val button = primary as CompoundButton
        button.isChecked = ShieldPreferences(button.context).hasDataSafetyConsent()
    }

    /** Rate in the store: the dialog closes and the store page of this app opens. */
    override fun onRateClicked() {
        ((primary as Ref.ObjectRef<*>).element as DialogFragment?)?.dismissAllowingStateLoss()
        val context = (secondary as View).context
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
    }

    override fun onFeedbackSent(feedback: String) {
        ((primary as Ref.ObjectRef<*>).element as DialogFragment?)?.dismissAllowingStateLoss()
    }

    /** Kind 28: every stored item of the package [primary] for the user [secondary] is deleted. */
    override fun run() {
        val matcher = ItemPackageMatcher(setOf(primary as String), secondary as user.UserHandle2)
        val items = ArrayList<ItemInfo>()
        synchronized(LauncherModel.bgLock) {
            for (i in 0 until LauncherModel.bgItemsIdMap.size()) {
                val item = LauncherModel.bgItemsIdMap.valueAt(i)
                if (matcher.accept(null, item)) items.add(item)
            }
        }
        LauncherModel.deleteItemsFromDatabase(LauncherApp.instance, items)
    }

    companion object {
        /** The system package that answers the partner customization action, with its resources. */
        @JvmStatic
        fun getPartnerInstance(pm: PackageManager): AppContainer? {
            val intent = Intent("com.android.launcher3.action.PARTNER_CUSTOMIZATION")
            for (info in pm.queryBroadcastReceivers(intent, 0)) {
                val activityInfo = info.activityInfo ?: continue
                if (activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) continue
                try {
                    return AppContainer(0, activityInfo.packageName, pm.getResourcesForApplication(activityInfo.packageName))
                } catch (e: PackageManager.NameNotFoundException) {
                    timber.log.Timber.d(e)
                }
            }
            return null
        }
    }
}
