/*
 * Adapts several different two-argument callbacks into one function object, picking the behaviour
 * by kind and casting target, first and second to the types that case expects. Kinds 0 and 3 make
 * a submit button fully opaque once a choice arrives. Kind 1 is a fold step over coroutine context
 * elements that also checks that a flow emission comes from the collecting job. Kind 2 handles
 * ignore or resolve decisions from the permission app list, and every other kind handles them from
 * the vulnerability list. Cases that do not return early end by returning Unit.
 */
package app.home.ui

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.PermissionAudit
import app.databinding.SurveyBindingBase
import app.databinding.UnsubscribePremiumBinding
import app.home.flows.HomeSecurityViewModel
import app.home.flows.UpdateVulnerabilityStateCoroutine
import app.security.PermissionAppInfo
import app.security.PermissionEnabledApp
import com.dravirio.home.shield.data.models.ShieldVulnerability
import app.security.VulnerabilityType
import ads.nativeui.ResolveChoice
import ads.nativeui.ResolveDecision
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.ui.fragments.AppsWithPermissionListFragment
import com.dravirio.home.shield.ui.fragments.VulnerabilityListFragment
import com.dravirio.home.util.AnalyticsUtils

/**
 * Dispatches on kind, and target must match it: 0 is a SurveyBindingBase, 1 is the collector's context, 2
 * is an AppsWithPermissionListFragment, 3 is an UnsubscribePremiumBinding, and any other value is
 * a VulnerabilityListFragment. A mismatched target throws ClassCastException.
 */
class ChoiceActionLambda(val target: Any, val kind: Int) :
    (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks that the value is a Boolean; its value is otherwise
                // ignored, so any change, checked or unchecked, enables the button.
                second as Boolean
                val binding = target as SurveyBindingBase
                binding.submitButton.alpha = 1f
            }
            1 -> {
                // Counts context elements; the emitting job must descend from the collecting job.
                val acc = first as Int
                val el = second as kotlin.coroutines.CoroutineContext.Element
                val key = el.key
                // v1 is the collector's element under the same key, or null when the collector's
                // context has no element for that key.
                val v1 = (target as kotlin.coroutines.CoroutineContext)[key]
                if (key === Job) {
                    val collectJob = v1 as Job?
                    var job = el as Job?
                    var emissionParent: Job? = null
                    // Climbs parent handles until it reaches the collecting job or the first job
                    // that is not a scope coroutine. Running out of parents leaves emissionParent null.
                    while (job != null) {
                        if (job === collectJob || !Class.forName("kotlinx.coroutines.internal.ScopeCoroutine").isInstance(job)) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }
                    // This throws when the climb stopped at a job other than the collecting one,
                    // including when it ran out of parents while a collecting job exists. With no
                    // Job in either context, both sides are null and the check passes.
                    if (emissionParent !== collectJob) {
                        val s = "Flow invariant is violated:" +
                            "\n\t\tEmission from another coroutine is detected." +
                            "\n\t\tChild of $emissionParent, expected child of $collectJob." +
                            "\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited." +
                            "\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        throw IllegalStateException(s)
                    }
                    // A Job key adds to the count only when the collector has a job, so a
                    // collector context without a Job leaves acc unchanged.
                    return if (collectJob != null) acc + 1 else acc
                }
                // For keys other than Job, the emitting element must be the very instance found in
                // the collector's context. Any difference returns Int.MIN_VALUE; otherwise acc
                // grows by one, so folding three matching elements from 0 gives 3.
                return if (el !== v1) Int.MIN_VALUE else acc + 1
            }
            2 -> {
                val app = first as PermissionEnabledApp
                val d = second as ResolveDecision
                val self = target as AppsWithPermissionListFragment

                when (d) {
                    ResolveDecision.IGNORE -> {
                        // Only the entry whose permission equals this selected permission has its
                        // apps touched; every other entry is kept as it is.
                        val pt = self.selectedPermission
                        AnalyticsUtils.trackEvent(
                            "antivirus_result_permission_ignore_clicked",
                            "apps_list_in_permission_list",
                            8,
                            mapOf(
                                Pair("permission_type", PermissionAudit.getPermissionInfo(app.permission).label),
                                Pair("app_name", app.appName)
                            )
                        )
                        val state = ViewModelProvider(self.requireActivity())[HomeSecurityViewModel::class.java]
                        // Built with a 0 timestamp and matched against existing apps by equality;
                        // the matching app is replaced by a copy stamped with the current time.
                        val appInfo = PermissionAppInfo(
                            0L,
                            app.permission,
                            app.appName,
                            app.packageName,
                        )
                        // When permissions has no value yet, mapped stays null and nothing is
                        // published.
                        val list = state.permissions.value
                        val mapped = list?.map { pwa ->
                            if (pwa.permission == pt) {
                                pwa.copy(
                                    apps = pwa.apps.map { a ->
                                        if (a == appInfo) {
                                            appInfo.withTimestamp(System.currentTimeMillis())
                                        } else {
                                            a
                                        }
                                    },
                                )
                            } else {
                                pwa
                            }
                        }
                        if (mapped != null) {
                            val ignored = state.permissions.value
                            // The rebuilt list is merged with the current permissions value, or
                            // with an empty list when that is null, and the result is published.
                            val newIgnored = HomeSecurityViewModel.mergePermissions(
                                ArrayList(mapped),
                                ignored ?: emptyList(),
                            )
                            state.publishPermissions(newIgnored)
                        }
                    }
                    ResolveDecision.RESOLVE -> {
                        // Resolving opens the app's settings and changes no state here.
                        self.openAppSettings(app)
                    }
                }
            }
            3 -> {
                second as Boolean
                val binding = target as UnsubscribePremiumBinding
                binding.mbSubmit.alpha = 1f
            }
            else -> {
                val vuln = first as ShieldVulnerability
                val d = second as ResolveChoice
                val self = target as VulnerabilityListFragment
                // The vulnerability type is turned into its string form here and parsed back into
                // a VulnerabilityType in each branch.
                val period = vuln.type.toString()

                when (d) {
                    ResolveChoice.IGNORE -> {
                        // valueOf throws IllegalArgumentException unless the type is exactly a
                        // VulnerabilityType constant name. The RESOLVE branch has the same rule.
                        val type = VulnerabilityType.valueOf(period)
                        val v = self.viewModelLazy.value
                        // The state update runs on the IO dispatcher in the view model's scope, so
                        // it is cancelled with the view model. The analytics event below is sent
                        // without waiting for the update to finish.
                        v.viewModelScope.launch(Dispatchers.IO) { UpdateVulnerabilityStateCoroutine(v, type).run() }
                        val vt = type.name
                        AnalyticsUtils.trackEvent(
                            "vulnerability_ignore_clicked",
                            self.placement,
                            8,
                            mapOf(Pair("vulnerability_type", vt))
                        )
                    }
                    ResolveChoice.RESOLVE -> {
                        self.onVulnerabilitySelected(VulnerabilityType.valueOf(period))
                    }
                }
            }
        }
        return Unit
    }
}
