/*
 * Routes two kinds of callback, RxJava Consumer values and Activity Result API results, to one
 * target object, with the integer kind choosing both the target's type and the behaviour. Each
 * branch casts target (and often the result) to a fixed type, so the kind given at construction
 * must match the object passed with it, or the call throws ClassCastException. The result branches
 * cover uninstall outcomes for the antivirus scanner, FAQ and malware list fragments, and a
 * notification-permission answer for any other kind. Uninstall confirmations update the scanner
 * UI, log analytics and ask the owning view model to remove the package on the IO dispatcher.
 */
package app.process

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import app.ads.AdPlacement2
import app.ads.AdStateFunction
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import app.home.adfeed.AdFeedUriHandler
import app.home.flows.HomeSecurityViewModel
import app.newsfeed.search.SearchUriHandler

import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.DetailFAQFragment
import com.dravirio.home.shield.ui.fragments.MalwareListFragment
import com.dravirio.home.shield.ui.fragments.NotificationAccessFragment
import com.dravirio.home.util.AnalyticsUtils

import io.reactivex.functions.Consumer


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback implementation; [kind] selects which behaviour runs for [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ActivityResultCallback<Any?>,
    Consumer<Any?> {

    /**
     * Kind 16 forwards the value unchanged, kind 15 requires it to be a Uri, and every other kind,
     * 21 included, hands it to a SearchUriHandler.
     */
    override fun accept(t: Any?) {
        when (kind) {
            16 -> (target as AdStateFunction).invoke(t)
            15 -> (target as AdFeedUriHandler).invoke(t as Uri)
            21 -> (target as SearchUriHandler).invoke(t)
            else -> (target as SearchUriHandler).invoke(t)
        }
    }

    /**
     * Kinds 6, 7 and 8 expect an ActivityResult from an activity launch, while any other kind
     * expects the Boolean that a single-permission request returns.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 6 handles the answer to the scanner fragment's uninstall request for the app it
            // flagged.
            6 -> {
                val activityResult = result as ActivityResult
                val scanner = target as AntivirusScannerFragment
                // A result code of -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other
                // code is ignored without logging.
                when (activityResult.resultCode) {
                    -1 -> {
                        AnalyticsUtils.trackEventWithOptions(
                            "antivirus_threat_uninstalled",
                            scanner.placement
                        )
                        val greenColor = ContextCompat.getColor(
                            LauncherApp.instance,
                            R.color.green_a500
                        )
                        val rowBinding = scanner.binding
                        // The binding can be null once the fragment's view is gone; only the row
                        // restyling is skipped then, and the package removal below still runs.
                        if (rowBinding != null) {
                            val scanResultBinding = rowBinding.pushScanResultLayout
                            scanResultBinding.status.setText("App with Possible Risk Uninstalled")
                            scanResultBinding.status.setTextColor(greenColor)
                            // The timestamp, resolve button and scan summary are hidden, and the
                            // app name and status icon are shown in green, so the row reads as
                            // resolved.
                            scanResultBinding.scanTimestamp.setVisibility(View.GONE)
                            scanResultBinding.resolveButton.setVisibility(View.GONE)
                            scanResultBinding.appName.setVisibility(View.VISIBLE)
                            scanResultBinding.appName.setTextColor(greenColor)
                            scanResultBinding.statusImg.setVisibility(View.VISIBLE)
                            scanResultBinding.scanResult.setVisibility(View.GONE)
                            rowBinding.tvTitleText.setText("Uninstalled")
                            val context =
                                rowBinding.getRoot().getContext()
                            val drawable =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_done_all_22
                                )
                            val statusIcon = scanResultBinding.statusImg
                            statusIcon.setImageDrawable(drawable)
                            statusIcon.setColorFilter(greenColor)
                        }
                        // Removal is requested only when a pending threat with a non-null package
                        // name exists; it runs in viewModelScope on Dispatchers.IO, so it is tied
                        // to the view model's lifetime rather than the fragment's view.
                        scanner.pendingThreat?.packageName?.let { packageName ->
                            val scanViewModel = scanner.getScanViewModel()
                            scanViewModel.viewModelScope.launch(Dispatchers.IO) {
                                scanViewModel.removeApp(packageName)
                            }
                        }
                    }

                    0 -> {
                        AnalyticsUtils.trackEventWithOptions(
                            "antivirus_threat_declined_uninstall",
                            scanner.placement
                        )
                    }

                    else -> Unit
                }
            }

            7 -> {
                val activityResult = result as ActivityResult
                val faqFragment = target as DetailFAQFragment
                faqFragment.viewModel
                // Only a cancelled uninstall is reported here; a successful result from this
                // screen sends no event.
                if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                    AnalyticsUtils.trackEventMapped(
                        Event(
                            "uninstall_link_canceled",
                            EventType.System,
                            EventLevel.Info,
                            EventStatus.Active,
                            AdPlacement2.FAQ.getLocation()
                        ),
                        true
                    )
                }
            }

            8 -> {
                val activityResult = result as ActivityResult
                val malwareFragment = target as MalwareListFragment
                // As in kind 6, only RESULT_OK triggers removal of the remembered package, and the
                // removal runs on the view model's IO coroutine.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    malwareFragment.pendingUninstallPackage?.let { packageName ->
                        val scanViewModel =
                            malwareFragment.viewModel.value as HomeSecurityViewModel
                        scanViewModel.viewModelScope.launch(Dispatchers.IO) {
                            scanViewModel.removeApp(packageName)
                        }
                    }
                }
                // The pending package is cleared on every result, success or not, so a later
                // result cannot act on a stale package name.
                malwareFragment.pendingUninstallPackage = null
            }

            else -> {
                // A false value means the user refused the permission in this request.
                val isGranted = result as Boolean
                val fragment = target as NotificationAccessFragment
                if (isGranted) {
                    AnalyticsUtils.trackEventWithOptions(
                        "notification_permission_granted",
                        AdPlacement2.WALKTHROUGH.getLocation()
                    )
                } else {
                    AnalyticsUtils.trackEventWithOptions(
                        "notification_permission_declined",
                        AdPlacement2.WALKTHROUGH.getLocation()
                    )
                    // If the system would still show a rationale, the user can be asked again;
                    // otherwise further requests are not shown, and the toast text says the denial
                    // is permanent.
                    if (fragment.shouldShowRequestPermissionRationale(fragment.permission)) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Permission denied. Please enable it in settings.",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Permission denied permanently. Enable it in settings.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // The walkthrough parent is notified and the dialog closed whatever the answer;
                // dismissAllowingStateLoss lets this run even after the fragment's state has been
                // saved.
                fragment.notifyParentWalkthrough()
                fragment.dismissAllowingStateLoss()
            }
        }
    }

}
