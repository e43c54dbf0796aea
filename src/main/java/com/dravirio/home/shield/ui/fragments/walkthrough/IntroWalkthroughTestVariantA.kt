/*
 * Shows variant A of the walkthrough intro as a full-screen, transparent, untitled dialog holding
 * a pager, a terms line with links, and OK and cancel buttons. Analytics go out when the view is
 * created and when it is destroyed, and the second event carries the seconds since the dialog was
 * shown. When pendingReport is true, the parent walkthrough is advanced once the dialog leaves the
 * foreground. That happens in onPause before Android Q and in onStop from Q on, and the flag is
 * cleared either way.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import app.ads.AdPlacement2

import app.databinding.WelcomeBindingBase

import app.walkthrough.adapter.WalkthroughAdapter

import app.onboarding.LayoutReadyListener
import app.onboarding.TestVariantAClickListener

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.dravirio.home.AppStyleIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils

import timber.log.Timber


class IntroWalkthroughTestVariantA : ShieldWalkthroughComponentDialogFragment() {
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView and is null outside
     * that window, so code that runs after the view is gone must not assume it.
     */
    var binding: WelcomeBindingBase? = null
    var pendingReport: Boolean = false
    var canDismiss: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the window gets its content, and the dialog only receives
        // its content after this method returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = AppStyleIds.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.layout_walkthrough_intro_swipeable,container,false);
        CommonUtils.sendEvent(10,"test_variant","A","default_dialog_prompt_shown",null);
        // requireNotNull throws if inflation produced no binding instead of returning a null root.
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        Timber.a("Walkthrough default time: %d", this.getSecondsSinceShown())
        val location: String = AdPlacement2.WALKTHROUGH.getLocation()
        val totalTimeSpent = this.getSecondsSinceShown().toString()
        // Logged before super.onDestroyView. For example, 42 seconds since shown becomes the
        // string "42" under total_time_spent, next to test_variant "A".
        AnalyticsUtils.trackEventWithOptions(
            "walkthrough_default_view_closed", location, 8, mapOf(
                *arrayOf(
                    Pair("test_variant", "A"),
                    Pair("total_time_spent", totalTimeSpent)
                )
            )
        )
        super.onDestroyView()
        // Unbinding and nulling after super lets the destroyed view hierarchy be released while
        // the fragment instance lives on.
        binding?.unbind()
        binding = null
    }


    override fun onPause() {
        super.onPause()
        // Only one of onPause and onStop reports on a given device, split at API 29, so the parent
        // is notified at most once for each time the flag is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (pendingReport) {
                notifyParentWalkthrough()
            }
            // Cleared even when it is already false, so a later pause does not repeat the
            // notification.
            pendingReport = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, once the dialog window exists. The window is stretched to
        // fill the screen and its default background is made transparent, so only the layout
        // draws.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (pendingReport) {
                notifyParentWalkthrough()
            }
            pendingReport = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {binding->
            view.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutReadyListener(
                    view,
                    binding,
                    this,
                    1
                )
            )
            // The adapter receives a reference to showUpdatedIap, which asks the parent
            // walkthrough to show the UpdatedIapFragment.
            val adapter = WalkthroughAdapter(this,::showUpdatedIap)
            binding.vpContent.adapter = adapter

            // LinkMovementMethod makes the HTML anchors tappable, and flag 0 is
            // FROM_HTML_MODE_LEGACY.
            binding.walkStartTerms.movementMethod = LinkMovementMethod.getInstance()
            binding.walkStartTerms.text = HtmlCompat.fromHtml(
                "By continuing you accept our <font color='#1C58B1'><a href=\"https://www.app.example/privacy-policy\">Privacy</a> and <a href=\"https://www.app.example/privacy-policy\">Terms</a> </font>",
                0
            )

            // Both buttons use the same listener type and are told apart only by the second
            // argument.
            binding.defaultOk.setOnClickListener(TestVariantAClickListener(this, 0))
            binding.defaultCancel.setOnClickListener(TestVariantAClickListener(this, 1))
        }
    }
}
