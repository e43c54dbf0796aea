/*
 * Shows one walkthrough step as a full-screen, transparent dialog that prompts the user to set the
 * app as default. It has a top-anchored snackbar with a retry action, skip, OK and cancel buttons,
 * and a launcher explanation. The step name comes from the "wt_step" argument and is attached to
 * the shown and closed analytics events. When pendingReport is true, leaving the foreground sends
 * the closed event once and advances the parent walkthrough; this happens in onPause before
 * Android Q and in onStop from Q on. Teardown dismisses the snackbar along with the view, and a
 * still-speaking text-to-speech engine is handed to a progress listener instead of being shut
 * down.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import app.ads.AdPlacement2
import com.dravirio.home.ResourceIds

import app.databinding.DefaultDialogBindingBase

import app.onboarding.LayoutReadyListener
import app.onboarding.ShieldIntroClickListener
import app.onboarding.TtsProgressListener

import app.search.DispatchRunnable

import app.listeners.IconPackClickListener

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.dravirio.home.AppStyleIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.DimenIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber


class ShieldIntroDefaultFragment : ShieldWalkthroughComponentDialogFragment() {
    var binding: DefaultDialogBindingBase? = null
    var snackbar: Snackbar? = null
    var textToSpeech: TextToSpeech? = null
    var pendingReport: Boolean = false
    /**
     * Set by the first reportViewClosed call and never reset here, so the closed event goes out at
     * most once per fragment instance.
     */
    var reportSent = false

    /**
     * Empty when the argument is absent, and the events then carry an empty wt_step.
     */
    var walkthroughStep:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walkthroughStep = arguments?.getString("wt_step") ?: ""
        Timber.a("ShieldIntroDefaultFragment step %s", walkthroughStep);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = AppStyleIds.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.layout_walkthrough_intro_default_shield,container,false);
        CommonUtils.sendEvent(10,"wt_step",walkthroughStep,"default_dialog_prompt_shown",null);
        return requireNotNull(binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared first so nothing in this fragment reuses the engine after
        // destruction.
        val tts = textToSpeech
        textToSpeech = null
        // Shutting down a speaking engine would stop speech mid-utterance, so in that case a
        // TtsProgressListener built around the engine is installed instead. An idle engine is shut
        // down at once, and a null one is skipped.
        if (tts != null && tts.isSpeaking) {
            tts.setOnUtteranceProgressListener(TtsProgressListener(tts, 1))
        } else {
            tts?.shutdown()
        }
    }

    override fun onDestroyView() {
        Timber.a("ShieldIntroDefaultFragment time: %s",this.getSecondsSinceShown())
        super.onDestroyView()
        // The button animation and the snackbar belong to the view being destroyed, so they are
        // stopped and dropped before the binding is released.
        binding?.defaultOk?.clearAnimation();
        snackbar?.dismiss()
        snackbar = null
        binding?.unbind()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Exactly one of onPause and onStop does this on a given device, split at API 29, and the
        // closed event is sent before the parent advances.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (pendingReport) {
                reportViewClosed()
                notifyParentWalkthrough()
            }
            pendingReport = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning to the dialog logs it again, unlike the guarded
        // closed event.
        AnalyticsUtils.trackEventWithOptions("walkthrough_intro_default_snack_bar_shown", AdPlacement2.WALKTHROUGH.getLocation(), 12, null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (pendingReport) {
                reportViewClosed()
                notifyParentWalkthrough()
            }
            pendingReport = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted to the view's message queue, so it runs after this method returns.
        view.post(DispatchRunnable(this, 6))
        // requireNotNull fails fast if onCreateView left no binding, so the wiring below never
        // silently skips.
        requireNotNull(binding).let { binding ->
            view.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutReadyListener(
                    view,
                    binding,
                    this,
                    2
                )
            )
            binding.walkStartTerms.movementMethod = LinkMovementMethod.getInstance()
            // Flag 0 is FROM_HTML_MODE_LEGACY, and the LinkMovementMethod set above makes the two
            // anchors tappable.
            binding.walkStartTerms.text = HtmlCompat.fromHtml(
                "By continuing you accept our <font color='#1C58B1'><a href=\"https://www.app.example/privacy-policy\">Privacy</a> and <a href=\"https://www.app.example/privacy-policy\">Terms</a> </font>",
                0
            )

            // Any snackbar from an earlier view is dismissed before a new one is built. Snackbar.make
            // looks upward from the root for a CoordinatorLayout or the content frame.
            snackbar?.dismiss()
            val snackbar1 = Snackbar.make(
                requireNotNull(this.binding).rootLayout,
                "Set Shield: Antivirus Home Screen as default to continue",
                Snackbar.LENGTH_LONG
            )
            // fade animation mode
            snackbar1.animationMode = Snackbar.ANIMATION_MODE_FADE

            // The retry action and the three buttons below all use ShieldIntroClickListener and
            // are told apart only by the second argument.
            val retryListener = ShieldIntroClickListener(this, 3)
            snackbar1.setAction("Retry", retryListener)

            val snackbarView = snackbar1.view
            val snackbarLayoutParams = snackbarView.layoutParams

            // Only margin-capable params get the top margin, which is dp_16 converted to whole
            // pixels. Other params keep their own margins.
            if (snackbarLayoutParams is ViewGroup.MarginLayoutParams) {
               snackbarLayoutParams.topMargin = resources.getDimensionPixelSize(DimenIds.dp_16)
            }

            // Gravity is set only when the params are FrameLayout params. Otherwise the snackbar
            // keeps its default position.
            if (snackbarLayoutParams is FrameLayout.LayoutParams) {
                // Set the gravity of the Snackbar
                snackbarLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }

            // Reassigning the params makes the view apply the changed margin and gravity.
            snackbarView.layoutParams = snackbarLayoutParams

            val elevation = resources.getDimension(DimenIds.dp_4);
            snackbarView.setElevation(elevation);

            // Kept so that onDestroyView, or the next onViewCreated, can dismiss it.
            snackbar = snackbar1
            snackbar1.show()

            binding.llSkipDefault.setOnClickListener(
                ShieldIntroClickListener(
                    this,
                    0
                )
            )
            binding.defaultOk.setOnClickListener(
                ShieldIntroClickListener(
                    this,
                    1
                )
            )
            binding.defaultCancel.setOnClickListener(
                ShieldIntroClickListener(
                    this,
                    2
                )
            )
            // "What is a launcher?" opens the explanation over this step.
            binding.root.findViewById<View>(ResourceIds.ll_launcher_explanation)?.setOnClickListener {
                // Shown through childFragmentManager, so the explanation belongs to this dialog.
                // The safe call skips the wiring when the layout has no such view.
                FragmentLauncherExplanation().apply { arguments = Bundle().apply { putString("placement", AdPlacement2.WALKTHROUGH.location) } }
                    .show(childFragmentManager, "launcher_explanation")
            }
        }
    }

    /**
     * Sends walkthrough_default_view_closed with the step and the seconds since shown as strings.
     * For example, step "intro" shown for 15 seconds gives wt_step "intro" and total_time_spent
     * "15". Every call after the first returns at once.
     */
    fun reportViewClosed() {
        if (reportSent) return
        reportSent = true
        val location: String = AdPlacement2.WALKTHROUGH.getLocation()
        val step = walkthroughStep
        val totalTimeSpent = this.getSecondsSinceShown().toString()
        AnalyticsUtils.trackEventWithOptions(
            "walkthrough_default_view_closed", location, 8, mapOf(
                *arrayOf(
                    Pair("wt_step", step),
                    Pair("total_time_spent", totalTimeSpent)
                )
            )
        )
    }
}
