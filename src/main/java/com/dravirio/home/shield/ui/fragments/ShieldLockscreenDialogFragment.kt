/*
 * Shows a full-screen PIN dialog that either guards a locked app or opens an app tapped in the
 * launcher. onCreate reads the arguments: the analytics placement, the package, and whether to
 * launch that package. onCreateView then sets up the preferences, the premium observer and the PIN
 * event observer. Results arrive through timeoutTask and backHandler, and a successful unlock
 * either reports to a PinResultListener activity and finishes it, or launches the AppItem tagged
 * on itemView. Every launch path records a launch time through recordAppLaunch and ends with
 * dismissAllowingStateLoss, which also notifies listener.
 */
package com.dravirio.home.shield.ui.fragments

import app.adapter3.DelegatingAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import callbacks.LaunchCallback
import com.dravirio.home.AppInfo
import com.dravirio.home.AppItem
import com.dravirio.home.BillingRepository
import com.dravirio.home.CommonUtils
import com.dravirio.home.Launcher
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.FragmentShieldLockscreenBinding
import app.ads.AdPlacement2
import app.shield2.WrappedHolder
import com.dravirio.home.util.AnalyticsUtils
import executors.AppExecutors
import handlers.StatusHandler
import lockstate.PinStatus
import logging.Logger2
import app.observers.SwitchingObserver
import ads.interstitial.ShieldPreferences
import tasks.LockscreenTask
import timber.log.Timber

class ShieldLockscreenDialogFragment : DialogFragment() {

    /**
     * Created lazily on first read and scoped to this fragment; recordAppLaunch stores launch
     * times through it.
     */
    val viewModel: PinStatus by viewModels()

    var host: LockscreenHost? = null

    var binding: FragmentShieldLockscreenBinding? = null
    var argPackage: String? = null

    val appInfoList = (LauncherApp.instance as LauncherApp).activityList
    /**
     * The launcher icon whose tag holds the AppItem to open; once onDismiss clears it,
     * launchTaggedApp and the resume and activity-result paths launch nothing.
     */
    var itemView: View? = null
    var appLauncher: Launcher? = null



    val lazyImpl: ViewModelStoreProvider = ViewModelStoreProvider(this, 15)
    lateinit var passwordState: DelegatingAdapter
    /**
     * When true at onResume, the tagged app is opened and the flag reset, so a later resume does
     * not open it again.
     */
    var showingInterstitial = false
    /**
     * From ARG_SHOULD_OPEN; closeAndFinish starts the unlocked package's launch intent only when
     * this is true.
     */
    var shouldOpen = false
    var listener: DismissCallback? = null

    /**
     * Assigned in onCreateView, so unlocked and failed, which read the background color through
     * loginParams, must not run before the view exists.
     */
    lateinit var shieldPref: ShieldPreferences

    /**
     * Stays empty when there are no arguments or ARG_PLACEMENT is missing.
     */
    var placement: String = ""

    // Analytics location of the PIN screen, and the locked app the result is for.
    val screenName: String get() = placement
    val resultTag: String? get() = argPackage
    var pinResultListener: PinResultListener? = null
    var dismissAfterSave = false

    /**
     * Told by ShieldLockscreenFragment how unlocking went: the right PIN or fingerprint lets the
     * locked app through, a wrong one only says so and the keypad stays.
     */
    val timeoutTask: LockscreenListener = object : LockscreenListener {
        override fun onLocked() = unlocked("pin")

        override fun onReset() = unlocked("fingerprint")

        override fun onUnlocked() = failed("pin", "Wrong pin")

        override fun onRetry() = failed("fingerprint", "Fingerprint failed")
    }

