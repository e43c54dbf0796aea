/*
 * Shows a full-screen walkthrough prompt whose whole layout passes touches to a
 * SwipeTouchListener. When the prompt is dismissed, it asks a MainLauncher host to open the shield
 * page and then closes. The shared ShieldPreferences instance is ensured on attach. The dialog is
 * a NonDismissibleDialog with a slide animation, and an analytics event is logged each time the
 * view is created.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.dravirio.home.CommonUtils
import com.dravirio.home.MainLauncher
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.BasicBinding as FragmentWalkthroughRightSwipeBinding
import ads.interstitial.ShieldPreferences
import app.onboarding.NonDismissibleDialog
import app.onboarding.SwipeTouchListener

class WalkthroughRightSwipeDialog : ShieldWalkthroughComponentDialogFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // threads from each creating one.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        // The value is discarded; this line only asserts that the instance is now set.
        ShieldPreferences.instance!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the fragment's theme; the window animation is set on the attributes before the
        // dialog is shown.
        val dialog = NonDismissibleDialog(requireActivity(), theme, 0)
        dialog.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.attributes?.windowAnimations = R.style.DialogAnimation
        }
        return dialog
    }

    private var binding: FragmentWalkthroughRightSwipeBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_walkthrough_right_swipe,
                        container,
                        false,
                )
        requireNotNull(binding).let {
            // Touches anywhere on the root go to the listener, which is given this fragment and
            // the host activity.
            it.root.setOnTouchListener(SwipeTouchListener(this, activity))
        }
        return requireNotNull(binding).root
    }

    override fun dismiss() {
        // The swipe opens the shield page behind the walkthrough.
        (activity as? MainLauncher)?.let {
            it.pendingShieldPage = true
            it.showShieldIfReady()
        }
        // Unlike the lockscreen step, this does close the dialog.
        super.dismiss()
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The layout is stretched to full screen over a transparent window background.
        dialog?.window?.let { CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, it) }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.trackEvent("swipe_right_prompt_shown")
    }
}
