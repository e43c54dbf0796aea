/*
 * Shows a full-screen walkthrough dialog asking the user to make the app the default launcher. OK
 * opens the default-launcher steps but only flags the tap; the walkthrough host is told the step
 * finished when the fragment later pauses or stops. Cancel reports the step finished at once and
 * dismisses. Analytics record the prompt, each tap and how long the view was open.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.applock.launcher.R
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.databinding.LayoutWalkthroughIntroDefaultShieldBinding
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.util.Utils
import java.lang.ref.WeakReference
import timber.log.Timber

class ShieldIntroDefaultFragment : ShieldWalkthroughComponentDialogFragment() {

    companion object {
        fun create(): ShieldIntroDefaultFragment {
            return WeakReference(ShieldIntroDefaultFragment()).get() as ShieldIntroDefaultFragment
        }
    }

    private var _binding: LayoutWalkthroughIntroDefaultShieldBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: LayoutWalkthroughIntroDefaultShieldBinding get() = _binding!!
    private var defaultClicked: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the window gets its content view, which DialogFragment
        // sets after onCreateDialog returns.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding  = DataBindingUtil.inflate(inflater, R.layout.layout_walkthrough_intro_default_shield, container, false)

        Utils.trackEvent("default_dialog_prompt_shown")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured locally so the layout listener uses this view's binding rather than the getter,
        // which would throw once _binding is cleared.
        val binding = binding

        // Starts the OK button flashing once the layout has been done
        view.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback so the flash starts only once, not on every later
                // layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.defaultOk.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flash))
            }
        })

        binding.walkStartTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.walkStartTerms.text = Html.fromHtml("By continuing you accept our <font color='#1C58B1'><a href=\"https://www.app-vendor.example/privacy-policy\">Privacy</a> and <a href=\"https://www.app-vendor.example/privacy-policy\">Terms</a> </font>")

        binding.defaultOk.setOnClickListener {
            DefaultLauncher.showDefaultSteps(context)
            DefaultLauncher.makePrefered(context as? AppCompatActivity, "wt_combined")
            Utils.trackEvent("default_dialog_set_tapped")
            defaultClicked = true
        }

        binding.defaultCancel.setOnClickListener {
            Utils.trackEvent("default_dialog_set_cancel_tapped")
            // Unlike OK, cancel notifies immediately; dismissAllowingStateLoss lets the dismiss go
            // through even after state is saved.
            notifyOnStepFinished()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set here because the window's layout is applied when the dialog is shown; the fully
        // transparent background lets the layout's own background show edge to edge.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onStop() {
        super.onStop()

        // API 29 and up notify on stop, older levels on pause; only one branch acts per device, so
        // a tap notifies once, and the reset means leaving again needs another tap to notify.
        if(Build.VERSION.SDK_INT >= 29) {
            if (defaultClicked) {
                notifyOnStepFinished()
            }
            defaultClicked = false
        }
    }

    override fun onPause() {
        super.onPause()

        if(Build.VERSION.SDK_INT < 29) {
            if (defaultClicked) {
                notifyOnStepFinished()
            }
            defaultClicked = false
        }
    }

    override fun onDestroyView() {
        Timber.d(":::: wt df time: ${getTimeSinceViewCreatedInSeconds()}")
        // Reports whole seconds since onViewCreated as a string, for example "12".
        Utils.trackEvent("walkthrough_default_view_closed", Placement.WALKTHROUGH.location, mapOf("total_time_spent" to "${getTimeSinceViewCreatedInSeconds()}"))

        super.onDestroyView()

        // unbind must come before _binding is nulled, since the getter throws afterwards.
        binding.unbind()
        _binding = null
    }
}
