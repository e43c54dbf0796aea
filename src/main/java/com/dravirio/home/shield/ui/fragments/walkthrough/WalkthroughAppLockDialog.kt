/*
 * Shows the app-lock walkthrough step as a full-screen dialog. It observes the view model's app
 * list, loads items in a coroutine tied to the view, and reloads on swipe-to-refresh, while
 * onResume refreshes the view model's list. While loading, the progress indicator is shown and the
 * list and lock button are hidden. onDestroyView reports the time since the mark set in
 * onViewCreated, cancels loading and detaches the list before the binding is released. Every
 * dismiss first runs completeStep.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import ads.interstitial.ShieldPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.WalkthroughAppLockAdapter
import app.ads.AdPlacement2
import app.databinding.AppLockBase
import util.CallbackDispatcher
import app.home.handlers.AppCardClickHandler
import app.home.flows.AppLockViewModel
import app.onboarding.AppLockClickListener
import app.onboarding.FunctionObserverWrapper
import app.onboarding.LoadItemsTask
import app.onboarding.NonDismissibleDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.search.DispatchRunnable
import app.shield.apps.ShieldCallback
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

public class WalkthroughAppLockDialog : ShieldWalkthroughComponentDialogFragment(), OnRefreshListener {
    /**
     * A plain public field. It is set in onCreateView and nulled after super.onDestroyView, and
     * getBinding throws while it is null.
     */
    @JvmField
    var binding: app.databinding.AppLockBase? = null

    /**
     * Scoped to this fragment and created on first access, so it survives view recreation.
     */
    val viewModel: AppLockViewModel by viewModels()

    var adapter: WalkthroughAppLockAdapter? = null
    /**
     * loadItems cancels the previous job before starting a new one, and onDestroyView cancels the
     * last one.
     */
    private var loadJob: Job? = null
    var items: List<Any> = ArrayList()

    var analytics: FirebaseAnalytics? = null
    var shieldPref: ShieldPreferences? = null

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog =
        NonDismissibleDialog(requireActivity(), theme, 1)

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        Timber.a("onCreateView")
        binding = DataBindingUtil.inflate<AppLockBase>(
            inflater,
            LayoutIds.fragment_walkthrough_app_lock_a,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        getBinding().setLifecycleOwner(viewLifecycleOwner)
        val context = requireContext()
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        analytics = FirebaseAnalytics.getInstance(requireContext())
        // Logged each time the view is created, paired with the closed event in onDestroyView.
        AnalyticsUtils.trackEventWithOptions(
            "walkthrough_app_lock_view_shown",
            AdPlacement2.WALKTHROUGH.location
        )
        return getBinding().root
    }

    override fun onDestroyView() {
        Timber.a("WalkthroughAppLockDialog time: %s", getSecondsSinceMarked())
        AnalyticsUtils.trackEventWithOptions(
            "walkthrough_app_lock_view_closed",
            AdPlacement2.WALKTHROUGH.location,
            mapOf("total_time_spent" to getSecondsSinceMarked().toString())
        )
        loadJob?.cancel(null)
        loadJob = null
        // Detaching the adapter and clearing the recycled pool drops the item views the
        // RecyclerView would otherwise keep referenced.
        binding?.let {
            it.recyclerViewApps.itemAnimator = null
            it.recyclerViewApps.adapter = null
            it.recyclerViewApps.recycledViewPool.clear()
        }
        adapter = null
        items = emptyList()
        analytics = null
        binding?.unbind()
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the app list on every resume, so changes made while the user was away are
        // picked up.
        viewModel.refreshAppList()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // Marked before anything else, so total_time_spent in the closed event covers the whole
        // view lifetime.
        setMarkedAt(System.currentTimeMillis())
        showLoadingState()

        val rv = getBinding().recyclerViewApps
        rv.setHasFixedSize(true)
        rv.itemAnimator = null
        // A fixed size, no item animator and 12 cached off-screen item views cut down on rebinding
        // while the app list scrolls.
        rv.setItemViewCacheSize(12)

        getBinding().appLockReloadBtn.setOnClickListener(AppLockClickListener(this, 1))

        val handlers = AppCardClickHandler(
            CallbackDispatcher(
                this,
                4
            )::invoke
        )
        viewModel
            .apps
            .observe(
                viewLifecycleOwner,
                FunctionObserverWrapper(1, ShieldCallback(4, this, handlers))
            )

        getBinding().appLockSwipeRefresh.setOnRefreshListener(this)
        getBinding().lockBtn.setOnClickListener(AppLockClickListener(this, 2))
        getBinding().skipTextView.setOnClickListener(AppLockClickListener(this, 0))

        loadItems()

    }

    override fun onRefresh() {
        viewModel.refreshAppList()
        // The swipe spinner is cleared right away, which also lets showLoadingState post its
        // runnable.
        getBinding().appLockSwipeRefresh.isRefreshing = false
        showLoadingState()
        loadItems()
    }

    fun getBinding(): AppLockBase = requireNotNull(binding)

    fun showLoadingState() {
        val b = getBinding()
        b.appLockLoadingIndicator.setVisibility(View.VISIBLE)
        b.recyclerViewApps.setVisibility(View.GONE)
        b.lockBtn.setVisibility(View.GONE)
        val srl = b.appLockSwipeRefresh
        // The runnable is posted only when no swipe refresh is in progress.
        if (!srl.isRefreshing) srl.post(DispatchRunnable(b, 8))

    }

    fun loadItems() {
        loadJob?.cancel(null)
        // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed.
        // viewLifecycleOwner throws if no view exists.
        loadJob = viewLifecycleOwner.lifecycleScope.launch(block = LoadItemsTask(this))
    }

    override fun dismiss() {
        // Every dismiss() call runs completeStep before the dialog goes away.
        completeStep()
        dismissAllowingStateLoss()
    }

}
