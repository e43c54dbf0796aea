/*
 * Shows one walkthrough step as a full-screen dialog that prompts the user to make this the
 * default home app. Because variant is fixed at "A", onCreateView always inflates the A layout,
 * wraps it in a MultiTypeHolder, and later code reads views through the holder's slots, chosen by
 * kind. The shown event is logged when the view is created. A pending close is reported and passed
 * to the parent walkthrough once: on pause below Android Q, and on stop from Q on. Terms text gets
 * clickable, colored link spans, and text-to-speech is shut down or handed off when the fragment
 * is destroyed.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import compat.ColorCompat
import app.databinding.ButtonPanelBaseBinding
import app.databinding.DefaultShieldBase
import app.databinding.WelcomeBaseBinding
import app.onboarding.IntroHomeDefaultClickListener
import app.onboarding.LayoutReadyListener
import app.onboarding.TtsProgressListener
import app.onboarding.UrlClickableSpan
import app.ads.AdPlacement2
import app.search.DispatchRunnable
import app.search.MultiTypeHolder
import com.dravirio.home.AppStyleIds
import com.dravirio.home.ColorResIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

class IntroHomeWalkthroughDefaultFragment : ShieldWalkthroughComponentDialogFragment() {

    var bindingHolder: MultiTypeHolder? = null
    var viewClosePending = false
    var walkthroughStep = ""
    var textToSpeech: TextToSpeech? = null

    var closeReported = false
    /**
     * Never changes, so the when in onCreateView always takes its else branch.
     */
    val variant: String = "A"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent with both the shown and closed events; an absent argument becomes an empty string.
        walkthroughStep = arguments?.getString("wt_step")?:""
        Timber.a(":::: step $walkthroughStep")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The window animation style is set while the dialog is created, so it applies from the
        // first show.
        dialog.window?.attributes?.windowAnimations = AppStyleIds.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each branch wraps a different binding type, so later code reaches views through the
        // holder's slots rather than binding fields.
        bindingHolder =
            when (variant) {
                "B" -> MultiTypeHolder(
                    DataBindingUtil.inflate<ButtonPanelBaseBinding>(inflater, LayoutIds.layout_walkthrough_intro_default_b, container, false)
                )
                "C" -> MultiTypeHolder(
                    DataBindingUtil.inflate<DefaultShieldBase>(inflater, LayoutIds.layout_walkthrough_intro_default_c, container, false)
                )
                else -> MultiTypeHolder(
                    DataBindingUtil.inflate<WelcomeBaseBinding>(inflater, LayoutIds.layout_walkthrough_intro_default_a, container, false)
                )
            }
        // Logged from onCreateView, so it repeats each time the view is re-created.
        AnalyticsUtils.trackEventWithOptions("default_dialog_prompt_shown", AdPlacement2.WALKTHROUGH.location, mapOf("wt_step" to walkthroughStep))
        return requireNotNull(bindingHolder).let {
            // kind tells which layout variant the holder wraps
            when (it.kind) {
                // Every branch casts the same slot, so the root view comes from second whatever
                // the kind.
                5 -> (it.second as View)
                6 -> (it.second as View)
                else -> (it.second as View)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared first so nothing else uses the engine. If it is still speaking, it
        // is handed to a TtsProgressListener instead of being shut down mid-utterance; otherwise
        // it is shut down now.
        val tts = textToSpeech
        textToSpeech = null
        if (tts?.isSpeaking == true) {
            tts.setOnUtteranceProgressListener(TtsProgressListener(tts, 0))
        } else {
            tts?.shutdown()
        }
    }

    override fun onDestroyView() {
        // Logs the seconds elapsed since the dialog was shown, taken from the inherited
        // getSecondsSinceShown.
        Timber.a(":::: wt df time: ${getSecondsSinceShown()}")
        super.onDestroyView()
        // The cast used for unbind depends on kind: 5 is WelcomeBaseBinding, 6 is
        // ButtonPanelBaseBinding, and anything else is DefaultShieldBase.
        bindingHolder?.apply {
            when (kind) {
                5 -> (first as WelcomeBaseBinding).unbind()
                6 -> (first as ButtonPanelBaseBinding).unbind()
                else -> (first as DefaultShieldBase).unbind()
            }
        }
        bindingHolder = null
    }

    override fun onPause() {
        super.onPause()
        // Below Q the close is handled here, and from Q on it is handled in onStop. The flag is
        // reset either way, so a second pause does nothing until it is set again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (viewClosePending) {
                reportClose()
                notifyParentWalkthrough()
            }
            viewClosePending = false
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
        // This is the Q-and-later half of the close handling, whose other half is in onPause; only
        // one of the two ever acts on a given device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (viewClosePending) {
                reportClose()
                notifyParentWalkthrough()
            }
            viewClosePending = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting runs the DispatchRunnable on a later pass of the main loop, after the view has
        // been attached.
        view.post(DispatchRunnable(this, 5))
        bindingHolder?.let {
            // Hands the view and holder to a global layout listener, which gets them once layout
            // has measured the view.
            view.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(view, it,
                this, 0))
            val termsView = when (it.kind) {
                5 -> (it.fifth as TextView)
                6 -> (it.fifth as TextView)
                else -> (it.fifth as TextView)
            }
            // One SpannableString gets both link spans and is then set on the view once.
            val termsText = getString(StringResourceIds.terms_long)
            val termsSpannable = SpannableString(termsText)
            setLinkSpan(termsText, termsSpannable, this, termsView,
                "Privacy", "https://www.homeapp.example/privacy-policy")
            setLinkSpan(termsText, termsSpannable, this, termsView,
                "Terms", "https://www.homeapp-web.example/terms")
            termsView.apply {
                text = termsSpannable
                // LinkMovementMethod is what makes the clickable spans respond to taps, and a
                // transparent highlight hides the tap flash.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
            // The image and the button in slot fourth share one listener class, told apart by
            // index.
            it.imageView.setOnClickListener(IntroHomeDefaultClickListener(this, 0))
            (when (it.kind) {
                5 -> (it.fourth as Button)
                6 -> (it.fourth as Button)
                else -> (it.fourth as Button)
            }).setOnClickListener(IntroHomeDefaultClickListener(this, 1))
        }
    }

    /**
     * Runs at most once per fragment; for example, a first call sends the event with
     * total_time_spent such as "12", and any later call returns at once.
     */
    fun reportClose() {
        if (closeReported) return
        closeReported = true
        AnalyticsUtils.trackEventWithOptions(
            "walkthrough_default_view_closed",
            AdPlacement2.WALKTHROUGH.location,
            mapOf("wt_step" to walkthroughStep, "total_time_spent" to getSecondsSinceShown().toString())
        )
    }

    companion object {

        /**
         * Marks only the first occurrence of link in wholeText, and does nothing if link is
         * absent. For example, "See Terms" with link "Terms" gives fromIndex 4 and end 9, so both
         * spans cover those five characters. A null uri becomes an empty string. The exclusive
         * flags keep text inserted at either edge out of the spans. requireContext throws if the
         * fragment is not attached.
         */
        fun setLinkSpan(
            wholeText: String,
            spannable: SpannableString,
            fragment: IntroHomeWalkthroughDefaultFragment,
            textView: TextView,
            link: String,
            uri: String?
        ) {
            val fromIndex = wholeText.indexOf(link)
            val specialSpan = when {
                fromIndex == -1 -> return
                else -> UrlClickableSpan(textView, uri.orEmpty())
            }
            val specialEnd = fromIndex + link.length
            spannable.setSpan(specialSpan,
                fromIndex,
                specialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The color span covers the same range as the clickable span, so the link shows in the
            // shield blue color.
            val colorSpan = ForegroundColorSpan(ColorCompat.getColor(fragment.requireContext(), ColorResIds.shield_blue))
            spannable.setSpan(
                colorSpan,
                fromIndex,
                specialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }

}
