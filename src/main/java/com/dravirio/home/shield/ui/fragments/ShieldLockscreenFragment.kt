/*
 * Shows a numeric PIN keypad that either unlocks an app or, when the PinState mode is 0, creates a
 * new PIN, with an optional header for the locked app's name, icon and time since its last scan.
 * onCreateView inflates the binding and shows the skip button only for the walkthrough placement.
 * onViewCreated then takes the preferences singleton, restores the PinState, wires every key,
 * sizes the keypad and turns the system bars black. onResume reapplies the stored lockscreen
 * background and key colors. onDestroyView puts the saved bar colors back and drops the binding,
 * and the flags set in onViewCreated drive updateButtonVisibility.
 */
package com.dravirio.home.shield.ui.fragments

import ads.AdType
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import com.quarevel.adp.nativead.AdpNativeManager
import com.dravirio.home.BillingRepository
import com.dravirio.home.AppInfo
import com.dravirio.home.ColorResIds
import com.dravirio.home.DisplayUtils
import com.dravirio.home.DrawableResources
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.R
import com.dravirio.home.StringResourceIds
import app.onboarding.FunctionObserverWrapper
import compat.WindowInsetsHelper
import app.databinding.LockscreenBinding
import app.adapter2.WrapperAdapter
import app.fingerprint.FingerprintUtils
import helper.LockscreenHelper
import ads.interstitial.NativeAdManager
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import lockscreen.PinState
import lockstate.PinStatus
import app.ads.AdPlacement2
import ads.interstitial.ShieldPreferences
import app.analytics.ThemeColor
import timber.log.Timber

class ShieldLockscreenFragment : Fragment() {

    // --- Properties ---
    @JvmField
    var binding: LockscreenBinding? = null
    /**
     * Supplies the title, mode, PIN length, fingerprint flag and app header. It is written to the
     * saved state under "instance_state_config" and read back in onViewCreated only while still
     * null, so a value set before the view is created wins over the saved one.
     */
    @JvmField
    var config: PinState? = null
    /**
     * Holds a resource id rather than a color: it is passed to setBackgroundResource and compared
     * with the ThemeColor ids in applyTextColors. It stays null until the first onResume, so on
     * first creation onViewCreated falls back to android black.
     */
    var backgroundColor: Int? = null
    val viewModel: PinStatus by viewModels()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Assigned in onViewCreated only when the fragment has a context. onResume and the header text
     * read it, so they rely on that assignment having happened, since reading an unset lateinit
     * property throws.
     */
    lateinit var shieldPref: ShieldPreferences

    // State Flags
    var hasNoPin = false
    /**
     * Starts true and is overwritten by config.fingerprint in onViewCreated. When false, the
     * fingerprint key is removed from the layout instead of being kept as an invisible
     * placeholder.
     */
    var showToggle = true
    /**
     * True only when FingerprintUtils returns a manager and also reports it ready.
     */
    var fingerprintAvailable = false

    // Callbacks
    @JvmField
    var listener: PinInputListener? = null
    @JvmField
    var callback: LockscreenListener? = null

    // Text Properties
    var title = ""
    var subtitle = ""
    var message = ""

    // The first entry of a new PIN while it waits for its confirmation.
    var codeValidation = ""

    // Navigation & Ads
    var navigator: Function0<*>? = null
    val adManager: AdpNativeManager = AdpNativeManager("https://ads.example")
    /**
     * Native ad unit id for the lockscreen placement, or empty when WrapperAdapter returns none or
     * there was no context.
     */
    var placementLocation: String = ""
    /**
     * Destroyed in onDestroyView when set.
     */
    var lockManager: NativeAdManager? = null
    var popupMenu: PopupMenu? = null

    // System UI Colors
    var statusBarColor: Int? = null
    var navigationBarColor: Int? = null

    // Listeners
    val itemClickListener: LockscreenClickListener = LockscreenClickListener(this, 4)
    /**
     * Attached to codeView in onViewCreated.
     */
    val codeListener: LockscreenHelper = LockscreenHelper(this)


