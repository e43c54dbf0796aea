/*
 * Shows a full-screen dialog listing the application's apps, where tapping a row flips its hidden
 * state and a collapsible search bar filters the list. onResume builds the adapter from the
 * application's appInfoList and sends each tap to the view model's updateHideState. Its callback
 * hides or shows the app through the view model, reports analytics and redraws the list. The view
 * model's sortedApps and adpNativeAds LiveData feed the adapter, and search text goes to
 * hideAppsViewModel.search. The binding is usable only between onCreateView and onDestroyView.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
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
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.adapters.HideAppsAdapter
import com.veldaren.rocketl.customcontent.ui.clicklisteners.HideAppsClickListener
import com.veldaren.rocketl.customcontent.ui.viewmodels.HideAppsViewModel
import com.veldaren.rocketl.databinding.FragmentHideAppsBinding
import com.veldaren.rocketl.experiments.ExperimentManager
import com.veldaren.rocketl.migrations.HideAppsMigration
import com.veldaren.rocketl.prefs.SharedPreferenceManager
import com.veldaren.rocketl.util.Utils

import timber.log.Timber

/**
 * Also acts as the swipe-to-refresh listener for the list, registered in onResume.
 */
class HideAppsFragment : DialogFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentHideAppsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onResume, so a new adapter replaces the old one each time the fragment resumes.
     */
    private lateinit var hideAppsAdapter: HideAppsAdapter
    private val hideAppsViewModel: HideAppsViewModel by viewModels()
    /**
     * This field and mainPref are set only inside the context check in onCreateView; reading
     * either without that having run throws UninitializedPropertyAccessException.
     */
    private lateinit var shieldPref: ShieldPreferenceManager
    private lateinit var mainPref: SharedPreferenceManager
    private var interstitialManager: NativeInterstitialManager? = null
    /**
     * Read from the LauncherAppState singleton once, when the fragment object is constructed.
     */
    private var experimentManager: ExperimentManager =
        LauncherAppState.getInstance().experimentManager

    companion object {
        fun create(): HideAppsFragment {
            return HideAppsFragment()
        }
    }

    /**
     * The dialog's window is sized here because a DialogFragment's dialog is shown by onStart;
     * MATCH_PARENT plus a transparent background makes it fill the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")

        context?.let {
            // The cast requires the host context to be an Activity, otherwise it throws
            // ClassCastException.
            interstitialManager =
                NativeInterstitialManager(it as Activity, Placement.HIDE_APPS_VIEW)
            shieldPref = ShieldPreferenceManager.getInstance(requireContext())
            mainPref = SharedPreferenceManager.getInstance(requireContext())
        }

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_hide_apps, container, false
        )
        binding.lifecycleOwner = this
        binding.viewModel = hideAppsViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initSeachBar()
        binding.hideAppsToolbar.setNavigationOnClickListener {
            // Allowing state loss avoids an exception when the close button is tapped after the
            // host's state has been saved.
            this.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("LIFECYCLETEST ... onResume(): HIDEAPPSFRAGMENT")
        Utils.trackEvent("hide_app_view_shown")
        //setup recyclerviews and observers
        hideAppsAdapter = HideAppsAdapter(HideAppsClickListener {
            hideAppsViewModel.updateHideState(it) {
                if (it.isHidden) {
                    Utils.trackEvent(
                        "app_hidden",
                        "hide_apps_view",
                        mapOf("hidden_app" to it.name),
                        false
                    )
                    context?.let { ctx ->
                        FirebaseAnalytics.getInstance(ctx).logEvent("app_hidden", null)
                    }
                    Toast.makeText(context, "${it.name} hidden", Toast.LENGTH_SHORT).show()
                    // Both view model calls here need the context to be a Launcher; any other
                    // context makes the cast throw.
                    hideAppsViewModel.hideApp(context as Launcher, it.packageName)

                    //remove appIcon from homeScreen
                    hideAppsViewModel.removeIconFromWorkspace(context as Launcher, it.packageName)
                    //show interstitial if that experiment is active
                    if (experimentManager.shieldHideAppsInterstitialEnabled) {
                        interstitialManager?.show()

                    }
                    //remember that an app has been hidden
                    if (!shieldPref.shieldIsAppHidden) {
                        shieldPref.shieldIsAppHidden = true

                    }
                    val launcher = Launcher.getLauncher(context)
                    launcher?.workspace?.let {
                        HideAppsMigration.notifyIcon(it)
                    }

                } else {
                    Utils.trackEvent(
                        "app_unhidden",
                        "hide_apps_view",
                        mapOf("unhidden_app" to it.name),
                        false
                    )
                    context?.let { ctx ->
                        FirebaseAnalytics.getInstance(ctx).logEvent("app_unhidden", null)
                    }
                    Toast.makeText(context, "${it.name} unhidden", Toast.LENGTH_SHORT).show()
                    hideAppsViewModel.showApp(context as Launcher, it.packageName)
                }
                // Runs after either branch so every row redraws with the item's new state.
                hideAppsAdapter.notifyDataSetChanged()
            }
        }, (LauncherApp.application as LauncherApp).appInfoList)

        binding.recyclerViewApps.adapter = hideAppsAdapter
        // onResume can run many times for one view, so old observers are removed first; without
        // this each resume would add another observer and setItemsList would run once per extra
        // observer.
        hideAppsViewModel.sortedApps.removeObservers(viewLifecycleOwner)
        hideAppsViewModel.sortedApps.observe(viewLifecycleOwner) {
            hideAppsAdapter.setItemsList(it)
        }
        // Starts each resume with an empty query, before the list is refreshed on the last line.
        hideAppsViewModel.search("")
        binding.hideAppsSwipeRefresh.setOnRefreshListener(this)
        hideAppsViewModel.adpNativeAds.removeObservers(viewLifecycleOwner)
        hideAppsViewModel.adpNativeAds.observe(viewLifecycleOwner) {
            //for non-premium users insert native ads in applist adapter
            if (!mainPref.isPremium) {
                hideAppsAdapter.insertAdpNativeAds(it)
            }
        }

        hideAppsViewModel.refreshAppList()
    }

    override fun onRefresh() {
        //refresh app list
        hideAppsViewModel.refreshAppList()
        // The spinner is turned off as soon as refreshAppList returns, not when new list data
        // arrives.
        binding.hideAppsSwipeRefresh.isRefreshing = false
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause()")
        // Clearing focus fires the search box's focus listener with hasFocus false, which hides
        // the keyboard and collapses the search bar.
        binding.includeHideAppsQsb.qsbAutoCompleteTextView.clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding before dropping the reference stops the binding from updating views that are
        // being destroyed.
        binding.unbind()
        _binding = null
    }

    /**
     * Starting state: only the search button is visible, and the input container and clear button
     * are gone.
     */
    private fun initSeachBar() {
        val searchBox = binding.includeHideAppsQsb.qsbAutoCompleteTextView
        val clearButton = binding.includeHideAppsQsb.qsbClearButton

        clearButton.visibility = View.GONE

        val qsbContainer = binding.includeHideAppsQsb.qsbContainer
        qsbContainer.visibility = View.GONE

        val qsbBtn = binding.includeHideAppsQsb.qsbBtn
        qsbBtn.visibility = View.VISIBLE

        // Requesting focus after starting the expand makes the focus listener show the keyboard.
        qsbBtn.setOnClickListener {
            expandSearchBar(true)
            searchBox.requestFocus()
        }
        binding.includeHideAppsQsb.qsbClearButton.setOnClickListener {
            searchBox.setText("")
        }

        //Add OnTextChangeListener to the EditText.
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit sends the whole current text to search; the clear button is visible only
            // while the text is not empty.
            override fun afterTextChanged(s: Editable?) {
                hideAppsViewModel.search(s.toString())

                binding.includeHideAppsQsb.qsbClearButton.visibility =
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        searchBox.setOnClickListener {
            Utils.trackEvent("hide_app_search_clicked")
        }
        // Losing focus, from onPause or elsewhere, hides the keyboard and collapses the bar;
        // gaining focus shows the keyboard.
        searchBox.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    hideSoftKeyboard()
                    expandSearchBar(false)
                } else {
                    showSoftKeyboard()
                }
            }
    }

    private fun showSoftKeyboard() {
        // Requires an attached context: with context null the cast to the non-null
        // InputMethodManager type throws.
        val inputMethodManager =
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // SHOW_FORCED toggles the keyboard on even without an explicit user request.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager =
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // Uses the search box's window token, so it hides the keyboard only while that view is
        // attached to a window.
        inputMethodManager.hideSoftInputFromWindow(binding.includeHideAppsQsb.qsbAutoCompleteTextView.windowToken, 0)
    }

    /**
     * Cross-fades between the search button and the input container. Expanding fades the button to
     * alpha 0.3 over 300 ms, sets it to GONE, then fades the container to alpha 1 over 200 ms. The
     * container is made VISIBLE only when that second animation ends. Collapsing does the same in
     * reverse.
     */
    private fun expandSearchBar(expand: Boolean) {
        if (expand) {
            binding.includeHideAppsQsb.qsbBtn.animate()
                .alpha(.3f)
                .setDuration(300)

                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.includeHideAppsQsb.qsbBtn.visibility = View.GONE
                        // View.animate() returns the same ViewPropertyAnimator for a view, so the
                        // listener set on the next line attaches to this fade-in.
                        binding.includeHideAppsQsb.qsbContainer.animate().alpha(1.0f).duration = 200
                        binding.includeHideAppsQsb.qsbContainer.animate().setListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    binding.includeHideAppsQsb.qsbContainer.visibility =
                                        View.VISIBLE
                                }
                            })
                    }
                })


        } else {
            binding.includeHideAppsQsb.qsbContainer.animate()
                .alpha(.3f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The container is set to GONE only after its fade-out ends, and only then
                        // does the button start fading back in.
                        binding.includeHideAppsQsb.qsbContainer.visibility = View.GONE
                        binding.includeHideAppsQsb.qsbBtn.animate().alpha(1.0f).duration = 200
                        binding.includeHideAppsQsb.qsbBtn.animate().setListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    binding.includeHideAppsQsb.qsbBtn.visibility = View.VISIBLE
                                }
                            })
                    }
                })
        }
    }


}
