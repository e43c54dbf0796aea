/*
 * A full-screen walkthrough dialog where the user picks which apps to lock. The view model's
 * walkthrough LiveData feeds the app list into the adapter. An empty list starts a search and
 * refresh behind a loading spinner, and a non-empty list hides the loading and error views. Each
 * toggle goes through the view model, and the adapter's locked list then sets the main button's
 * label and colour. Skip unlocks every listed app and reports the step finished, while the main
 * button stores whether any app was locked before notifying and dismissing.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.ui.adapters.WalkthroughAppLockAdapter
import com.veldaren.rocketl.customcontent.ui.clicklisteners.LockAppClickListener
import com.veldaren.rocketl.customcontent.ui.viewmodels.AppLockViewModel
import com.veldaren.rocketl.databinding.FragmentWalkthroughAppLockABinding
import com.veldaren.rocketl.util.Utils
import timber.log.Timber

class WalkthroughAppLockDialog : ShieldWalkthroughComponentDialogFragment(), OnRefreshListener {

    private val appLockViewModel: AppLockViewModel by viewModels()

    /**
     * Holds the latest list emitted by the LiveData and is empty until the first emission; the
     * skip handler and the button analytics both read it.
     */
    private var appList: List<App> = mutableListOf()

    lateinit var shieldPref: ShieldPreferenceManager
    lateinit var appLockAdapter: WalkthroughAppLockAdapter

    private var _binding: FragmentWalkthroughAppLockABinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Lets reload() act only once per dialog instance.
     */
    private var firstTimeLoad = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty back-press override keeps the back key from closing the dialog, so the user
        // has to leave through skip or the main button.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {}
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            // Makes the window fill the screen with a transparent background, so only the inflated
            // layout is visible.
            window!!.setLayout(width, height)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_walkthrough_app_lock_a, container, false
        )
        binding.lifecycleOwner = this
        // Must be assigned before any toggle, because the click callback reads isLockAll from it.
        shieldPref = ShieldPreferenceManager.getInstance(requireContext())

        Utils.trackEvent("walkthrough_app_lock_view_shown", Placement.WALKTHROUGH.location)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the timer that onDestroyView reports as total_time_spent.
        timeOfLastAction = System.currentTimeMillis()
        binding.skipTextView.setOnClickListener {
            // Unlocks each app in appList with an empty callback, then notifies the step finished
            // without dismissing the dialog itself.
            for (app in appList) {
                appLockViewModel.setAllLockStateUnLocked(app) {  }
            }

            Utils.trackEvent("walkthrough_app_lock_skip_clicked")
            notifyOnStepFinished()
        }
        // Runs for each toggle; the view model updates the lock state first, and the callback then
        // logs the new state and restyles the button.
        val clickListener = LockAppClickListener { app ->
            appLockViewModel.updateLockState(app) {
                if (app.isLocked) {
                    Utils.trackEvent(
                        "app_locked",
                        Placement.WALKTHROUGH.location,
                        mapOf("locked_app" to app.name),
                        uploadEvent = false
                    )
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("app_locked", null)
                    }
                } else {
                    Utils.trackEvent(
                        "app_unlocked",
                        Placement.WALKTHROUGH.location,
                        mapOf("unlocked_app" to app.name),
                        uploadEvent = false
                    )
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("app_unlocked", null)
                    }
                }

                appLockAdapter.notifyDataSetChanged()
                val appsToLockSet: MutableList<App> = appLockAdapter.lockedApps

                Timber.d(" apps to lock list size: " + appsToLockSet.size)

                // The callback can arrive after the view is destroyed, so it returns before
                // touching binding or requireContext().
                if (_binding == null || context == null) return@updateLockState
                // Red only when nothing is locked and lock-all is off. For example, 0 locked apps
                // with isLockAll false gives red "Do Not Secure Apps", while 0 locked apps with
                // isLockAll true gives green.
                if (appsToLockSet.isEmpty() && !shieldPref.isLockAll) {
                    binding.lockBtn.text = "Do Not Secure Apps"
                    binding.lockBtn.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.shield_red
                        )
                    )
                } else {
                    binding.lockBtn.text = "Secure Apps"
                    binding.lockBtn.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.shield_android_green
                        )
                    )
                }
            }
        }

        // Init Adapter
        appLockAdapter = WalkthroughAppLockAdapter(
            clickListener,
            (LauncherApp.application as LauncherApp).appInfoList,
            Placement.WALKTHROUGH,
            requireContext()
        )

        // Local to this view and captured by the observer, so they reset whenever the view is
        // recreated.
        var queryCounter = 0
        var hasReQueryHappenedAtLeastOnce = false

        binding.recyclerViewApps.adapter = appLockAdapter

        appLockViewModel.getWalkthroughAppLockLiveData().observe(viewLifecycleOwner, { apps ->
            appList = apps

            if (apps.isEmpty()) {
                // The spinner is shown only for the first empty emission; later empty results only
                // show the swipe-refresh indicator.
                if (queryCounter == 0) {
                    binding.laLoadingCircle.visibility = VISIBLE
                    binding.laLoadingCircle.playAnimation()
                }

                // Posted to the view's queue rather than set directly.
                binding.appLockSwipeRefresh.post { binding.appLockSwipeRefresh.isRefreshing = true }

                appLockViewModel.search("")
                appLockViewModel.refreshApps()

                // Postfix increment compares the old value. On the first empty emission 0 > 0 is
                // false and the counter becomes 1; on the second, 1 > 0 is true and the flag is
                // set. The flag therefore means at least two empty emissions.
                if (queryCounter++ > 0) {
                    hasReQueryHappenedAtLeastOnce = true
                }
            } else {
                binding.laLoadingCircle.visibility = GONE
                binding.laLoadingCircle.cancelAnimation()

                binding.appLockSwipeRefresh.post { binding.appLockSwipeRefresh.isRefreshing = false }

                if (binding.errorLoadingTextview.visibility == VISIBLE)
                    binding.errorLoadingTextview.visibility = GONE
            }

            // The adapter receives every emission, including an empty one.
            appLockAdapter.setItemsList(apps)
        })
        // Triggers the first query once the observer is attached.
        appLockViewModel.search("")
        binding.appLockSwipeRefresh.setOnRefreshListener(this)

        binding.lockBtn.setOnClickListener {

            val lockedApps: MutableList<App> = appLockAdapter.lockedApps

            if (hasReQueryHappenedAtLeastOnce) {
                Utils.trackEvent("walkthrough_app_lock_requery_occured")
            }

            val pref = ShieldPreferenceManager.getInstance(requireContext())

            // shieldIsAppLocked becomes true when at least one app is locked and false otherwise;
            // both events report the locked count against the total size of appList.
            if (!lockedApps.isEmpty()) { //User has at least 1 app locked
                Timber.d("locked apps size is " + lockedApps.size)

                pref.shieldIsAppLocked = true

                Utils.trackEvent("walkthrough_lock_apps_btn_clicked", Placement.WALKTHROUGH.location,
                    mapOf("locked_apps_count" to lockedApps.size.toString(), "total_app_count" to appList.size.toString()),
                    uploadEvent = false)
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("walkthrough_lock_apps_btn_clicked", null)
                }
            } else if (lockedApps.isEmpty()) {
                Timber.d("locked apps empty")

                // User does not have any locked apps
                pref.shieldIsAppLocked = false

                Utils.trackEvent(
                    "walkthrough_do_not_lock_apps_btn_clicked", Placement.WALKTHROUGH.location,
                    mapOf("locked_apps_count" to lockedApps.size.toString(), "total_app_count" to appList.size.toString()),
                    uploadEvent = false
                )
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("walkthrough_do_not_lock_apps_btn_clicked", null)
                }
            }
            // Both branches end the walkthrough step and close the dialog, even after state is
            // saved.
            onDismiss()
        }

        binding.appLockReloadBtn.setOnClickListener { reload() }
    }

    /**
     * Re-queries the app list every time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        appLockViewModel.refreshApps()
        appLockViewModel.search("")
    }

    override fun onRefresh() {
        appLockViewModel.refreshApps()
        appLockViewModel.search("")
        // Clears the indicator at once; the observer turns it on again if the refresh yields an
        // empty list.
        binding.appLockSwipeRefresh.isRefreshing = false

    }

    /**
     * Routes every dismiss through onDismiss, so closing the dialog by any path also reports the
     * step finished.
     */
    override fun dismiss() {
        onDismiss()
    }

    fun onDismiss() {
        notifyOnStepFinished()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Logs the seconds since the stamp set in onViewCreated.
        Timber.d(":::: wt al time: $timeSinceLastActionInSeconds")
        Utils.trackEvent("walkthrough_app_lock_view_closed", Placement.WALKTHROUGH.location,
            mapOf("total_time_spent" to timeSinceLastActionInSeconds.toString()))

        super.onDestroyView()
        binding.unbind()
        // Nulling the binding after unbinding is what makes the guard in the toggle callback
        // return early.
        _binding = null
    }

    /**
     * Acts only on the first call: it refreshes, shows the spinner and hides the reload button, so
     * later taps do nothing.
     */
    fun reload() {
        if (firstTimeLoad) {
            firstTimeLoad = false
            appLockViewModel.refreshApps()

            binding.laLoadingCircle.visibility = VISIBLE
            binding.laLoadingCircle.playAnimation()
            binding.appLockReloadBtn.visibility = GONE
        }
    }

    companion object {

        /**
         * Returns a new instance with no arguments.
         */
        fun create(): WalkthroughAppLockDialog {
            return WalkthroughAppLockDialog()
        }
    }
}
