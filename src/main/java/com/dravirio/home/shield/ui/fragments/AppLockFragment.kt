/*
 * Shows the app-lock screen as a full-screen dialog: a searchable, swipe-to-refresh list of apps
 * fed by AppLockViewModel, with a passcode container over it until the lockscreen reports success.
 * onCreate reads the placement argument. onCreateView sets up the shared ShieldPreferences and
 * inflates the binding. onViewCreated wires the search bar and starts observing PinStatus events.
 * onResume rebuilds the adapter and reloads the list each time the screen returns. When a PIN is
 * verified or created, removeLockScreenFragment drops the child lockscreen, hides the passcode
 * container and may open the permissions dialog; in the walkthrough placement, dismissal is
 * redirected to notifyParentWalkthrough.
 */
package com.dravirio.home.shield.ui.fragments

import app.adapter.AppLockAdapter
import app.ads.AdPlacement2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import bus.Bus
import com.dravirio.home.AppBootstrap
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.windowalert.OverlayManager
import app.databinding.AppLockBindingBase
import events.LockObject
import app.launcher.setup.LauncherDefaults
import lockstate.PinStatus
import app.handlers.CallbackHolder
import app.onboarding.FunctionObserverWrapper
import com.dravirio.home.AppInfo
import util.CallbackDispatcher
import ads.interstitial.ShieldPreferences
import timber.log.Timber
import app.home.flows.AppLockViewModel
import app.home.flows.PermissionViewModel
import viewmodel.SharedShieldViewModel

/**
 * Implements OnRefreshListener so the swipe-refresh layout can call onRefresh directly; the
 * listener is set in onViewCreated and cleared in onDestroyView.
 */
class AppLockFragment : ShieldWalkthroughComponentDialogFragment(), OnRefreshListener {
    init {
        // Runs at construction, before onCreate and before any view model is requested.
        AppBootstrap.ensureInitialized()
    }

    /**
     * Scoped to the host activity, so it outlives this dialog; the view models declared with
     * viewModels() live only as long as this fragment.
     */
    private val sharedViewModel: SharedShieldViewModel by activityViewModels()
    val appLockViewModel: AppLockViewModel by viewModels()
    private val permissionViewModel: PermissionViewModel by viewModels()
    /**
     * Set from the "placement" argument in onCreate; compared with
     * AdPlacement2.WALKTHROUGH.location to choose how dismissal behaves, and passed on to
     * analytics, the adapter and the permissions dialog.
     */
    var placement = ""
    /**
     * removeLockScreenFragment looks the lockscreen up in childFragmentManager by this tag, so
     * only a child added under this exact tag gets removed.
     */
    val lockscreenFragmentTag = "shield_main_lockscreen_fragment"
    private val passcodeViewModel: PinStatus by viewModels()
    /**
     * Held as function values so they can be handed to other objects; each one forwards to the
     * companion method with this fragment.
     */
    val onPasscodeVerified: () -> Unit = { removeLockScreenFragment(this) }
    val onMasterPasswordDeleted: () -> Unit = { deleteMasterPassword(this) }

    /** Told by the lockscreen how logging in went (CallbackHolder's lockscreen cases). */
    val dialogCallback: LockscreenListener = CallbackHolder(this, 0)

    /** Told by the lockscreen when the first PIN has been created. */
    val walkthroughCallback: PinInputListener = object : PinInputListener {
        // Saves the entered string as the lockscreen code first, then removeLockScreenFragment
        // takes the lockscreen away, hides the passcode container and may ask for permissions.
        override fun onPinEntered(str: String) {
            AnalyticsUtils.trackEventWithOptions("lockscreen_code_created", AdPlacement2.APP_LOCK_VIEW.location)
            Toast.makeText(context, "Code created", Toast.LENGTH_SHORT).show()
            shieldPref.setLockscreenCode(str)
            removeLockScreenFragment()
        }

        // Only shows a message; the lockscreen is not removed here.
        override fun onDismiss() {
            Toast.makeText(context, "Password does not match, try again", Toast.LENGTH_SHORT).show()
        }

        override fun onPinCleared() {}
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use checks for null, so
     * callbacks arriving after the view is gone do nothing.
     */
    var binding: AppLockBindingBase? = null
    /**
     * Assigned in onCreateView only when a context is present; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shieldPref: ShieldPreferences

    /**
     * Recreated on each onResume from the launcher's current list of AppInfo entries.
     */
    var appAdapter: AppLockAdapter? = null
    /**
     * updatePopupMenuTitles checks isInitialized and returns early until a menu has been assigned;
     * it expects the menu to have at least two items.
     */
    lateinit var popup: PopupMenu

    /**
     * The spinner is cleared as soon as refreshAppListAndAds returns; new items reach the adapter
     * through the mergedApps observer set up in onResume.
     */
    override fun onRefresh() {
        appLockViewModel.refreshAppListAndAds()
        binding?.let {
            it.appLockSwipeRefresh.isRefreshing = false
        }
    }

    /**
     * In the walkthrough placement the dialog is not closed; the parent walkthrough is told
     * instead. onDismiss keeps the same rule.
     */
    override fun dismissAllowingStateLoss() {
        if (placement == AdPlacement2.WALKTHROUGH.location) {
            notifyParentWalkthrough()
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Forwards every request code to OverlayManager, ignoring resultCode and data, and always
     * reports the app-lock view placement rather than this fragment's placement.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        OverlayManager.getInstance()
            .onPermissionResult(requestCode, AdPlacement2.APP_LOCK_VIEW.location)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // A missing arguments bundle or key gives an empty placement, which counts as not the
        // walkthrough.
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        if (this.context != null) {
            val ctx = requireContext()
            // Lazily create the shared preferences singleton
            if (ShieldPreferences.instance == null) {
                // Double-checked locking: the second check inside the lock stops two threads that
                // both saw null from each creating an instance.
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(ctx)
                    }
                }
            }
            shieldPref = ShieldPreferences.instance!!
        }

        binding =
                DataBindingUtil.inflate(
                    inflater, R.layout.fragment_app_lock, container, false
                )
        // Lets LiveData bound in the layout push updates while this fragment is active.
        binding?.lifecycleOwner = this

        // Reading the property makes the viewModels() delegate create AppLockViewModel now rather
        // than at its first later use.
        if (binding != null) {
            appLockViewModel
        }

        return binding?.root
    }


