/*
 * Drives the home screen's scan section by the mode given at construction, and returns Unit on
 * every path. Mode 0 reacts to the WorkManager status of the auto scan work, keeping the auto-scan
 * preference, the switch and the position of the enable-autoscan view in step. Mode 1 applies the
 * paused flag, resetting or resuming the scan and hiding or showing the detail panels. Mode 2
 * reattaches an observer on the scan view model's results, and any other mode turns a list of
 * findings into the status text and icon, with a never-scanned override.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources
import androidx.core.content.ContextCompat
import app.shield.apps.ShieldCallback
import app.shield.apps.AppRepository
import app.onboarding.FunctionObserverWrapper
import androidx.work.WorkInfo

class HomeFragmentCallback(
    val fragment: HomeFragment,
    val mode: Int
) : (Any?) -> Any {
    /**
     * Kept so that mode 2 can detach the observer it added last time before adding a new one; it
     * lives as long as this callback instance.
     */
    private var resultsObserver: FunctionObserverWrapper? = null

    /**
     * Binding reads are null-checked because the view may already be gone when a callback fires;
     * in that case only non-view state is updated.
     */
    override fun invoke(obj: Any?): Any {
        var viewGroup: ViewGroup? = null
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<WorkInfo>?
                val bindingItems = fragment.binding
                if (bindingItems != null) {
                    // Only the first WorkInfo is checked; a null or empty list gives a null state,
                    // which counts as not scheduled and takes the disabled branch.
                    val workState = list?.firstOrNull()?.state
                    val enqueued = WorkInfo.State.ENQUEUED
                    val layoutAutoScan = bindingItems.layoutAutoScan
                    val containerMainContent = bindingItems.containerMainContent
                    val viewEnableAutoscan = bindingItems.viewEnableAutoscan
                    // Disabled branch: saves auto-scan as off, unchecks the switch and moves the
                    // enable-autoscan view just after layoutScanStatus, or to index 1 when that
                    // layout is not a child of the container.
                    if (workState != enqueued && workState != WorkInfo.State.RUNNING) {
                        viewEnableAutoscan.visibility = View.VISIBLE
                        val shield = fragment.shieldPref
                        val editor = shield.preferences.edit()
                        editor.putBoolean("pref_shield_is_auto_scan_enabled", false)
                        editor.apply()
                        viewEnableAutoscan.also {
                            // A view can have only one parent, so it is detached before being
                            // re-added; addView throws IllegalStateException for a view that still
                            // has a parent.
                            viewGroup = viewEnableAutoscan.parent as? ViewGroup
                            if (viewGroup != null) viewGroup!!.removeView(viewEnableAutoscan)
                        }
                        val idx = containerMainContent.indexOfChild(bindingItems.layoutScanStatus)
                        // Example: with layoutScanStatus at index 2, the view is inserted at index
                        // 3, directly below it.
                        if (idx >= 0) containerMainContent.addView(viewEnableAutoscan, idx + 1)
                        else containerMainContent.addView(viewEnableAutoscan, 1)
                        layoutAutoScan.autoScanSwitch.isChecked = false
                        return Unit
                    }
                    // Work that is enqueued or running: auto-scan is saved as on and the view is
                    // moved after all the other children of the container.
                    viewEnableAutoscan.visibility = View.GONE
                    val shield = fragment.shieldPref
                    val editor = shield.preferences.edit()
                    editor.putBoolean("pref_shield_is_auto_scan_enabled", true)
                    editor.apply()
                    viewEnableAutoscan.visibility = View.VISIBLE
                    viewEnableAutoscan.also {
                        viewGroup = viewEnableAutoscan.parent as? ViewGroup
                        if (viewGroup != null) viewGroup!!.removeView(viewEnableAutoscan)
                    }
                    containerMainContent.addView(viewEnableAutoscan, containerMainContent.childCount)
                    layoutAutoScan.autoScanSwitch.isChecked = true
                }
            }
            1 -> {
                val isPaused = obj as Boolean
                fragment.isPaused = isPaused
                // Pausing clears the scan state; resuming refreshes and starts a scan only when
                // the fragment has marked that it needs a refresh.
                if (isPaused) {
                    fragment.resetScanState()
                } else if (fragment.needsRefresh) {
                    fragment.refreshBraroNo()
                    fragment.startScanIfReady()
                }
                val bindingItems_2 = fragment.binding
                if (bindingItems_2 != null) {
                    // Both scan panels follow the paused flag, hidden while paused and shown
                    // otherwise.
                    bindingItems_2.layoutScanDetails.visibility = if (isPaused) View.GONE else View.VISIBLE
                    bindingItems_2.layoutScanSummary.visibility = if (isPaused) View.GONE else View.VISIBLE
                    return Unit
                }
                return Unit
            }
            2 -> {
                val list2 = obj as List<*>?
                val context = fragment.scanViewModel
                val start = ShieldCallback(8, fragment, list2)
                val observer = FunctionObserverWrapper(4, start)
                // Observed with the view's lifecycle as owner; each call replaces the previous
                // observer on the one shared result, so only the newest list sets the text.
                resultsObserver?.let { context.results.removeObserver(it) }
                resultsObserver = observer
                context.results.observe(fragment.viewLifecycleOwner, observer)
            }
            else -> {
                val list3 = obj as List<*>
                val listSize = list3.size
                // Any non-empty list means findings and shows RISK with the red icon, while an
                // empty list shows SAFE in green; for example, 3 findings give RISK and 0 give
                // SAFE.
                if (1 <= listSize && Integer.MAX_VALUE >= listSize) {
                    val bindingItems_3 = fragment.binding
                    if (bindingItems_3 != null) {
                        bindingItems_3.tvScanStatus.text = "RISK"
                        bindingItems_3.ivScanStatus.setImageResource(DrawableResources.img_av_scan_red)
                    }
                } else if (listSize == 0) {
                    val bindingItems_4 = fragment.binding
                    if (bindingItems_4 != null) {
                        bindingItems_4.tvScanStatus.text = "SAFE"
                        bindingItems_4.ivScanStatus.setImageResource(DrawableResources.img_av_scan_green)
                    }
                } else if (Integer.MIN_VALUE <= listSize && listSize < 0) {
                    val bindingItems_5 = fragment.binding
                    if (bindingItems_5 != null) {
                        bindingItems_5.tvScanStatus.text = "Device at Risk"
                        bindingItems_5.ivScanStatus.setImageResource(DrawableResources.img_av_scan_red)
                    }
                }
                val shield_3 = fragment.shieldPref
                // A last scan time of -1 overrides the status set above with the "Never Scanned" state.
                if (shield_3.lastScanTime() == -1L) {
                    val bindingItems_6 = fragment.binding
                    if (bindingItems_6 != null) {
                        val context = fragment.requireContext()
                        val csl = ColorStateList.valueOf(ContextCompat.getColor(context, ColorResIds.shield_dark_red))
                        // In the never-scanned case the button is tinted dark red and relabeled,
                        // and the text and icon show the at-risk state whatever the list size was.
                        bindingItems_6.btnScanStatus.setBackgroundTintList(csl)
                        bindingItems_6.btnScanStatus.text = "Never Scanned"
                        bindingItems_6.tvScanStatus.text = "Device at Risk"
                        bindingItems_6.ivScanStatus.setImageResource(DrawableResources.img_av_scan_red)
                    }
                }
            }
        }
        return Unit
    }
}
