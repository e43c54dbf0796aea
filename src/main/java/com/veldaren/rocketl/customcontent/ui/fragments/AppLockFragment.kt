/*
 * Shows the app-lock screen, either inside AppLockActivity or as a full-screen dialog, and keeps
 * the app list behind a PIN or fingerprint lockscreen until the user unlocks or creates a code. On
 * view creation, the search bar and the lockscreen child fragment are set up; each onResume
 * rebuilds the list adapter and reloads apps and ads through AppLockViewModel. A toolbar popup
 * toggles the persisted 'Lock All' and 'Auto Lock' flags in ShieldPreferenceManager. When the
 * placement argument is the walkthrough location, dismissal becomes a walkthrough step-finished
 * notice instead of closing the dialog.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.AppLockActivity
import com.veldaren.rocketl.customcontent.ui.adapters.AppLockAdapterNew
import com.veldaren.rocketl.customcontent.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.veldaren.rocketl.customcontent.ui.helper.PermissionUtils
import com.veldaren.rocketl.customcontent.ui.viewmodels.AppLockViewModel
import com.veldaren.rocketl.databinding.FragmentAppLockBinding
import com.veldaren.rocketl.lockscreen.newlockscreen.data.LockscreenConfiguration
import com.veldaren.rocketl.lockscreen.newlockscreen.ui.viewmodels.ShieldLockscreenViewModel
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlertManager
import timber.log.Timber

class AppLockFragment : ShieldWalkthroughComponentDialogFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment; the same instance is bound into the layout, handed to the adapter
     * and used by the search bar and the menu, so they all share one app list and search state.
     */
    private val appLockViewModel by viewModels<AppLockViewModel>()
    private var _binding: FragmentAppLockBinding? = null
    /**
     * Nullable on purpose: every use goes through a safe call, so callbacks that fire after
     * onDestroyView has cleared _binding do nothing instead of touching a dead view.
     */
    private val binding get() = _binding
    /**
     * Rebuilt on every onResume, so the menu's notifyDataSetChanged only reaches the adapter of
     * the current resume.
     */
    private lateinit var appLockAdapter: AppLockAdapterNew
    /**
     * Created only on the first tap of the more button, so updateMenuText checks isInitialized
     * before touching it.
     */
    private lateinit var popup: PopupMenu
    private lateinit var shieldPref: ShieldPreferenceManager
    /**
     * Read from the "placement" argument in onCreate and used for analytics and to choose the
     * walkthrough or normal dismissal path.
     */
    private var placement = ""

    init {
        LauncherAppState.getInstance().experimentManager
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with the fixed app-lock-view placement, not the placement
        // argument, so WindowAlertManager always sees it as coming from this screen.
        WindowAlertManager.getInstance()
            .onActivityResult(requestCode, resultCode, data, placement = Placement.APP_LOCK_VIEW.location)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onStart() {
        super.onStart()
        // dialog is non-null only when the fragment is shown as a dialog; the transparent
        // background and MATCH_PARENT layout then make it cover the whole screen.
        dialog?.apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        context?.apply {
            NativeInterstitialManager(this as Activity, Placement.APP_LOCK_VIEW)
            // shieldPref is only assigned when a context exists here; the menu, updateMenuText and
            // the lockscreen callbacks all read it and assume this assignment has happened.
            shieldPref = ShieldPreferenceManager.getInstance(requireContext())
        }
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_lock, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this fragment is active.
        binding?.lifecycleOwner = this
        binding?.viewModel = appLockViewModel
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The search bar has to be wired before initPasscode, because the lockscreen container is
        // shown over it right away.
        initSeachBar()
        initPasscode()
        binding?.appLockSwipeRefresh?.setOnRefreshListener(this)
        // A new popup is built on every tap, and its titles are synced with the stored flags
        // before it is shown. The code treats item 0 as 'Lock All' and item 1 as 'Auto Lock', so
        // the menu resource must keep that order.
        binding?.toolbarMoreBtn?.setOnClickListener {
            popup = PopupMenu(ContextThemeWrapper(context, R.style.ShieldPopupMenuStyle), it)
            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(R.menu.menu_applock_toolbar, popup.menu)
            updateMenuText()
            Utils.trackEvent("draw_over_app_impression", Placement.APP_LOCK_VIEW.location)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_lock_all -> {
                        // The flag is toggled first, then every app currently in the view model is
                        // passed through updateLockState, and the adapter is redrawn in full. The
                        // title is first set to the 'Disable' text and then changed back in the
                        // else branch when the flag ends up off.
                        shieldPref.isLockAll = !shieldPref.isLockAll
                        popup.menu.getItem(0).setTitle("Disable 'Lock All'")
                        appLockViewModel.apps.value?.forEach {
                            appLockViewModel.updateLockState(it) {}
                        }
                        appLockAdapter.notifyDataSetChanged()

                        if (shieldPref.isLockAll) {
                            Utils.trackEvent("lock_all_enabled", placement)

                            // The info dialog appears only the first time 'Lock All' is turned on;
                            // clearing the flag afterwards keeps it from showing again.
                            if (shieldPref.isFirstTimeEnablingLockAll) {
                                LockAllInfoDialogFragment.create().show(this@AppLockFragment.childFragmentManager, "lock_all_info_dialog")
                                shieldPref.isFirstTimeEnablingLockAll = false
                            }
                        } else {
                            Utils.trackEvent("lock_all_disabled", placement)
                            popup.menu.getItem(0).setTitle("Enable 'Lock All'")
                        }
                    }
                    R.id.menu_auto_lock -> {
                        shieldPref.isAutoLockEnabled = !shieldPref.isAutoLockEnabled

                        if (shieldPref.isAutoLockEnabled) {
                            popup.menu.getItem(1).setTitle("Disable 'Auto Lock'")

                            // Turning 'Auto Lock' on without overlay permission starts the
                            // permission request. Turning it off does not touch the permission.
                            if (!PermissionUtils.hasOverlayPermission()) {
                                PermissionUtils.requestOverlayPermission(context as Activity, Placement.APP_LOCK_VIEW.location)
                            }
                        } else {
                            popup.menu.getItem(1).setTitle("Enable 'Auto Lock'")
                        }
                    }
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
            popup.show()
        }
    }

    override fun onResume() {
        super.onResume()

        Utils.trackEvent("app_lock_view_shown", placement)
        // The adapter gets the application-wide app list plus the view model, and it is given this
        // fragment as its listener.
        val appInfoList = (LauncherApp.application as LauncherApp).appInfoList
        appLockAdapter = AppLockAdapterNew(
                appInfoList,
                appLockViewModel = appLockViewModel,
                placement = placement,
                listener = this
        )

        binding?.apply {
            recyclerViewApps.adapter = appLockAdapter
        }

        // The list shown is whatever appsAndAds emits, so search and refresh results reach the
        // screen only through this observer.
        appLockViewModel.appsAndAds.observe(viewLifecycleOwner) {
            appLockAdapter.submitList(it)
        }

        updateMenuText()

        binding?.toolbarBackBtn?.setOnClickListener {
            Utils.trackEvent("app_lock_view_closed", placement)

            // if activity view
            if (context is AppLockActivity) {
                activity?.finish()
            } else {
                // if dialog view
                dismissAllowingStateLoss()
            }
        }

        // The search query is reset to empty and the data is reloaded on each resume; the search
        // field's text is not cleared here.
        appLockViewModel.search("")
        appLockViewModel.refreshAppsAndAds()
    }

    // swipe to refresh
    override fun onRefresh() {
        appLockViewModel.refreshAppsAndAds()
        // The spinner is turned off as soon as the reload is requested, not when new data arrives.
        binding?.appLockSwipeRefresh?.isRefreshing = false
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause()")
        // Clearing focus fires the search field's focus listener, which hides the keyboard and
        // collapses the search bar before the screen pauses.
        binding?.includeShieldQsb?.qsbAutoCompleteTextView?.clearFocus()
    }

    override fun dismissAllowingStateLoss() {
        // In the walkthrough, closing ends the current step through notifyOnStepFinished and the
        // dialog stays up; any other placement dismisses normally.
        if (placement == Placement.WALKTHROUGH.location) {
            notifyOnStepFinished()
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (placement == Placement.WALKTHROUGH.location) {
            notifyOnStepFinished()
        } else {
            super.onDismiss(dialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh listener is removed before unbinding so the layout no longer refers to this
        // fragment once its view is gone.
        binding?.appLockSwipeRefresh?.setOnRefreshListener(null)
        binding?.unbind()
        _binding = null
    }

    /**
     * Does nothing until the popup has been created, so the call in onResume only has an effect
     * after the more button has been tapped once.
     */
    private fun updateMenuText() {
        if (this::popup.isInitialized) {
            if (shieldPref.isLockAll) {
                popup.menu.getItem(0).setTitle("Disable 'Lock All'")
            } else {
                popup.menu.getItem(0).setTitle("Enable 'Lock All'")
            }
            if (shieldPref.isAutoLockEnabled) {
                popup.menu.getItem(1).setTitle("Disable 'Auto Lock'")
            } else {
                popup.menu.getItem(1).setTitle("Enable 'Auto Lock'")
            }
        }
    }

    private fun initPasscode() {
        Timber.d("init passcode")

        // The container is shown before the key check comes back, so the list stays covered while
        // the check runs. An error shows a toast and leaves the container visible, and a null
        // result does nothing.
        binding?.passcodeContainer?.visibility = View.VISIBLE
        shieldLockscreenViewModel.isPinCodeEncryptionKeyExist().observe(viewLifecycleOwner, Observer {
            if (it.error != null) {
                Toast.makeText(context, "Can not get pin code info", Toast.LENGTH_SHORT).show()
            } else {
                it.result?.let { isEckeyExist ->
                    showLockScreenFragment(isEckeyExist)
                }
            }
        })
    }

    /**
     * With an existing key, the lockscreen logs in against the stored encoded PIN and reports to
     * loginListener; without one, it runs setup. In both modes it asks for a 4-digit code and
     * offers fingerprint, and setup also asks for the new code to be confirmed.
     */
    private fun showLockScreenFragment(isEncKeyExist: Boolean) {
        val shieldLockFragment = ShieldLockscreenFragment.create(placement = Placement.APP_LOCK_VIEW.location)

        val configBuilder = LockscreenConfiguration.Builder()
        configBuilder.setTitle(
            if (isEncKeyExist) {
                "Unlock with pin code or fingerprint"
            } else {
                "Create a PIN code to unlock your apps"
            }
        )
        configBuilder.setNewCodeValidationTitle("Confirm your 4-digit PIN code to protect your phone")
        configBuilder.setCodeLength(4)
        configBuilder.setLeftButton("<-")
        configBuilder.setNewCodeValidation(true)
        configBuilder.setUseFingerprint(true)
        // mode 1 logs in with an existing code, mode 0 sets up a new one
        val mode = if (isEncKeyExist) {
            Utils.trackEvent("lockscreen_login_shown", Placement.APP_LOCK_VIEW.location)
            1
        } else {
            Utils.trackEvent("lockscreen_setup_shown", Placement.APP_LOCK_VIEW.location)
            0
        }
        configBuilder.setMode(mode)

        if (isEncKeyExist) {
            // When no encoded passcode is stored, the lockscreen gets no code to compare against,
            // even though it is in login mode.
            shieldPref.shieldPasscode?.let {
                shieldLockFragment.setEncodedPinCode(it)
            }

            shieldLockFragment.setLoginListener(loginListener)
        }
        val configuration: LockscreenConfiguration = configBuilder.build()
        shieldLockFragment.setConfiguration(configuration, shieldPref.lockscreenBackgroundColor)
        // The create listener is set in both modes, but the login listener is set only in login
        // mode, so setup never receives login callbacks.
        shieldLockFragment.setCodeCreateListener(codeCreateListener)
        // The fixed tag lets hideLockscreen find this child again, and replace keeps at most one
        // lockscreen in the container.
        childFragmentManager.beginTransaction()
            .replace(R.id.passcode_container, shieldLockFragment, SHIELD_LOCKSCREEN_TAG)
            .commitAllowingStateLoss()
        if (shieldLockFragment.isHidden) {
            binding?.passcodeContainer?.visibility = View.GONE
        }
    }

    /**
     * Removes the lockscreen child if it is found and hides the container in either case, which
     * shows the app list.
     */
    private fun hideLockscreen() {
        val shieldLockscreenFragment: Fragment? = childFragmentManager.findFragmentByTag(SHIELD_LOCKSCREEN_TAG)
        if (shieldLockscreenFragment != null)
            childFragmentManager.beginTransaction().remove(shieldLockscreenFragment).commitAllowingStateLoss()
        binding?.passcodeContainer?.visibility = View.GONE
    }

    private val codeCreateListener = object : ShieldLockscreenFragment.OnShieldLockscreenCodeCreateListener {
        override fun onCodeCreated(encodedCode: String) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            firebaseAnalytics.logEvent("lockscreen_code_created", null)
            Utils.trackEvent("lockscreen_code_created", Placement.APP_LOCK_VIEW.location, mapOf(
                "LockscreenBackgroundColor" to shieldPref.lockscreenBackgroundColor.toString()
            ))

            Toast.makeText(context, "Code created", Toast.LENGTH_SHORT).show()
            // The encoded code is saved before the lockscreen is removed; login mode later passes
            // this stored value to the lockscreen through setEncodedPinCode.
            shieldPref.shieldPasscode = encodedCode
            hideLockscreen()
        }

        // On a mismatch only a toast is shown; the lockscreen stays in place so the user can try
        // again.
        override fun onNewCodeValidationFailed() {
            Toast.makeText(context, "Password does not match, try again", Toast.LENGTH_SHORT).show()
        }

        override fun onViewSkiped() { }
    }

    /**
     * Only the successful fingerprint and PIN callbacks call hideLockscreen; failed attempts are
     * tracked with their method and show a toast, and the list stays covered.
     */
    private val loginListener = object : ShieldLockscreenFragment.OnShieldLockscreenLoginListener {
        override fun onFingerprintSuccessful() {
            Utils.trackEvent("lockscreen_login_successful", Placement.APP_LOCK_VIEW.location, mapOf(
                "LockscreenMethod" to "fingerprint",
                    "LockscreenBackgroundColor" to shieldPref.lockscreenBackgroundColor.toString()
            ))
            Toast.makeText(context, "Fingerprint successful", Toast.LENGTH_SHORT).show()
            hideLockscreen()
        }

        override fun onCodeInputSuccessful() {
            Utils.trackEvent("lockscreen_login_successful", Placement.APP_LOCK_VIEW.location, mapOf(
                "LockscreenMethod" to "pin",
                    "LockscreenBackgroundColor" to shieldPref.lockscreenBackgroundColor.toString()
            ))
            Toast.makeText(context, "Code successful", Toast.LENGTH_SHORT).show()
            hideLockscreen()
        }

        override fun onPinLoginFailed() {
            Utils.trackEvent("lockscreen_login_failed", Placement.APP_LOCK_VIEW.location, mapOf(
                "LockscreenMethod" to "pin",
                    "LockscreenBackgroundColor" to shieldPref.lockscreenBackgroundColor.toString()
            ))
            Toast.makeText(context, "Wrong pin", Toast.LENGTH_SHORT).show()
        }

        override fun onFingerprintLoginFailed() {
            Utils.trackEvent("lockscreen_login_failed", Placement.APP_LOCK_VIEW.location, mapOf(
                "LockscreenMethod" to "fingerprint",
                    "LockscreenBackgroundColor" to shieldPref.lockscreenBackgroundColor.toString()
            ))
            Toast.makeText(context, "Fingerprint failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The bar starts collapsed, with the search button visible and the input container and clear
     * button gone. A tap expands it and focuses the field, and the focus listener then opens the
     * keyboard.
     */
    private fun initSeachBar() {

        binding?.apply {
            val qsbEditText = includeShieldQsb.qsbAutoCompleteTextView
            val qsbClearButton = includeShieldQsb.qsbClearButton
            qsbClearButton.visibility = View.GONE
            val qsbContainer = includeShieldQsb.qsbContainer
            qsbContainer.visibility = View.GONE

            val qsbBtn = includeShieldQsb.qsbBtn
            qsbBtn.visibility = View.VISIBLE
            includeShieldQsb.qsbBtn.setOnClickListener {
                expandSearchBar(true)
                qsbEditText.requestFocus()
            }

            includeShieldQsb.qsbClearButton.setOnClickListener {
                qsbEditText.setText("")
            }

            qsbEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // search
                    appLockViewModel.search(editable.toString())
                    // Each edit re-runs the search with the full text; the clear button is visible
                    // only while the text is non-empty, so clearing it hides the button again.
                    includeShieldQsb.qsbClearButton.visibility = if (editable?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }

                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }
            })

            qsbEditText.setOnClickListener {
                Utils.trackEvent("app_lock_search_clicked", placement)
            }

            qsbEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideSoftKeyboard()
                    expandSearchBar(false)
                } else {
                    showSoftKeyboard()
                }
            }
        }
    }

    private fun showSoftKeyboard() {
        // SHOW_FORCED opens the keyboard for the whole window instead of asking for a specific
        // view.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun hideSoftKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding uses the search field's window token, so it closes the keyboard for the window
        // that holds the field.
        imm.hideSoftInputFromWindow(binding?.includeShieldQsb?.qsbAutoCompleteTextView?.windowToken, 0)
    }

    /**
     * Runs in two stages: the outgoing view fades to 0.3 alpha over 300 ms and is then set GONE,
     * and then the incoming view fades to full alpha over 200 ms. The incoming view is made
     * VISIBLE only when its own animation ends, so the whole switch takes about 500 ms.
     */
    private fun expandSearchBar(makeExpanded: Boolean) {
        binding?.apply {
            if (makeExpanded) {
                includeShieldQsb.qsbBtn.animate()
                    .alpha(0.3f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            includeShieldQsb.qsbBtn.visibility = View.GONE
                            includeShieldQsb.qsbContainer
                                .animate()
                                .alpha(1.0f)
                                .setDuration(200)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)

                                        includeShieldQsb.qsbContainer.visibility = View.VISIBLE
                                    }
                                })
                        }
                    })
            } else {
                includeShieldQsb.qsbContainer
                    .animate()
                    .alpha(0.3f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            includeShieldQsb.qsbContainer.visibility = View.GONE
                            includeShieldQsb.qsbBtn.animate()
                                .alpha(1.0f)
                                .setDuration(200)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)

                                        includeShieldQsb.qsbBtn.visibility = View.VISIBLE
                                    }
                                })
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * The placement is stored in the arguments bundle rather than a field, so onCreate can
         * read it again when the fragment is recreated; a missing argument leaves placement empty.
         */
        fun create(placement: String): AppLockFragment {
            val fragment = AppLockFragment()
            val args = Bundle()
            args.putString("placement", placement)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared by the replace in showLockScreenFragment and the lookup in hideLockscreen; both must
     * use the same tag.
     */
    private val SHIELD_LOCKSCREEN_TAG = "shield_main_lockscreen_fragment"
    /**
     * Scoped to this fragment and used only to check whether the PIN encryption key exists, which
     * decides between setup and login mode.
     */
    private val shieldLockscreenViewModel: ShieldLockscreenViewModel by viewModels()
}
