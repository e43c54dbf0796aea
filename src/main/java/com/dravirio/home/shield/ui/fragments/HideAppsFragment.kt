/*
 * Shows a full-screen dialog listing launcher apps, where tapping a row hides or unhides that app
 * and a collapsible search box narrows the list. onCreateView sets up the shared ShieldPreferences
 * and inflates the binding, and onViewCreated wires the search controls. onResume builds a new
 * adapter, re-attaches observers on the view model's filtered list and error, resets the search
 * key and triggers a reload. The binding exists only between onCreateView and onDestroyView, so
 * every binding access must fall inside that window.
 */
package com.dravirio.home.shield.ui.fragments

import app.adapter.HideAppsAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppStyleIds
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.material.snackbar.Snackbar
import app.databinding.AppListBinding
import app.adapter3.DelegatingAdapter
import logging.Logger2
import app.home.handlers.AppListCallback
import app.home.flows.toggleHiddenCoroutine
import ads.interstitial.AppShieldAction
import androidx.lifecycle.viewModelScope
import com.dravirio.home.AppInfo
import kotlinx.coroutines.launch
import ads.interstitial.ShieldPreferences
import timber.log.Timber
import app.home.flows.HideAppsViewModel

class HideAppsFragment : DialogFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only in onCreateView when a context is present; if it is read before then, Kotlin throws
     * because the lateinit was never set.
     */
    lateinit var iconCache: ShieldPreferences
    /**
     * Assigned from Logger2.getInstance in onCreateView, under the same context check as
     * iconCache.
     */
    lateinit var prefs: DelegatingAdapter

    private var _binding: AppListBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException when the view is not alive, for example after
     * onDestroyView has cleared _binding.
     */
    val binding get() = requireNotNull(_binding)

    /**
     * Replaced on every onResume, so it always reflects the app list read at the last resume.
     */
    lateinit var hideAppsAdapter: HideAppsAdapter

    /**
     * Read once, when the fragment instance is constructed, from the AppBootstrap singleton.
     */
    private val experimentManager = AppBootstrap.getInstance().experimentManager

    // ----------------------------------------------------------------------
    // ViewModel
    // ----------------------------------------------------------------------
    val viewModel: HideAppsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.a("onCreateView")
        if (context != null) {
            val ctx = requireContext()
            // Double-checked locking on the class object means only one ShieldPreferences is
            // created, even if two threads get here together; the second check catches a thread
            // that lost the race for the lock.
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(ctx)
                    }
                }
            }
            iconCache = ShieldPreferences.instance!!
            prefs = Logger2.getInstance(requireContext())
        }

        _binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_hide_apps, container, false)
        binding.apply {
            // Tying data binding to the view lifecycle stops LiveData-driven updates once the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.swipeRefresh.setOnRefreshListener(null)
        _binding?.unbind()
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Timber.a( "onPause()")
        binding.shieldAppsBinding.qsbAutoCompleteTextView.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        Timber.a( "HideAppsFragment onResume")
        AnalyticsUtils.logEvent("hide_app_view_shown")
        // A tap hides or unhides the app; AppShieldAction then updates the launcher and the row.
        val onShowHiddenAppsListener = AppListCallback { app ->
            if (app != null) {
                // viewModelScope outlives the view, so a toggle that has started still finishes if
                // the dialog closes meanwhile.
                viewModel.viewModelScope.launch {
                    toggleHiddenCoroutine(app, viewModel, AppShieldAction(2, app, this@HideAppsFragment))
                }
            }
        }
        // Keeps only AppInfo entries; if LauncherApp.instance or its activityList is null, the
        // adapter starts with an empty list.
        val apps = LauncherApp.instance?.activityList?.filterIsInstance<AppInfo>() ?: emptyList()
        hideAppsAdapter = HideAppsAdapter(onShowHiddenAppsListener, apps)
        binding.recyclerView.adapter = hideAppsAdapter
        // onResume runs each time the fragment returns to the foreground, so old observers are
        // removed first; otherwise they would pile up and each list update would be delivered
        // several times.
        viewModel.filteredHiddenApps.removeObservers(viewLifecycleOwner)
        viewModel.filteredHiddenApps.observe(viewLifecycleOwner, HideAppsObserver(this, 0))
        binding.shieldAppsBinding.qsbAutoCompleteTextView.text.clear()
        // Clearing already empty text fires no text-change event, so the key is set to "%%"
        // directly, which is what afterTextChanged would produce for empty input.
        viewModel.searchKey.value = "%%"
        // Registered again on each resume because onDestroyView removes it.
        binding.swipeRefresh.setOnRefreshListener(this)

        viewModel.error.removeObservers(viewLifecycleOwner)
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }

        viewModel.refreshAppList()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and the window setup is then
        // skipped.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getTheme() = AppStyleIds.BlackBarLauncherTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val etSearchApps = binding.shieldAppsBinding.qsbAutoCompleteTextView
        val clearButton = binding.shieldAppsBinding.qsbClearButton
        // Starts collapsed: only the search button shows until it is tapped.
        clearButton.visibility = View.GONE
        val searchContainer = binding.shieldAppsBinding.qsbContainer
        searchContainer.visibility = View.GONE
        val searchButton = binding.shieldAppsBinding.qsbBtn
        searchButton.visibility = View.VISIBLE

        binding.shieldAppsBinding.qsbBtn.setOnClickListener {
            expandSearchBar(true)
            etSearchApps.requestFocus()
        }
        binding.shieldAppsBinding.qsbClearButton.setOnClickListener {
            etSearchApps.setText("")
        }

        etSearchApps.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Wraps the text in % on both sides, so typing "cam" sets "%cam%" and empty or
                // null text sets "%%".
                viewModel.searchKey.value = "%${s ?: ""}%"
            }
        })
        etSearchApps.setOnClickListener { v -> v.requestFocus() }
        etSearchApps.onFocusChangeListener = FocusKeyboardListener(this, 1)
        // The event goes to the field's own onTouchEvent, and returning true marks the touch as
        // handled.
        etSearchApps.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            return@setOnTouchListener true
        }
        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun onRefresh() {
        viewModel.refreshAppList()
        // The spinner is stopped right after the reload is requested, so it never waits for the
        // reload to finish.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Runs in two stages: the visible control fades to alpha 0.3 over 300 ms and is hidden, then
     * the other control fades to alpha 1 over 200 ms and is shown when that animation ends.
     */
    fun expandSearchBar(expand: Boolean) {
        if (expand) {
            binding.shieldAppsBinding.qsbBtn.animate().alpha(0.3f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.shieldAppsBinding.qsbBtn.visibility = View.GONE

                    binding.shieldAppsBinding.qsbContainer.animate().alpha(1f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.shieldAppsBinding.qsbContainer.visibility = View.VISIBLE
                        }
                    })
                }
            })
        } else {
            // The reverse path hides the search field and brings the search button back, with the
            // same timings.
            binding.shieldAppsBinding.qsbContainer.animate().alpha(0.3f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.shieldAppsBinding.qsbContainer.visibility = View.GONE

                    binding.shieldAppsBinding.qsbBtn.animate().alpha(1f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.shieldAppsBinding.qsbBtn.visibility = View.VISIBLE
                        }
                    })
                }
            })
        }
    }
}