    /**
     * The refresh listener is cleared and the binding unbound before the reference is dropped, so
     * the destroyed views no longer point back at this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let {
            it.appLockSwipeRefresh.setOnRefreshListener(null)
            it.unbind()
        }
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (placement == AdPlacement2.WALKTHROUGH.location) {
            notifyParentWalkthrough()
        } else {
            super.onDismiss(dialog)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause()")
        // Drops focus from the search field when the screen is left.
        binding?.mboundView2?.qsbAutoCompleteTextView?.clearFocus()
    }

    /**
     * Runs on every return to the screen: rebuilds the adapter, re-attaches the mergedApps
     * observer, resets the search and reloads. Removing old observers first keeps repeated resumes
     * from stacking observers that would each submit every list.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsUtils.trackEventWithOptions("app_lock_view_shown", placement)
        appAdapter = AppLockAdapter((LauncherApp.instance as LauncherApp).activityList.filterIsInstance<AppInfo>(),
            placement,
            this,
            appLockViewModel,
            this,
            viewLifecycleOwner.lifecycleScope
        )
        binding?.recyclerViewApps?.adapter = appAdapter
        appLockViewModel.mergedApps.removeObservers(viewLifecycleOwner)
        appLockViewModel.mergedApps.observe(viewLifecycleOwner) { gridItems ->
            appAdapter?.submitList(gridItems)
        }

        updatePopupMenuTitles()
        binding?.toolbarMoreBtn?.setOnClickListener(AppLockClickListener(this, 1))
        binding?.toolbarBackBtn?.setOnClickListener(AppLockClickListener(this, 0))
        // setSearchQuery("") resets the filter even if clearing the text produces no change for
        // the watcher.
        binding?.mboundView2?.qsbAutoCompleteTextView?.text?.clear()
        appLockViewModel.setSearchQuery("")
        appLockViewModel.refreshAppListAndAds()
    }


    /**
     * The dialog window exists by onStart, so the transparent background and full-screen size are
     * applied here; when the fragment has no dialog this is skipped.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // "Lock All" goes through the whole list of apps, so the list is kept loaded.
        appLockViewModel.apps.observe(viewLifecycleOwner) {}

        binding?.let { b ->
            val editText = b.mboundView2.qsbAutoCompleteTextView
            val qsbClearButton = b.mboundView2.qsbClearButton
            // Search starts collapsed: only the search button shows, while the container and clear
            // button stay hidden until expandSearchBar runs.
            qsbClearButton.visibility = View.GONE
            b.mboundView2.qsbContainer.visibility = View.GONE

            val qsbBtn = b.mboundView2.qsbBtn
            qsbBtn.visibility = View.VISIBLE
            qsbBtn.setOnClickListener {
                expandSearchBar(true)
                editText.requestFocus()
            }

            qsbClearButton.setOnClickListener {
                editText.text.clear()
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each edit sends the whole text as the query and shows the clear button only
                // while there is text; typing "ma" sets query "ma", and clearing it hides the
                // button and sets "".
                override fun afterTextChanged(s: Editable?) {
                    val query = s?.toString().orEmpty()
                    b.mboundView2.qsbClearButton.visibility =
                        if (query.isEmpty()) View.GONE else View.VISIBLE
                    appLockViewModel.setSearchQuery(query)
                }
            })
            editText.setOnClickListener {
                expandSearchBar(true)
            }

            editText.onFocusChangeListener = FocusKeyboardListener(this, 0)

        }

        Timber.d("init passcode")
        binding?.let {
            // Shown on every view creation and hidden again only by removeLockScreenFragment.
            it.passcodeContainer.visibility = View.VISIBLE
        }
        // The lockscreen asks for the PIN, or has one created when none is stored yet.
        passcodeViewModel
        // The bare passcodeViewModel read creates the PinStatus view model before its event
        // LiveData is observed; the observer stops when the view is destroyed.
        PinStatus.getEventLiveData().observe(viewLifecycleOwner, FunctionObserverWrapper(CallbackDispatcher(this, 8)))

        // Set last, once the views are wired; onDestroyView sets it back to null.
        binding?.appLockSwipeRefresh?.setOnRefreshListener(this)
    }

    /**
     * Two-step animation: with travelUp the search button fades to 0.3 alpha over 300 ms and is
     * hidden, then the container fades to full alpha over 200 ms and is shown; false runs the same
     * steps the other way. Nothing happens while the binding is null.
     */
    fun expandSearchBar(travelUp: Boolean) {
        //if qsb is supposed to travel up

        binding?.mboundView2?.let {b->

            if (travelUp) {
                b.qsbBtn.animate().alpha(0.3f).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            b.qsbBtn.visibility = View.GONE
                            b.qsbContainer.animate().alpha(1f).setDuration(200).setListener(object: AnimatorListenerAdapter(){
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    b.qsbContainer.visibility = View.VISIBLE
                                }
                            })
                        }
                    })
            } else {
                b.qsbContainer.animate().alpha(0.3f).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            b.qsbContainer.visibility = View.GONE
                            b.qsbBtn.animate().alpha(1f).setDuration(200).setListener(object: AnimatorListenerAdapter(){
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    b.qsbBtn.visibility = View.VISIBLE
                                }
                            })
                        }
                    })
            }
        }

    }

    /**
     * Returns early when LauncherDefaults.refreshShieldDefaultState returns true; otherwise
     * AppLockPermissionsDialog opens, carrying this placement, only if usage-stats access or
     * overlay permission is missing. Showing it through childFragmentManager ties it to this
     * fragment.
     */
    fun showPermissionsDialog() {
        if (LauncherDefaults.refreshShieldDefaultState(context)) { return }
        if (!PermissionViewModel.hasUsageStatsAccess() || !PermissionViewModel.canDrawOverlays()) {
            val placement = this.placement
            val apPermsDialog = AppLockPermissionsDialog()

            val args = Bundle()
            args.putString("placement", placement)
            apPermsDialog.arguments = args

            apPermsDialog.show(childFragmentManager, "wt_no_def_perms")
        }
    }

    /**
     * Titles follow the current state: item 0 from isLockAllEnabled, item 1 from the auto-lock
     * pref key, which defaults to off. With Lock All on and no stored key, the titles become
     * "Disable 'Lock All'" and "Enable 'Auto Lock'".
     */
    fun updatePopupMenuTitles() {
        if (!this::popup.isInitialized) return
        if (shieldPref.isLockAllEnabled()) {
            popup.menu.getItem(0).title = "Disable 'Lock All'"
        } else {
            popup.menu.getItem(0).title = "Enable 'Lock All'"
        }
        if (shieldPref.prefs.getBoolean("pref_shield_is_auto_lock_enabled", false)) {
            popup.menu.getItem(1).title = "Disable 'Auto Lock'"
        } else {
            popup.menu.getItem(1).title = "Enable 'Auto Lock'"

        }
    }


    fun deleteMasterPassword() = deleteMasterPassword(this)

    fun removeLockScreenFragment() = removeLockScreenFragment(this)

    companion object {
        // Clears the master password, posts a LockObject on the shared event bus, tells the user,
        // logs the event, then closes this fragment with dismiss().
        @JvmStatic
        fun deleteMasterPassword(fragment: AppLockFragment) {
            fragment.shieldPref.setMasterPassword(null)
            Bus.instance.eventBus.post(
                LockObject()
            )

            Toast.makeText(
                fragment.context, "Master Password Deleted", Toast.LENGTH_SHORT
            ).show()
            AnalyticsUtils.trackEventWithOptions("security_settings_master_password_deleted")
            fragment.dismiss()
        }

        // The child is removed with commitAllowingStateLoss, so removal still goes through after
        // state is saved. The permissions check and hiding of the passcode container run even when
        // no child with the tag is found.
        @JvmStatic
        fun removeLockScreenFragment(instance: AppLockFragment) {
            val tag = instance.lockscreenFragmentTag
            val fm = instance.childFragmentManager
            val lockScreenFragment = fm.findFragmentByTag(tag)

            if (lockScreenFragment != null) {
                fm.beginTransaction().apply {
                    remove(lockScreenFragment)
                    commitAllowingStateLoss()
                }
            }

            instance.showPermissionsDialog()
            if (instance.binding != null) {
                instance.binding!!.passcodeContainer.visibility = View.GONE
            }
        }
    }
}
