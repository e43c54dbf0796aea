/*
 * Packs thirteen numbered UI and ad actions, plus a fallback, into one function object. The
 * constructor fixes a target and a case index, and each invoke() casts the target to the type that
 * case expects and runs that case's steps. Most cases act for their side effects and return Unit.
 * Cases 3, 4 and 7 return a value, and any index outside 0 through 12 treats the target as an
 * array and returns an iterator over it. A target of the wrong type for its index fails with
 * ClassCastException when invoked.
 */
package ads.interstitial

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.ThemeColor
import app.analytics.ThemeColorResolver
import app.bridge.TaskDispatcher
import app.ralvorio.CloudScanner
import app.databinding.AdFeedFragmentBinding
import app.onboarding.TestVariantADelayTask
import app.shield2.WrappedHolder
import notifpanel.NotifPanelHolder
import com.dravirio.home.Hotseat
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment
import com.dravirio.home.shield.ui.fragments.ShieldMainViewFragment
import com.dravirio.home.shield.ui.fragments.iap.IapPromptFragmentAlpha
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroWalkthroughTestVariantA
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.RMSlidingDrawer
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import iapprompt.PageChangeListener
import kotlinx.coroutines.launch
import scanner.ScanStateTracker
import timber.log.Timber

/**
 * Runs one of several small actions on [target], chosen by [caseIndex].
 */
class ActionDispatcher(val target: Any?, val caseIndex: Int) : () -> Any? {

    /**
     * Nothing is cached between calls, so each invoke() repeats the cast and the work, and calling
     * it twice runs the action twice.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The launch returns at once and loadNativeAd runs later on the manager's own
                // scope, so this case does not wait for the ad or see its outcome.
                val nativeAdManager = target as NativeAdManager
                nativeAdManager.scope.launch { nativeAdManager.loadNativeAd() }
                return Unit
            }

            // The flag is set on the CloudScanner held inside the dispatcher, not on the
            // dispatcher itself.
            1 -> {
                ((target as TaskDispatcher).target as CloudScanner).cancelled = true
                return Unit
            }

            2 -> {
                ((target as WrappedHolder).wrapped as WifiScanClient).h = true
                return Unit
            }

            // A new listener is built on every call, bound to the given prompt fragment.
            3 -> {
                return PageChangeListener(target as IapPromptFragmentAlpha)
            }

            // Returns the target unchanged, including null.
            4 -> {
                return target
            }

            5 -> {
                val fragment = target as IntroWalkthroughTestVariantA
                val binding = fragment.binding
                // The binding is read once and handed to the task, so nothing is launched if the
                // view is already gone. The coroutine runs in the view lifecycle scope, so it is
                // cancelled when that view is destroyed.
                if (binding != null) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = { TestVariantADelayTask(binding, fragment)() }
                    )
                }
                return Unit
            }

            6 -> {
                // The reported size is the item count as text, so a list of 12 items sends
                // app_list_size "12". The event is tracked before the dialog is dismissed.
                val dialog = target as WalkthroughAppLockDialog
                AnalyticsUtils.trackEventWithOptions(
                    "walkthrough_app_lock_skip_clicked",
                    null,
                    10,
                    mapOf(
                        Pair(
                            "app_list_size",
                            dialog.items.size.toString()
                        )
                    )
                )
                dialog.dismiss()
                return Unit
            }

            7 -> {
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this case only works while HomeFragment has a context.
                return ScanStateTracker.getInstance(
                    (target as HomeFragment).requireContext()
                )
            }

            8 -> {
                val lockscreenThemeFragment = target as LockscreenThemeFragment
                val placement = lockscreenThemeFragment.placement
                val adapter =
                    lockscreenThemeFragment.backgroundSelectionAdapter
                // The adapter's selected color is read several times below, and each read is
                // expected to give the same color. That color's id is reported, used for the tint
                // and stored on the fragment.
                val colorId = adapter.getSelectedColor().colorId.toString()
                AnalyticsUtils.trackEventWithOptions(
                    "lockscreen_background_color_clicked",
                    placement,
                    8,
                    mapOf(
                        Pair(
                            "LockscreenBackgroundColor",
                            colorId
                        )
                    )
                )
                lockscreenThemeFragment.updateBackgroundTint(adapter.getSelectedColor().colorId)
                lockscreenThemeFragment.selectedColor = adapter.getSelectedColor()
                val binding = lockscreenThemeFragment.binding
                // The apply button shows only when the selection differs from the current theme,
                // and choosing the color already in use hides it again. With no binding, neither
                // branch touches a view.
                if (adapter.getSelectedColor() != ThemeColorResolver.currentTheme) {
                    if (binding != null) {
                        val view = binding.btnApply
                        if (view != null) {
                            view.setVisibility(View.VISIBLE)
                        }
                    }
                } else if (binding != null) {
                    val view2 = binding.btnApply
                    if (view2 != null) {
                        view2.setVisibility(View.GONE)
                    }
                }
                return Unit
            }

            9 -> {
                val thing = target as ShieldMainViewFragment
                // settings must be non-null here or the !! throws. WHITE, GRAY and SILVER themes
                // take the second filter color below, and every other theme id takes the first.
                if (thing.settings!!.getThemeColorId() != ThemeColor.WHITE.colorId && thing.settings!!
                        .getThemeColorId() != ThemeColor.GRAY.colorId && thing.settings!!
                        .getThemeColorId() != ThemeColor.SILVER.colorId
                ) {
                    val binding = thing.binding
                    if (binding != null) {
                        val imageView = binding.shieldMainMenuBtn
                        if (imageView != null) {
                            imageView.setColorFilter(-1)
                        }
                    }
                    return Unit
                }
                val binding2 = thing.binding
                if (binding2 != null) {
                    val imageView2 = binding2.shieldMainMenuBtn
                    if (imageView2 != null) {
                        imageView2.setColorFilter(-16777216)
                    }
                }
                return Unit
            }

            10 -> {
                (target as AdFeedFragmentBinding).recyclerView.scrollToPosition(0)
                return Unit
            }

            11 -> {
                val fragment = target as AdFeedFragment
                // The fragment's own scroll state is reset first, and the list is moved to the top
                // only if the view binding still exists.
                fragment.resetScroll()
                val binding = fragment.binding
                if (binding != null) {
                    val recyclerView = binding.recyclerView
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0)
                    }
                }
                return Unit
            }

            12 -> {
                val panelHost = target as NotifPanelHolder
                // The drawer and hotseat are each optional: a missing one is skipped and the other
                // step still runs.
                val rMSlidingDrawer = panelHost.drawer as RMSlidingDrawer?
                if (rMSlidingDrawer != null) {
                    rMSlidingDrawer.close()
                }
                val hotseat = panelHost.hotseat as Hotseat?
                if (hotseat != null) {
                    hotseat.setVisibility(View.VISIBLE)
                }
                Timber.f("CUSTOM NOTIFICATION PANEL CLOSED")
                return Unit
            }

            else -> return (target as Array<Any?>).iterator()
        }
    }

}
