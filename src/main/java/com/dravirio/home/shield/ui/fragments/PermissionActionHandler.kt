package com.dravirio.home.shield.ui.fragments

import app.analytics.PermissionAudit
import app.home.flows.MarkPermissionIgnoredCoroutine
import ads.nativeui.ResolveChoice
import app.security.NotIgnored
import androidx.lifecycle.viewModelScope
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.util.AnalyticsUtils
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// state 0: handles a click on a permission entry of the permission list;
// otherwise: stores each visited coroutine context element into the next slot of an array.
class PermissionActionHandler(
    private val state: Int,
    private val data: Any,
    private val context: Any
) : Function2<Any?, Any?, Unit> {
    /**
     * Arguments are untyped. State 0 expects a NotIgnored and a ResolveChoice; any other state
     * expects a context element. data and context are cast to match.
     */
    override fun invoke(p0: Any?, p1: Any?) {
        when (state) {
            0 -> {
                val permission = p0 as NotIgnored
                val click      = p1 as ResolveChoice
                val list       = data as ArrayList<PermissionWithApps>
                val fragment   = context as PermissionsListFragment
                val type       = permission.permission

                when (click) {
                    ResolveChoice.IGNORE -> {
                        // Matches on permission type; with no matching entry the click does
                        // nothing.
                        val p = list.find { it.permission == type }
                        if (p != null) {
                            val humanName = PermissionAudit.getPermissionInfo(p.permission).label
                            AnalyticsUtils.trackEventWithOptions(
                                "antivirus_result_permission_ignore_clicked",
                                "permission_list",
                                mapOf("permission_type" to humanName)
                            )
                            val vm = fragment.viewModel
                            // Runs on the view model's scope with the IO dispatcher, so the work
                            // outlives the click and stops only when the view model is cleared.
                            vm.viewModelScope.launch(Dispatchers.IO) {
                                MarkPermissionIgnoredCoroutine(p, vm).run()
                            }
                        }
                    }
                    ResolveChoice.RESOLVE -> {
                        val p = list.find { it.permission == type }
                        if (p != null) fragment.showAppsForPermission(p)
                    }
                }
            }

            else -> {
                // The counter is incremented before the write at element - 1. From 0, the first
                // element lands at index 0 and the counter ends at 1. The array needs room for
                // every visited element, or the write throws.
                val element = p1 as CoroutineContext.Element
                (context as Ref.IntRef).element++
                (data as Array<CoroutineContext>)[(context as Ref.IntRef).element - 1] = element
            }
        }
    }
}
