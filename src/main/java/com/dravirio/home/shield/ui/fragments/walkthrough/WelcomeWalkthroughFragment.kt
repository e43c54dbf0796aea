/*
 * Shows the opening walkthrough card as a full-screen dialog with a Lottie animation, a consent
 * line with tappable links, and a button that ends the step. The "wt_step" argument is read in
 * onCreate and attached to the shown and closed analytics events, and the closed event also
 * carries the time since the card was shown. The animation is started in a coroutine tied to the
 * view's lifecycle and is cancelled when the view is destroyed.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import app.ads.AdPlacement2
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.LottieCardBindingBase
import kotlinx.coroutines.launch
import timber.log.Timber
import app.onboarding.LayoutReadyListener
import app.onboarding.DelayedLottiePlayTask

class WelcomeWalkthroughFragment : ShieldWalkthroughComponentDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    private var binding: LottieCardBindingBase? = null
    /**
     * Empty until onCreate reads the argument, and it stays empty when the argument is missing, so
     * the analytics maps always get a value.
     */
    private var step: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle and a missing key both give "".
        step = arguments?.getString("wt_step") ?: ""
        Timber.a(":::: step $step")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_welcome_walkthrough,
                        container,
                        false,
                )
        // Logged on every view creation, so a view rebuilt after teardown logs it again.
        AnalyticsUtils.trackEvent("welcome_prompt_shown", AdPlacement2.WALKTHROUGH.location, mapOf("wt_step" to step))
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.a(":::: wt df time: " + getSecondsSinceShown())

        // The elapsed seconds are sent as a string under "total_time_spent", next to the step.
        AnalyticsUtils.trackEvent("walkthrough_welcome_view_closed", AdPlacement2.WALKTHROUGH.location, mapOf("wt_step" to step, "total_time_spent" to getSecondsSinceShown().toString()))
        binding?.let {
            // The animation is stopped before unbinding, so it does not keep running after the
            // view is gone.
            it.animationView.cancelAnimation()
            it.unbind()
            binding = null
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired when binding is null. Otherwise a LayoutReadyListener receives the
        // view, binding, fragment and the value 3 on global layout passes.
        binding?.let { itBinding ->
            view.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutReadyListener(view, itBinding, this, 3),
            )
            // Launched in the view lifecycle scope, so the delayed play is cancelled if the view
            // is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                DelayedLottiePlayTask(itBinding.animationView)()
            }
            with(itBinding.descriptionText) {
                // Without LinkMovementMethod, the anchors in the HTML text would not react to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                text =
                        HtmlCompat.fromHtml(
                                "By continuing you accept our <font color='#1C58B1'><a href=\"https://www.app.example/privacy-policy\">Privacy</a> and <a href=\"https://www.app.example/privacy-policy\">Terms</a> </font> ",
                                HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
            }

            itBinding.actionButton.setOnClickListener {
                // The button is the only control here that ends the step.
                notifyParentWalkthrough()
            }
        }
    }
}
