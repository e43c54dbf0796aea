/*
 * Shows a full-screen, transparent walkthrough prompt with a Lottie hint. The user can leave it
 * only by swiping right, because the custom Dialog ignores the back button. A right swipe on the
 * root view logs the elapsed time, closes the dialog and reports the step finished through the
 * walkthrough base class. The animation plays while the dialog is resumed and is cancelled on
 * pause. The binding is released when the view is destroyed.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.databinding.FragmentWalkthroughRightSwipeBinding
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.views.OnSwipeTouchListener

import timber.log.Timber

class WalkthroughRightSwipeDialog : ShieldWalkthroughComponentDialogFragment() {
    private var _binding: FragmentWalkthroughRightSwipeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which nulls _binding. Reading it outside
     * that window throws.
     */
    private val binding: FragmentWalkthroughRightSwipeBinding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ShieldPreferenceManager.getInstance(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty onBackPressed stops the back key from closing the prompt. Passing the
        // fragment's theme keeps the dialog styled like the fragment.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // no-op
            }
        }.apply { window?.requestFeature(Window.FEATURE_NO_TITLE) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_walkthrough_right_swipe, container, false)
        // Swipes are detected on the whole root view, which fills the window once onStart has set
        // the layout.
        binding.root.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                Timber.d(":::: wt sr time: $timeSinceViewCreatedInSeconds")
                val map = mapOf("total_time_spent" to timeSinceViewCreatedInSeconds.toString())
                Utils.trackEvent("walkthrough_swipe_right_swiped", null, map)
                // dismiss() runs before notifyOnStepFinished, so the prompt is already closing
                // when the walkthrough is told to move on.
                dismiss()
                notifyOnStepFinished()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.trackEvent("swipe_right_prompt_shown")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set once the dialog exists, so the DialogAnimation style applies to its window's enter
        // and exit transitions.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        binding.shieldSwipeRightLottie.playAnimation()
    }

    override fun onPause() {
        // Cancelled before super.onPause so it stops while the binding is still valid; onResume
        // starts it again with playAnimation.
        binding.shieldSwipeRightLottie.cancelAnimation()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds before clearing the reference; binding must not be read after this point.
        binding.unbind()
        _binding = null
    }

    companion object {
        fun newInstance(): WalkthroughRightSwipeDialog {
            return WalkthroughRightSwipeDialog()
        }
    }
}