    /** Told when a new PIN is created (or its confirmation does not match). */
    val backHandler: PinInputListener = object : PinInputListener {
        override fun onPinEntered(str: String) = WrappedHolder(this@ShieldLockscreenDialogFragment).onPinEntered(str)

        override fun onDismiss() {
            Toast.makeText(context, "Password does not match, try again", Toast.LENGTH_SHORT).show()
        }

        override fun onPinCleared() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Without arguments all three fields keep their defaults: empty placement, null package,
        // and no launch on close.
        if (arguments != null) {
            placement = requireArguments().getString(ARG_PLACEMENT) ?: ""
            argPackage = arguments!!.getString(ARG_PKG)
            shouldOpen = requireArguments().getBoolean(ARG_SHOULD_OPEN)
        }
        // Here context is the host activity; opened from SecuritySettingsActivity, the user is
        // asked for a new PIN and a LockscreenTask is posted to the main thread, so it runs after
        // onCreate returns rather than inside it.
        if (context is SecuritySettingsActivity) {
            Toast.makeText(
                getContext(),
                "Please create a new password",
                Toast.LENGTH_SHORT
            ).show()
            try {
                AppExecutors.instance.mainThread.execute(LockscreenTask(this, 14))
            } catch (e: Exception) {
                // A failure to post is only logged to Crashlytics; the dialog is still shown.
                FirebaseCrashlytics.getInstance().log(" Error in showLockScreenFragment - " + e.message)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A window feature has to be requested before the dialog's content is set, which happens
        // after onCreateView, so it is done here on the freshly created dialog.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shield_lockscreen, container, false)

        // Lets the layout's LiveData bindings follow this fragment's lifecycle.
        binding!!.lifecycleOwner = this


        val context: Context = requireContext()
        // Lazily creates the shared preferences singleton
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        // Must be set before any unlock or failure callback, since loginParams reads it.
        shieldPref = ShieldPreferences.instance!!
        passwordState = Logger2.getInstance(requireContext())

        val factory = ViewModelFactory(
            (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
            1
        )
        // Observed with viewLifecycleOwner, so StatusHandler stops receiving premium updates when
        // the view is destroyed, and a recreated view registers again without piling up observers.
        ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PremiumViewModel::class.java]
            .premiumStatus
            .observe(viewLifecycleOwner, Observer(StatusHandler(this, 13)))

        appLauncher = Launcher.fromContext(getContext())

        // Touching the delegate makes sure the view model exists before observing
        viewModel
        // PinStatus events come from a static LiveData, again scoped to the view lifecycle.
        PinStatus.getEventLiveData().observe(viewLifecycleOwner, SwitchingObserver(this, 4))

        return binding!!.root
    }



    /**
     * Null means there is no app to open: the dialog is dismissed and the host activity finished.
     * Otherwise the package's launcher intent is started when shouldOpen is set. For example, with
     * shouldOpen true, a package with a launcher activity opens, while one without is skipped
     * silently; dismissing and finishing follow in both cases.
     */
    fun closeAndFinish(s: String?) {
        if(s == null) {
            dismissAllowingStateLoss()
            activity?.finish()
            return
        }

        isDefaultDialer(s)
        // Asked to open it (the lock screen of a locked app), the unlocked app opens.
        if (shouldOpen && s != null) context?.packageManager?.getLaunchIntentForPackage(s)?.let { startActivity(it) }

        dismissAllowingStateLoss()
        activity?.finish()
    }

    /**
     * Compares against the telephony default dialer; a null default is treated as "", so no
     * non-empty name matches it then. Example: default "x.dialer" and packageName "x.dialer" gives
     * true.
     */
    fun isDefaultDialer(packageName: String?) : Boolean {
        val telecomManager =
            context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val dialerPackage = telecomManager.getDefaultDialerPackage()
        return (if (dialerPackage == null) "" else dialerPackage) == packageName
    }

    /**
     * Opens the AppItem stored as itemView's tag; nothing happens when the tag is missing, is not
     * an AppItem, or has no intent. The package comes from the intent's component and stays null
     * for an intent without one, in which case the app still starts and the dialog closes, but no
     * launch time is recorded.
     */
    fun launchTaggedApp() {
        val item = itemView?.tag as? AppItem
        if (item != null) {
            val intent = item.intent
            if (intent != null) {
                var pkg: String? = null
                val intent2 = item.intent
                if (intent2 != null) {
                    val component = intent2.getComponent()
                    if (component != null) {
                        pkg = component.getPackageName()
                    }
                }

                isDefaultDialer(pkg)

                appLauncher?.startActivitySafely(itemView, intent, item)

                recordAppLaunch(pkg)
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Stores the current time in milliseconds as the package's last launch through the view model;
     * a null package is ignored.
     */
    fun recordAppLaunch(pkg: String?) {
        if (pkg == null) return

        val model = viewModel
        val now = System.currentTimeMillis()
        model.updateLaunchTime(now, pkg, LaunchCallback(6))
    }

    /**
     * Both successful methods log the same event, differing only in the method name. When the host
     * activity implements PinResultListener it receives the tag, and completeWith then closes the
     * dialog and the activity; otherwise the dialog sits in the launcher and the tagged app opens.
     */
    private fun unlocked(method: String) {
        AnalyticsUtils.trackEventWithOptions("lockscreen_login_successful", AdPlacement2.LOCKED_APP.location, loginParams(method))
        Toast.makeText(context, if (method == "pin") "Code successful" else "Fingerprint successful", Toast.LENGTH_SHORT).show()
        if (activity is PinResultListener) {
            pinResultListener?.onPinSuccess(resultTag)
            completeWith(resultTag)
        } else {
            launchTaggedApp()
        }
    }

    /**
     * Logs the failure and tells the listener but does not dismiss, so the keypad stays for
     * another try.
     */
    private fun failed(method: String, text: String) {
        AnalyticsUtils.trackEventWithOptions("lockscreen_login_failed", AdPlacement2.LOCKED_APP.location, loginParams(method))
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        pinResultListener?.onPinFailure()
    }

    /**
     * The method ("pin" or "fingerprint") and the stored background color, sent as a string.
     */
    private fun loginParams(method: String): Map<String, Any?> = mapOf(
        "LockscreenMethod" to method,
        "LockscreenBackgroundColor" to shieldPref.getBackgroundColor().toString()
    )

    /** Records the unlock of packageName and closes the PIN screen with its activity. */
    fun completeWith(packageName: String?) {
        // Recorded before closeAndFinish, which finishes the activity.
        recordAppLaunch(packageName)
        closeAndFinish(packageName)
    }

    /** After a new PIN inside the launcher, the tapped app opens. */
    fun showNextScreen() {
        launchTaggedApp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is kept under each role it implements; a role it lacks stays null and the
        // callbacks skip it.
        if (context is LockscreenHost) {
            host = context
        }
        if (context is PinResultListener) {
            pinResultListener = context
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the reference to the launcher icon so the closed dialog no longer holds the view,
        // and later launch paths find no tag.
        itemView = null
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Only dismissals through this method notify listener; dismiss() or the dialog's own
        // cancel reach onDismiss without it.
        if (listener != null) listener?.onDismiss2()
    }

    override fun onResume() {
        super.onResume()
        Timber.a("AL INTER :: resuming locked app is resume from AL inter = " + showingInterstitial)
        // Runs on every resume, but only a return with showingInterstitial set opens the tagged
        // app; the flag is cleared first so the launch happens once.
        if (showingInterstitial) {
            showingInterstitial = false
            val item = itemView?.tag as? AppItem
            if (item != null) {
                val intent = item.intent
                if (intent != null) {
                    var pkg: String? = null
                    val intent2 = item.intent
                    if (intent2 != null) {
                        val component = intent2.getComponent()
                        if (component != null) {
                            pkg = component.getPackageName()
                        }
                    }

                    appLauncher?.startActivitySafely(itemView, intent, item)

                    recordAppLaunch(pkg)
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            var width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            var height: Int = ViewGroup.LayoutParams.MATCH_PARENT

            // Stretches the window to full screen on each start; the dialog window exists only
            // after onCreateDialog, hence it is done here.
            dialog.getWindow()!!.setLayout(width, height)
            CommonUtils.setWindowBackgroundColor(0, dialog.getWindow()!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 5271 are handled, whatever the resultCode; the dialog is
        // dismissed even if the launch throws.
        if (requestCode == 5271) {
            try {
                val item = itemView?.getTag() as? AppItem
                var intent: Intent? = null
                if (item != null) {
                    intent = item.intent
                }
                val app = item as? AppInfo

                appLauncher?.startActivitySafely(itemView, intent, item)
                // The package is recorded only if the item is an AppInfo with a componentName;
                // other AppItems launch without a record.
                recordAppLaunch(app?.componentName?.packageName)
            } catch (e: Exception) {
                Timber.d(e)
            }
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate.
         */
        val ARG_PKG: String = "arg_pkg";
        val ARG_PLACEMENT: String = "arg_placement";
        val ARG_SHOULD_OPEN: String = "arg_should_open";
    }

}