    /**
     * Updates the delete and fingerprint buttons for the current code length.
     */
    fun updateButtonVisibility(length: Int) {
        // Returns without doing anything once the view has been destroyed.
        val safeBinding = binding ?: return

        // In PIN creation mode only the delete key changes, and the fingerprint key keeps the GONE
        // state set in onViewCreated. Example: length 3 shows the delete key, and length 0 hides
        // it.
        if (hasNoPin) {
            safeBinding.keyBack.visibility = if (length > 0) View.VISIBLE else View.GONE
            return
        }

        // Same visibility rule as in creation mode: GONE at length 0, VISIBLE from 1 on.
        safeBinding.keyBack.visibility = if (length > 0) View.VISIBLE else View.GONE

        // With an empty code the delete key is also disabled. The fingerprint key is shown only
        // when the config allows it and the sensor is ready. It is kept INVISIBLE to hold its slot
        // when allowed but not ready, and made GONE when not allowed.
        if (length <= 0) {
            safeBinding.keyBack.isEnabled = false
            if (showToggle && fingerprintAvailable) {
                safeBinding.keyFingerprint.visibility = View.VISIBLE
            } else {
                if (showToggle) {
                    safeBinding.keyFingerprint.visibility = View.INVISIBLE
                } else {
                    safeBinding.keyFingerprint.visibility = View.GONE
                }
            }

        } else {
            // Once a digit is entered, the fingerprint key gives way to the delete key, which is
            // enabled again.
            safeBinding.keyFingerprint.visibility = View.INVISIBLE
            safeBinding.keyBack.isEnabled = true
        }
    }

    fun applyTextColors() {
        // Light skins (white, gray, silver) get black text on the dark key background. Any other
        // value, including a null backgroundColor, gets white text on the normal background. The
        // match uses ThemeColor ids, so backgroundColor must hold the same kind of id that
        // getColorId returns.
        val isWhiteSkin = backgroundColor == ThemeColor.WHITE.getColorId() ||
                backgroundColor == ThemeColor.GRAY.getColorId() ||
                backgroundColor == ThemeColor.SILVER.getColorId()

        val safeBinding = binding ?: return

        if (isWhiteSkin) {
            val blackColor = ContextCompat.getColor(safeBinding.root.context, ColorResIds.black)

            safeBinding.key1.setTextColor(blackColor)
            safeBinding.key1.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key2.setTextColor(blackColor)
            safeBinding.key2.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key3.setTextColor(blackColor)
            safeBinding.key3.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key4.setTextColor(blackColor)
            safeBinding.key4.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key5.setTextColor(blackColor)
            safeBinding.key5.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key6.setTextColor(blackColor)
            safeBinding.key6.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key7.setTextColor(blackColor)
            safeBinding.key7.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key8.setTextColor(blackColor)
            safeBinding.key8.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key9.setTextColor(blackColor)
            safeBinding.key9.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.key0.setTextColor(blackColor)
            safeBinding.key0.setBackgroundResource(DrawableResources.bg_lockscreen_dark)

            safeBinding.keyBack.setColorFilter(blackColor)
            safeBinding.keyNext.setColorFilter(blackColor)
            safeBinding.keyFingerprint.setColorFilter(blackColor)

            safeBinding.lockscreenTitle.setTextColor(blackColor)

            safeBinding.toolbarMoreBtn.setColorFilter(blackColor)

        } else {
            val whiteColor = ContextCompat.getColor(safeBinding.root.context, ColorResIds.white)

            safeBinding.key1.setTextColor(whiteColor)
            safeBinding.key1.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key2.setTextColor(whiteColor)
            safeBinding.key2.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key3.setTextColor(whiteColor)
            safeBinding.key3.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key4.setTextColor(whiteColor)
            safeBinding.key4.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key5.setTextColor(whiteColor)
            safeBinding.key5.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key6.setTextColor(whiteColor)
            safeBinding.key6.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key7.setTextColor(whiteColor)
            safeBinding.key7.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key8.setTextColor(whiteColor)
            safeBinding.key8.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key9.setTextColor(whiteColor)
            safeBinding.key9.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.key0.setTextColor(whiteColor)
            safeBinding.key0.setBackgroundResource(DrawableResources.bg_lockscreen)

            safeBinding.keyBack.setColorFilter(whiteColor)
            safeBinding.keyNext.setColorFilter(whiteColor)
            safeBinding.keyFingerprint.setColorFilter(whiteColor)

            safeBinding.lockscreenTitle.setTextColor(whiteColor)

            safeBinding.toolbarMoreBtn.setColorFilter(whiteColor)
        }

    }

