/*
 * Shows a numeric PIN pad that either creates a new PIN or checks an entered PIN against a stored
 * encoded one, with an optional native ad below it. Callers build it with create(location) and
 * call setConfiguration, setEncodedPinCode and the listener setters before its view exists,
 * because onViewCreated reads configuration and applyConfiguration reads backgroundColor. Digit
 * keys feed LockscreenCodeView, and codeListener then either keeps the code for the Next key
 * (create mode) or asks ShieldLockscreenViewModel to check it (login mode). Results leave through
 * the two listener interfaces. The ad path tries a MAX native ad first and falls back to an ADP
 * native ad when that load fails; a premium user's MAX loader is torn down.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.customcontent.utilities.LockscreenThemeUtilities
import com.veldaren.rocketl.databinding.FragmentMaterialLockscreenBinding
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.lockscreen.newlockscreen.data.LockscreenConfiguration
import com.veldaren.rocketl.lockscreen.newlockscreen.data.interfaces.FingerprintAuthListener
import com.veldaren.rocketl.lockscreen.newlockscreen.ui.LockscreenCodeView
import com.veldaren.rocketl.lockscreen.newlockscreen.ui.fragments.FingerprintAuthDialogFragment
import com.veldaren.rocketl.lockscreen.newlockscreen.ui.viewmodels.ShieldLockscreenViewModel
import com.veldaren.rocketl.util.Utils
import com.rm.adsconfig.AdErrorCode
import com.rm.adsconfig.adp.AdpAdManager
import com.rm.adsconfig.adp.nativead.AdpNativeManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class ShieldLockscreenFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use is a safe call, so ad,
     * LiveData or click callbacks that arrive after the view is destroyed do nothing.
     */
    internal var binding: FragmentMaterialLockscreenBinding? = null
        private set
    private val lockscreenViewModel: ShieldLockscreenViewModel by viewModels()
    /**
     * Comes from setConfiguration, or from the saved-state bundle when this instance was not given
     * one. onViewCreated asserts it is non-null when it applies it.
     */
    private var configuration: LockscreenConfiguration? = null
    /**
     * Holds a color resource id, not a color int: applyConfiguration passes it to
     * setBackgroundResource, and setItemsColor compares it with theme colorId values.
     */
    private var backgroundColor: Int? = null
    /**
     * Replaced by configuration.useFingerprint in applyConfiguration, which runs after the check
     * in onViewCreated that reads this initial value.
     */
    private var useFingerprint: Boolean = true
    /**
     * Holds the last code reported complete by the code view. In create mode the Next key encodes
     * this value.
     */
    private var code: String = ""
    /**
     * Holds the first entry of a new code while newCodeValidation is on. Empty means the first
     * entry has not been taken yet.
     */
    private var codeValidation: String = ""
    /**
     * Stored PIN that checkPin compares the typed code against in login mode.
     */
    private var encodedPinCode: String = ""

    private var loginListener: OnShieldLockscreenLoginListener? = null
    private var codeCreateListener: OnShieldLockscreenCodeCreateListener? = null
    private var fingerprintHardwareDetected: Boolean = false
    /**
     * Set from configuration.mode. It switches the behaviour of codeListener, configureRightButton
     * and the titles in configureAppContainer.
     */
    private var isCreateMode: Boolean = false
    /**
     * Created lazily in bindAppLovinAd, and stays null when no ad id is available.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Holds the ad currently shown, so it can be destroyed when replaced, when the user turns
     * premium, or in onDestroyView.
     */
    private var nativeAd: MaxAd? = null
    private var premiumStatusViewModel: PremiumStatusViewModel? = null
    private var isPremiumUser = false
    private var adpNativeManager: AdpNativeManager = AdpNativeManager()
    /**
     * Set in onViewCreated from AdsPlacements for the lockscreen native format, before
     * bindAppLovinAd can trigger the ADP fallback that uses it.
     */
    private var placementIdNative = ""
    private var onSkipClicked: (() -> Unit)? = null
    /**
     * Read from the "placement" argument. It decides the skip text, the themes button, and whether
     * a missing app icon is hidden.
     */
    private var placement = ""

    /**
     * The callback fires from the skip text, which onCreateView shows only for the walkthrough
     * placement.
     */
    fun setOnSkipClicked(onSkipClicked: (() -> Unit)?) {
        this.onSkipClicked = onSkipClicked
    }

    /**
     * Placement is read here so that applyConfiguration and configureAppContainer already have it
     * when onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_material_lockscreen, container, false)
        binding?.lifecycleOwner = this
        placement = arguments?.getString("placement", "") ?: ""
        val isWalkthrough = placement == Placement.WALKTHROUGH.location
        binding?.skipTextView?.visibility = if (isWalkthrough) View.VISIBLE else View.GONE
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        val trivialDriveRepository = LauncherApp.iapManager.trivialDriveRepository
        val application = requireActivity().applicationContext

        val viewModelFactory =
            PremiumStatusViewModel.PremiumStatusViewModelFactory(trivialDriveRepository, application)
        premiumStatusViewModel =
            ViewModelProvider(this, viewModelFactory)[PremiumStatusViewModel::class.java]
        // Once premium is reported, the listeners are cleared before the ad and loader are
        // destroyed, so no callback reaches a destroyed loader.
        premiumStatusViewModel!!.isPremiumLiveData().observe(viewLifecycleOwner) { isPremium ->
            isPremiumUser = isPremium
            if (isPremiumUser) {
                nativeAdLoader?.let { maxNativeAdLoader ->
                    maxNativeAdLoader.setRevenueListener(null)
                    maxNativeAdLoader.setNativeAdListener(null)
                    maxNativeAdLoader.destroy(nativeAd)
                    maxNativeAdLoader.destroy()
                }
            }
        }

        // Restore the configuration saved in onSaveInstanceState
        if (configuration == null) {
            // The bundle is read only when setConfiguration was not called on this instance, as
            // happens when the system recreates the fragment. The key matches the one used in
            // onSaveInstanceState.
            configuration = savedInstanceState?.getSerializable("") as com.veldaren.rocketl.lockscreen.newlockscreen.data.LockscreenConfiguration
        }

        context?.let { context ->
            val adsPlacements = AdsPlacements(context)
            val adpNativeId = adsPlacements.getPlacementId(AdPlacementFormats.NATIVE, Placement.LOCKSCREEN.location)
            placementIdNative = adpNativeId ?: ""
        }

        // The MAX ad is requested only when the configuration asks for ads. applyConfiguration
        // separately decides whether nativeAdContainer is shown.
        if (configuration?.showAd == true) {
            bindAppLovinAd()
        }

        binding?.keyBack?.setOnClickListener {
            // delete returns the remaining digit count, which drives the back and fingerprint
            // buttons.
            val numberCodeLengths = binding?.codeView?.delete()
            numberCodeLengths?.let { configureRightButton(it) }
        }

        binding?.keyBack?.setOnLongClickListener {
            // A long press wipes the whole entry, and passing 0 puts the buttons back into their
            // empty-code state.
            binding?.codeView?.clearCode()
            configureRightButton(0)
            true
        }

        // With newCodeValidation on, a first press with "1234" stores codeValidation="1234",
        // clears the pad and shows the validation title. A second "1234" falls to the else branch,
        // resets codeValidation and encodes. A second "1235" reports onNewCodeValidationFailed and
        // restarts from the first entry under the original title. With validation off, every press
        // encodes directly.
        binding?.keyNext?.setOnClickListener {
            if (configuration?.newCodeValidation == true && TextUtils.isEmpty(codeValidation)) {
                codeValidation = code
                cleanCode()
                binding?.lockscreenTitle?.setText(configuration?.newCodeValidationTitle)
                return@setOnClickListener
            } else if (configuration?.newCodeValidation == true && !TextUtils.isEmpty(codeValidation) && code != codeValidation) {
                codeCreateListener?.onNewCodeValidationFailed()
                codeValidation = ""
                binding?.lockscreenTitle?.setText(configuration?.title)
                cleanCode()
                return@setOnClickListener
            } else {
                codeValidation = ""
            }

            // The encoded result goes to onCodeCreated. On an encoding error, deleteEncodeKey asks
            // the view model to delete the key and nothing is reported to the listener.
            context?.let { context ->
                lockscreenViewModel.encodePin(context, code).observe(viewLifecycleOwner) { callback ->
                    callback?.let {
                        callback.error?.run {
                            Timber.d("Cannot encode pin code")
                            deleteEncodeKey()
                        } ?: run {
                            callback.result?.let { codeCreateListener?.onCodeCreated(it) }
                        }
                    }
                }
            }
        }

        binding?.keyFingerprint?.setOnClickListener { handleFingerprintClick() }

        binding?.lockscreenSkipBtn?.setOnClickListener {
            codeCreateListener?.onViewSkiped()
        }

        binding?.lockscreenThemesBtn?.setOnClickListener {
            // The dialog is hosted in childFragmentManager, so its lifetime follows this fragment.
            LockscreenThemeFragment.create(Placement.LOCKSCREEN.location).show(childFragmentManager, "ThemesDialog")
        }

        binding?.skipTextView?.setOnClickListener {
            onSkipClicked?.invoke()
        }

        initKeyViews()

        binding?.codeView?.setListener(codeListener)

        if (!useFingerprint)
            binding?.keyFingerprint?.visibility = View.INVISIBLE

        // Must be known before any key press, because configureRightButton uses it to choose
        // between VISIBLE and INVISIBLE for the fingerprint key.
        fingerprintHardwareDetected = context?.let { isFingerPrintApiAvailable(it) } ?: false
        // applyConfiguration must run before configureAppContainer, because it sets isCreateMode,
        // which chooses the title text there.
        applyConfiguration(configuration!!)
        configureAppContainer(configuration)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
    }

    /**
     * Returns silently below API 23 or without fingerprint hardware. With hardware but no enrolled
     * fingerprints it offers the security settings. Otherwise it opens
     * FingerprintAuthDialogFragment and forwards its outcome to loginListener.
     */
    private fun handleFingerprintClick() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return

        requireContext().run {
            if (!isFingerPrintApiAvailable(this))
                return

            if (!isFingerprintsExists(this)) {
                showNoFingerprintDialog()
                return
            }

            val fingerDialog = FingerprintAuthDialogFragment()
            fingerDialog.show(childFragmentManager, "fingerprint_auth_dialog_fragment")

            fingerDialog.setAuthListener(object : FingerprintAuthListener {
                override fun onAuthenticated() {
                    loginListener?.onFingerprintSuccessful()
                    val fragment =
                        childFragmentManager.findFragmentByTag("fingerprint_auth_dialog_fragment")
                    if (fragment != null) {
                        val dialog = fragment as DialogFragment
                        dialog.dismiss()
                    }
                }

                override fun onError() {
                    // An exception thrown by the listener is logged and not rethrown, so a failing
                    // handler cannot crash the dialog callback.
                    try {
                        loginListener?.onFingerprintLoginFailed()
                    } catch (e: Exception) {
                        Timber.e("Login failed: $e")
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The ad and loader are released before binding is cleared. Afterwards the ad callbacks
        // see a null binding and skip their UI work.
        nativeAdLoader?.destroy(nativeAd)
        nativeAdLoader?.setNativeAdListener(null)
        nativeAdLoader?.setRevenueListener(null)
        nativeAdLoader?.destroy()

        binding?.unbind()
        binding = null
    }

    /**
     * Adds EventSource and SearchSrc parameters for the lockscreen and launches the request in
     * lifecycleScope. Success and failure both hide the progress bar through showAdHolder.
     */
    private fun loadADPNative() {
        val params: HashMap<String, String> = hashMapOf()
        params["EventSource"] = Placement.LOCKSCREEN.location
        params["SearchSrc"] = AdpUtils.SearchSource.EMAIL_AD.value

        lifecycleScope.launch {
            adpNativeManager.loadAds(
                placementIdNative,
                1,
                null,
                params,
                object : AdpAdManager.AdManagerCallback {
                    override fun <T> onAdsLoaded(data: T) {
                        showAdHolder()

                        // The generic data is cast to a list of AdpNativeUnit, and only the first
                        // unit (or null for an empty list) is shown.
                        val adList = data as List<AdpNativeUnit>
                        val nativeAdUnit = adList.firstOrNull()
                        binding?.lockscreenNativeAd?.setNativeAd(nativeAdUnit)
                        Timber.d("Recording adp impression: ${nativeAdUnit?.emailContent?.headline} ${nativeAdUnit?.impressionUrl}")
                        // The impression is recorded in its own coroutine, so displaying the ad
                        // does not wait for it.
                        lifecycleScope.launch {
                            nativeAdUnit?.recordImpression()
                        }
                        // The card and the CTA share the same click handling: open the ad through
                        // the context, then send the click event.
                        binding?.lockscreenNativeAd?.rootCard?.setOnClickListener {
                            context?.let { nativeAdUnit?.performClick(it) }
                            nativeAdUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.LOCKSCREEN) }
                        }
                        binding?.lockscreenNativeAd?.nativeAdCta?.setOnClickListener {
                            context?.let { nativeAdUnit?.performClick(it) }
                            nativeAdUnit?.let { AdpUtils.trackAdpNativeAdClick(it, Placement.LOCKSCREEN) }
                        }
                    }

                    override fun onAdsFailedToLoad(error: AdErrorCode) {
                        Timber.d("Failed to load adp native $error")
                        showAdHolder()
                    }

                })
        }
        // This runs right after the request is launched, so the progress bar shows until
        // onAdsLoaded or onAdsFailedToLoad hides it through showAdHolder.
        loadAdHolder()
    }

    /**
     * Shows the ADP content group together with a spinner while the request runs.
     */
    private fun loadAdHolder() {
        binding?.lockscreenNativeAd?.adpAdContentGroup?.visibility = View.VISIBLE
        binding?.lockscreenNativeAd?.progressBar?.visibility = View.VISIBLE
    }
    /**
     * Hides only the spinner, so the content group stays visible on both success and failure.
     */
    private fun showAdHolder() {
        binding?.lockscreenNativeAd?.progressBar?.visibility = View.GONE
    }

    /**
     * All ten digit keys share one listener, which takes the digit from the key's own text.
     */
    private fun initKeyViews() {
        binding?.key0?.setOnClickListener(onKeyClickListener)
        binding?.key1?.setOnClickListener(onKeyClickListener)
        binding?.key2?.setOnClickListener(onKeyClickListener)
        binding?.key3?.setOnClickListener(onKeyClickListener)
        binding?.key4?.setOnClickListener(onKeyClickListener)
        binding?.key5?.setOnClickListener(onKeyClickListener)
        binding?.key6?.setOnClickListener(onKeyClickListener)
        binding?.key7?.setOnClickListener(onKeyClickListener)
        binding?.key8?.setOnClickListener(onKeyClickListener)
        binding?.key9?.setOnClickListener(onKeyClickListener)
    }

    /**
     * Accepts only TextViews whose text is exactly one character. input returns the new length;
     * for example, a fourth digit returns 4, which shows the back key.
     */
    private val onKeyClickListener = View.OnClickListener { v ->
        (v as? TextView)?.run {
            val number = this.text.toString()

            if (number.length != 1) return@OnClickListener

            val numberCodeLength = binding?.codeView?.input(number)
            numberCodeLength?.let { configureRightButton(it) }
        }
    }

    /**
     * LockscreenCodeView calls this when its entry becomes complete or incomplete. Create mode
     * only stores the code. Login mode checks it against encodedPinCode and then clears the pad,
     * whatever the result.
     */
    private val codeListener = object : LockscreenCodeView.OnLockscreenCodeListener {
        override fun onCodeCompleted(code: String) {
            if (isCreateMode) {
                binding?.keyNext?.visibility = View.VISIBLE
                this@ShieldLockscreenFragment.code = code
            } else {
                this@ShieldLockscreenFragment.code = code
                context?.let { context ->
                    lockscreenViewModel.checkPin(context, encodedPinCode, code).observe(viewLifecycleOwner) { callback ->
                        if (callback.result == true) {
                            loginListener?.onCodeInputSuccessful()
                        } else {
                            // On a wrong PIN, errorAction adds vibration and a shake only when the
                            // configuration enables them.
                            loginListener?.onPinLoginFailed()
                            errorAction()
                        }
                        binding?.codeView?.clearCode()
                    }
                }
            }
        }

        // Hides Next again when a digit is removed from a complete code, so only full codes can be
        // submitted in create mode.
        override fun onCodeNotCompleted(code: String) {
            if (isCreateMode)
                binding?.keyNext?.visibility = View.INVISIBLE
        }
    }

    /**
     * Must be called before the view is created. Only configuration is written to the saved state,
     * so after recreation backgroundColor stays null and applyConfiguration falls back to black.
     */
    fun setConfiguration(configuration: LockscreenConfiguration, backgroundColor: Int) {
        this.configuration = configuration
        this.backgroundColor = backgroundColor
    }

    private fun applyConfiguration(configuration: LockscreenConfiguration) {
        // Does nothing without a view, because every setting here targets the binding.
        binding ?: return

        binding?.lockscreenTitle?.text = configuration.title
        configuration.useFingerprint.run {
            if (!this)
                binding?.keyFingerprint?.visibility = View.GONE
            useFingerprint = this
        }

        // Mode 0 is the PIN creation mode
        isCreateMode = configuration.mode == 0
        // Create mode hides the fingerprint key and the ad container whatever showAd says. In
        // login mode the container is shown only when showAd is true.
        if (isCreateMode) {
            binding?.keyFingerprint?.visibility = View.GONE
            binding?.nativeAdContainer?.visibility = View.GONE
        } else configuration.showAd.let {
            if (it)
                binding?.nativeAdContainer?.visibility = View.VISIBLE
        }

        // Both side keys start hidden because no digits are entered yet; configureRightButton
        // reveals them as input arrives.
        binding?.keyNext?.visibility = View.INVISIBLE
        binding?.keyBack?.visibility = View.INVISIBLE
        binding?.codeView?.setCodeLengthValue(configuration.codeLength)

        // A null backgroundColor uses the platform black resource. An id that cannot be resolved
        // falls back to Color.BLACK.
        try {
            binding?.lockscreenView?.setBackgroundResource(backgroundColor ?: android.R.color.black)
        } catch (ex: Resources.NotFoundException) {
            binding?.lockscreenView?.setBackgroundColor(Color.BLACK)
        }
        setItemsColor()

        binding?.lockscreenSkipBtn?.visibility = View.GONE

        // The themes button appears only on the shield main view placement and never while
        // creating a PIN.
        binding?.lockscreenThemesBtn?.visibility = if (Placement.SHIELD_MAIN_VIEW.location == placement && !isCreateMode) View.VISIBLE else View.GONE
    }

    /**
     * On the white, gray and silver backgrounds this switches keys, icons and text to black and
     * gives the keys a dark background drawable. Any other background keeps the layout's own
     * colors.
     */
    private fun setItemsColor() {
        if (backgroundColor == LockscreenThemeUtilities.Companion.Background.WHITE.colorId || backgroundColor == LockscreenThemeUtilities.Companion.Background.GRAY.colorId
            || backgroundColor == LockscreenThemeUtilities.Companion.Background.SILVER.colorId) {
            binding?.let {
                val keyColor = ContextCompat.getColor(it.root.context, R.color.black)

                binding?.key0?.setTextColor(keyColor)
                binding?.key0?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key1?.setTextColor(keyColor)
                binding?.key1?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key2?.setTextColor(keyColor)
                binding?.key2?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key3?.setTextColor(keyColor)
                binding?.key3?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key4?.setTextColor(keyColor)
                binding?.key4?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key5?.setTextColor(keyColor)
                binding?.key5?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key6?.setTextColor(keyColor)
                binding?.key6?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key7?.setTextColor(keyColor)
                binding?.key7?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key8?.setTextColor(keyColor)
                binding?.key8?.setBackgroundResource(R.drawable.bg_lockscreen_dark)
                binding?.key9?.setTextColor(keyColor)
                binding?.key9?.setBackgroundResource(R.drawable.bg_lockscreen_dark)

                binding?.keyBack?.setColorFilter(keyColor)
                binding?.keyNext?.setColorFilter(keyColor)
                binding?.keyFingerprint?.setColorFilter(keyColor)

                binding?.lockscreenTitle?.setTextColor(keyColor)
                binding?.lockscreenAppName?.setTextColor(keyColor)
                binding?.lockscreenThemesBtn?.setColorFilter(keyColor)
            }
        }
    }


    /**
     * In create mode only the back key follows the length. In login mode, length 0 hides the back
     * key and sets the fingerprint key to VISIBLE with hardware, INVISIBLE without hardware
     * (keeping its space), or GONE when fingerprints are disabled. Any positive length shows and
     * enables the back key instead.
     */
    private fun configureRightButton(numberCodeLength: Int) {
        binding ?: return

        if (isCreateMode) {
            val isVisible = numberCodeLength > 0
            binding?.keyBack?.visibility = if (isVisible) View.VISIBLE else View.GONE
        } else {
            if (numberCodeLength > 0) {
                binding?.keyFingerprint?.visibility = View.INVISIBLE
                binding?.keyBack?.visibility = View.VISIBLE
                binding?.keyBack?.isEnabled = true
            } else {
                binding?.keyBack?.visibility = View.GONE
                if (useFingerprint && fingerprintHardwareDetected)
                    binding?.keyFingerprint?.visibility = View.VISIBLE
                else if (useFingerprint)
                    binding?.keyFingerprint?.visibility = View.INVISIBLE
                else
                    binding?.keyFingerprint?.visibility = View.GONE
                binding?.keyBack?.isEnabled = false
            }
        }
    }

    private fun configureAppContainer(configuration: LockscreenConfiguration?) {
        // These are read before the binding check, but they are used only when a binding exists.
        val appName = configuration?.appName
        val bitmap = configuration?.appIcon

        binding ?: return

        // A non-blank app name replaces the title set by applyConfiguration and shows the app row
        // with a 14sp title. Without an app name the row is hidden and the title grows to 24sp.
        if (appName.isNullOrBlank().not()) {
            if (isCreateMode) {
                binding?.lockscreenTitle?.text = "Create a PIN code to unlock your apps"
                binding?.lockscreenAppName?.text = appName.toString()
            } else {
                binding?.lockscreenTitle?.text = "Use your pin code or fingerprint"
                binding?.lockscreenAppName?.text = "Unlock $appName"
            }

            binding?.lockscreenAppInfoContainer?.visibility = View.VISIBLE
            binding?.lockscreenTitle?.textSize = 14f
        } else {
            binding?.lockscreenAppInfoContainer?.visibility = View.GONE
            binding?.lockscreenTitle?.textSize = 24f
        }

        // Without a bitmap, the icon keeps its space but is hidden, except on the walkthrough
        // placement.
        bitmap?.let { binding?.lockscreenAppIcon?.setImageBitmap(it) }
                ?: run {
                    if (placement != Placement.WALKTHROUGH.location) {
                        binding?.lockscreenAppIcon?.visibility = View.INVISIBLE
                    }
                }
    }

    /**
     * Clears both the stored code and the view, so the next completion starts fresh.
     */
    private fun cleanCode() {
        code = ""
        binding?.codeView?.clearCode()
    }

    /**
     * Failures are only logged; the caller already treated the PIN as not encoded.
     */
    private fun deleteEncodeKey() {
        lockscreenViewModel.delete().observe(viewLifecycleOwner) { callback ->
            callback?.let {
                callback.error?.run {
                    Timber.d("Cannot delete the alias")
                }
            }
        }
    }

    private fun errorAction() {
        if (configuration?.errorVibration == true) {
            // Vibrates for 400 ms with default amplitude, and only on API 26 or later.
            val vibratorService = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val DURATION = 400

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibratorService.vibrate(VibrationEffect.createOneShot(DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }

        if (configuration?.errorAnimation == true) {
            val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
            binding?.codeView?.startAnimation(shake)
        }
    }

    /**
     * Checks only for hardware; enrolled fingerprints are checked separately in
     * isFingerprintsExists.
     */
    private fun isFingerPrintApiAvailable(context: Context): Boolean =
            FingerprintManagerCompat.from(context).isHardwareDetected

    private fun isFingerprintsExists(context: Context): Boolean =
            FingerprintManagerCompat.from(context).hasEnrolledFingerprints()

    /**
     * The positive button opens the system security settings through the activity; Cancel just
     * closes the dialog.
     */
    private fun showNoFingerprintDialog() {
        AlertDialog.Builder(context)
            .setTitle("No fingerprints found")
            .setMessage("No fingerprints found. Please add fingerprints in the settings if you want to use this authorization method")
            .setCancelable(true)
            .setNegativeButton("Cancel", null)
            .setPositiveButton("Settings") {
                    _, _ -> activity?.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }.create()
            .show()
    }

    /**
     * Stores configuration under the key that onViewCreated reads back when the fragment is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("", configuration)
    }

    fun setCodeCreateListener(listener: OnShieldLockscreenCodeCreateListener) {
        codeCreateListener = listener
    }

    fun setLoginListener(listener: OnShieldLockscreenLoginListener) {
        loginListener = listener
    }

    fun setEncodedPinCode(encodedPinCode: String) {
        this.encodedPinCode = encodedPinCode
    }

    /**
     * Events from create mode: validation mismatch, encoded code ready, and skip pressed.
     */
    interface OnShieldLockscreenCodeCreateListener {
        fun onNewCodeValidationFailed()

        fun onCodeCreated(encodedCode: String)

        fun onViewSkiped()
    }

    /**
     * Events from login mode, reported separately for the fingerprint and PIN paths.
     */
    interface OnShieldLockscreenLoginListener {
        fun onFingerprintSuccessful()

        fun onFingerprintLoginFailed()

        fun onCodeInputSuccessful()

        fun onPinLoginFailed()
    }

    /**
     * Builds the loader only once. When AppLovinUtils returns no ad id, nativeAdLoader stays null
     * and every following call is skipped, so no ad loads. The revenue listener reports paid
     * events only while a context is attached.
     */
    private fun bindAppLovinAd() {
        context?.let { ctx ->
            if (nativeAdLoader == null) {
                AppLovinUtils.getAppLovinAdId(ctx, Placement.LOCKSCREEN)?.let { adId ->
                    nativeAdLoader = MaxNativeAdLoader(adId, ctx)
                }
            }

            nativeAdLoader?.apply {
                setPlacement(Placement.LOCKSCREEN.location)
                setCustomData(AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(ctx)))
            }

            nativeAdLoader?.setRevenueListener { ad ->
                ad?.let {
                    context?.let { ctx ->
                        val data = AppLovinUtils.onRevenuePaidEventData(ctx, ad)
                        Utils.trackEvent(
                            "applovin_revenue_paid",
                            Placement.LOCKSCREEN.location,
                            data
                        )
                    }
                }
            }
        }

        // Captured now; the load callback later swaps the ad view inside this container.
        val nativeAdContainer = binding?.applovinNativeAdContainer
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                binding?.let {
                    it.applovinNativeAdContainer.visibility = View.VISIBLE
                    it.adpNativeAdContainer.visibility = View.GONE
                    // At a screen density of 440 dpi or more, the app icon is hidden while the MAX
                    // ad is shown.
                    if (resources.displayMetrics.densityDpi >= 440) {
                        it.lockscreenAppIcon.visibility = View.INVISIBLE
                    }
                }

                if (ad != null) {
                    context?.let { ctx ->
                        val data = AppLovinUtils.nativeNonErrorEventData(ctx, ad, Placement.LOCKSCREEN, null)
                        val eventName = AppLovinUtils.nativeAppLovinLoadedEventByNetwork(ad.networkName)
                        Utils.trackEvent(eventName, Placement.LOCKSCREEN.location, data)
                    }
                }

                // Destroys the previous ad before keeping the new one, so at most one loaded ad is
                // held.
                if (nativeAd != null)
                    nativeAdLoader?.destroy(nativeAd)
                nativeAd = ad
                nativeAdContainer?.removeAllViews()
                nativeAdContainer?.addView(nativeAdView)
            }

            // Starts the ADP fallback, swaps which container is visible, restores the icon only
            // when it is GONE, and reports the failure by network.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                loadADPNative()
                binding?.let {
                    it.applovinNativeAdContainer.visibility = View.GONE
                    it.adpNativeAdContainer.visibility = View.VISIBLE
                    if (it.lockscreenAppIcon.visibility == View.GONE) {
                        it.lockscreenAppIcon.visibility = View.VISIBLE
                    }
                }

                context?.let { ctx ->
                    val errorData = AppLovinUtils.nativeErrorEventData(ctx, error, Placement.LOCKSCREEN)
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(error.waterfall?.loadedAd?.networkName),
                        Placement.LOCKSCREEN.location,
                        errorData
                    )
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let { ctx ->
                    val data = AppLovinUtils.nativeNonErrorEventData(ctx, ad, Placement.LOCKSCREEN, null)
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinClickedEventByNetwork(ad.networkName), Placement.LOCKSCREEN.location,
                        data
                    )
                }
                // This generic click event uses the fragment's placement argument, while the
                // network-specific event above always uses the lockscreen location.
                Utils.trackEvent("ad_clicked", placement, mapOf(Pair("Ad_Type", AdType.NATIVE_AD.value)), false)
            }
        })

        nativeAdLoader?.loadAd(createNativeBannerAdView())
    }

    /**
     * Maps the views in the banner layout onto MAX ad fields. The view is built with the
     * fragment's current context.
     */
    private fun createNativeBannerAdView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.main_native_banner_ad)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, context)
    }

    companion object {
        /**
         * Stores the location under "placement", the argument that onCreateView reads.
         */
        fun create(location: String): ShieldLockscreenFragment {
            val fragment = ShieldLockscreenFragment()
            val bundle = Bundle()
            bundle.putString("placement", location)
            fragment.arguments = bundle
            return fragment
        }
    }
}