    // --- Lifecycle ---

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated without attaching it, and the returned root is attached by the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_material_lockscreen, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner

        // Check placement
        val placement = arguments?.getString("placement", "") ?: ""

        // A missing argument and a missing arguments bundle both give an empty string, so the skip
        // button appears only when the caller passes the walkthrough placement.
        if (placement == AdPlacement2.WALKTHROUGH.location) {
            binding?.lockscreenSkipBtn?.visibility = View.VISIBLE
        } else {
            binding?.lockscreenSkipBtn?.visibility = View.GONE
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Restores the bar colors saved at the end of onViewCreated before the binding is
        // released.
        statusBarColor?.let {
            requireActivity().window.statusBarColor = it
        }
        navigationBarColor?.let {
            requireActivity().window.navigationBarColor = it
        }

        lockManager?.destroy()
        binding?.unbind()
        // Clearing the binding turns updateButtonVisibility and applyTextColors into no-ops until
        // the next onCreateView.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        Timber.a("onPause")
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        Timber.a("onResume")

        // Read again on every resume, so it replaces the background that onViewCreated set.
        val color = shieldPref.getLockscreenColor()
        backgroundColor = color

        // setBackgroundResource throws Resources.NotFoundException when the stored value is not a
        // resource id, and the root then falls back to plain black. backgroundColor keeps the
        // stored value either way, so applyTextColors still uses white text unless it matches a
        // light skin id.
        try {
            binding?.rootLayout?.setBackgroundResource(color)
        } catch (e: Resources.NotFoundException) {
            binding?.rootLayout?.setBackgroundColor(Color.BLACK)
        }

        // Runs after backgroundColor is updated so the key colors match the new background.
        applyTextColors()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // PinState goes into the bundle as a Serializable, and onViewCreated reads it back under
        // the same key.
        outState.putSerializable("instance_state_config", config)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.a("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Shared preferences singleton, created on first use
        val ctx = context
        if (ctx != null) {
            // Double-checked creation of the shared ShieldPreferences instance: the second null
            // check inside the lock stops two threads from each creating one.
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(ctx)
                    }
                }
            }
            shieldPref = ShieldPreferences.instance!!
        }

        // The billing repository comes from the application. The factory builds a PremiumViewModel
        // kept in this fragment's own ViewModelStore.
        val application = LauncherApp.instance!!.applicationContext as LauncherApp
        val deviceResources = application.getBillingManager().wrapped as BillingRepository
        val billingManagerViewModelFactory = ViewModelFactory(deviceResources, 1)

        val viewModel: PremiumViewModel =
            ViewModelProvider(viewModelStore, billingManagerViewModelFactory, defaultViewModelCreationExtras)[PremiumViewModel::class.java]

        val observer = LockscreenActionHandler(this, 1)
        // Observed with the view lifecycle owner, so updates stop at onDestroyView and a recreated
        // view registers afresh.
        viewModel.premiumStatus.observe(viewLifecycleOwner, FunctionObserverWrapper(9, observer))

        // Restore Config
        if (config == null && savedInstanceState != null) {
            // Runs only when no config was handed in directly. From API 33 the typed
            // getSerializable is used; below it the untyped call is followed by an as? cast, which
            // yields null for any other type.
            config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable("instance_state_config", PinState::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable("instance_state_config") as? PinState
            }
        }

        // Native ad unit for the lockscreen placement
        context?.let {
            placementLocation = WrapperAdapter(it).getPlacementId(AdType.NATIVE, AdPlacement2.LOCKSCREEN.location) ?: ""
        }

        // Setup Listeners
        binding?.keyBack?.setOnClickListener(LockscreenClickListener(this, 5))
        // All key listeners are set before the config check below, so the keys respond even when
        // the rest of the setup is skipped.
        binding?.toolbarMoreBtn?.setOnClickListener(LockscreenClickListener(this, 6))

        binding?.keyBack?.setOnLongClickListener(LockscreenLongClickListener(this))

        binding?.keyNext?.setOnClickListener(LockscreenClickListener(this, 0))
        binding?.keyFingerprint?.setOnClickListener(LockscreenClickListener(this, 1))
        binding?.skipTextView?.setOnClickListener(LockscreenClickListener(this, 2))
        binding?.lockscreenSkipBtn?.setOnClickListener(LockscreenClickListener(this, 3))

        // Number Buttons
        itemClickListener.let {
            binding?.key1?.setOnClickListener(it); binding?.key2?.setOnClickListener(it)
            binding?.key3?.setOnClickListener(it); binding?.key4?.setOnClickListener(it)
            binding?.key5?.setOnClickListener(it); binding?.key6?.setOnClickListener(it)
            binding?.key7?.setOnClickListener(it); binding?.key8?.setOnClickListener(it)
            binding?.key9?.setOnClickListener(it); binding?.key0?.setOnClickListener(it)
        }

        binding?.codeView?.setListener(codeListener)

        // This runs before showToggle is taken from the config, so it reflects the default or a
        // value set by the caller.
        if (!showToggle) {
            binding?.keyFingerprint?.visibility = View.INVISIBLE
        }

        val fingerprintManager = context?.let { FingerprintUtils.getFingerprintManager(it) }
        fingerprintAvailable = fingerprintManager != null && FingerprintUtils.isFingerprintReady(fingerprintManager)

        // Without a config, the title, mode, PIN length, app header and system bar colors are all
        // left untouched.
        val activeConfig = config ?: run {
            Timber.i("ShieldLockscreenFragment missing configuration")
            return
        }

        // UI Setup
        binding?.let { safeBinding ->
            val root = safeBinding.rootLayout
            safeBinding.lockscreenTitle.text = activeConfig.title

            // When the config disallows fingerprint, the key is removed from the layout, which
            // overrides the INVISIBLE set above.
            showToggle = activeConfig.fingerprint
            if (!showToggle) safeBinding.keyFingerprint.visibility = View.GONE

            // Mode 0 means no PIN has been created yet, and fingerprint unlock and the app icon are
            // hidden.
            hasNoPin = (activeConfig.mode == 0)
            // hasNoPin is read later by updateButtonVisibility and by the header text below.
            if (hasNoPin) {
                safeBinding.keyFingerprint.visibility = View.GONE
                safeBinding.lockscreenAppInfoContainer.visibility = View.GONE
                safeBinding.lockscreenAppIcon.visibility = View.GONE
            } else {
                if (activeConfig.showAppInfo) {
                    safeBinding.lockscreenAppInfoContainer.visibility = View.VISIBLE
                    safeBinding.lockscreenAppIcon.visibility = View.VISIBLE
                } else {
                    safeBinding.lockscreenAppInfoContainer.visibility = View.GONE
                    safeBinding.lockscreenAppIcon.visibility = View.GONE
                }
            }

            // Both keys start hidden, and updateButtonVisibility later sets the delete key from
            // the code length.
            safeBinding.keyNext.visibility = View.INVISIBLE
            safeBinding.keyBack.visibility = View.INVISIBLE
            // Sets how many digits codeView expects, taken from the config.
            safeBinding.codeView.setCodeLengthValue(activeConfig.pinLength)

            try {
                // backgroundColor is null here on first creation because onResume has not run yet,
                // so the root starts black until onResume applies the stored color.
                root.setBackgroundResource(backgroundColor ?: android.R.color.black)
            } catch (e: Resources.NotFoundException) {
                root.setBackgroundColor(Color.BLACK)
            }

            applyTextColors()

            // Layout Resizing Logic
            val dpi = resources.displayMetrics.densityDpi
            // Screens of 420 dpi or more get 50 dp keys, and others get 70 dp. Example: a 480 dpi
            // screen gives 50 dp and a 320 dpi screen gives 70 dp, each converted to pixels by
            // DisplayUtils.
            var size = 70f
            if (dpi >= 420) size = 50f

            if (dpi >= 420) {
                if (!activeConfig.showAppInfo) safeBinding.lockscreenAppIcon.visibility = View.GONE
            }

            // Gives a view square, centered FrameLayout.LayoutParams of the chosen size, replacing
            // the params from the layout file.
            fun setSize(v: View) {
                val lp = FrameLayout.LayoutParams(
                    DisplayUtils.dpToPx(safeBinding.root.context, size),
                    DisplayUtils.dpToPx(safeBinding.root.context, size),
                    Gravity.CENTER
                )
                v.layoutParams = lp
            }

            setSize(safeBinding.key1); setSize(safeBinding.key2); setSize(safeBinding.key3)
            setSize(safeBinding.key4); setSize(safeBinding.key5); setSize(safeBinding.key6)
            setSize(safeBinding.key7); setSize(safeBinding.key8); setSize(safeBinding.key9)
            setSize(safeBinding.key0); setSize(safeBinding.keyBack); setSize(safeBinding.keyFingerprint)

            safeBinding.skipTextView.visibility = View.GONE
        }

        // App name, last scan status and icon
        val packageTitle = activeConfig.appName
        val packageIcon = activeConfig.appIcon

        binding?.let { safeBinding ->
            val infoGroup = safeBinding.lockscreenAppInfoContainer
            // message here is the title TextView, and it shadows the message text field of the
            // fragment.
            val message = safeBinding.lockscreenTitle

            // A blank or missing app name hides the info group and enlarges the title to 24sp.
            // Otherwise the title becomes a create-PIN prompt in mode 0 or a last-scan line, shown
            // at 14sp.
            if (packageTitle.isNullOrBlank()) {
                infoGroup.visibility = View.GONE
                message.textSize = 24f
            } else {
                if (hasNoPin) {
                    message.text = "Create a PIN code to unlock your apps"
                } else {
                    // A stored time of -1 marks that no scan has run yet.
                    if (shieldPref.getLastScanTime() == -1L) {
                        message.text = "$packageTitle has never been scanned"
                    } else {
                        val currentContext = context
                        val str = if (currentContext != null) {
                            val mLastScanTime = shieldPref.getLastScanTime()
                            // Hours and minutes since the last scan, both truncated. For example,
                            // 40 seconds gives 0 minutes and the under-one-minute text, and 30
                            // minutes gives 0 hours and the minutes text with 30. 90 minutes gives
                            // 1 hour and the singular text, while 24 hours still takes the plural
                            // hours text. 30 hours gives 1 day with the singular text, and 50
                            // hours gives 2 days.
                            val mTime = TimeUnit.MILLISECONDS.toHours(Date().time - mLastScanTime)
                            val mMinutes = TimeUnit.MILLISECONDS.toMinutes(Date().time - mLastScanTime)

                            when {
                                mMinutes < 1 -> currentContext.getString(StringResourceIds.last_scan_under_one_minute_ago_app_name, packageTitle)
                                mTime < 1 -> currentContext.getString(R.string.av_last_minutes_scanned_app_name, packageTitle, mMinutes.toString())
                                mTime in 1..24 -> {
                                    if (mTime == 1L) currentContext.getString(StringResourceIds.av_last_hour_scanned_app_name, packageTitle, mTime.toString())
                                    else currentContext.getString(StringResourceIds.av_last_hours_scanned_app_name, packageTitle, mTime.toString())
                                }
                                mTime > 24 -> {
                                    val mDays = mTime / 24
                                    if (mDays != 1L) currentContext.getString(StringResourceIds.av_last_days_scanned_app_name, packageTitle, mDays.toString())
                                    else currentContext.getString(StringResourceIds.av_last_day_scanned_app_name, packageTitle, mDays.toString())
                                }
                                else -> ""
                            }
                        } else {
                            // Without a context the title text is set to null.
                            null
                        }
                        message.text = str
                    }
                }
                infoGroup.visibility = View.VISIBLE
                message.textSize = 14f
            }

            // Icon: the configured one, else the icon of the installed app with that name
            val targetIcon = packageIcon ?: packageTitle?.let { name ->
                LauncherApp.instance.activityList.filterIsInstance<AppInfo>().firstOrNull { name == it.title?.toString() }?.icon
            }
            // The icon is the config's bitmap if there is one. Otherwise it is the first AppInfo
            // in the launcher's activity list whose title equals the app name, and a null result
            // clears the image.
            safeBinding.lockscreenAppIcon.setImageBitmap(targetIcon)
        }

        // Remember the system bar colors and switch them to black while the lockscreen is shown
        statusBarColor = requireActivity().window.statusBarColor
        navigationBarColor = requireActivity().window.navigationBarColor
        requireActivity().window.statusBarColor = Color.BLACK
        requireActivity().window.navigationBarColor = Color.BLACK
        // From API 30 the window's insets controller is also passed to WindowInsetsHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.let {
                WindowInsetsHelper.updateSystemBarsAppearance(it)
            }
        }
    }

}
