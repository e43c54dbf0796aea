/*
 * A non-cancelable rate-us dialog whose inner wrapper holds three sections: an opening prompt, a
 * rating panel driven by a MotionLayout, and a feedback form. onCreateDialog inflates the layout
 * into a transparent AlertDialog. onActivityCreated measures every section after the first layout
 * pass, hides the later sections, sizes the wrapper to the prompt and fades the dialog in. Each
 * button marks rating as completed through SettingsItemPresenter and logs a tracking event, then
 * either animates the wrapper to another section's height or calls OnRateUsDialogListener.
 */
package com.veldaren.rocketl.ratings

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment

import com.veldaren.rocketl.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.base.RxActivity
import com.veldaren.rocketl.constant.Tracking
import com.veldaren.rocketl.settings.SettingsItemPresenter
import com.veldaren.rocketl.util.Utils

class RateUsDialogFragment : DialogFragment() {

    /**
     * Inflated in onCreateDialog and read by every later method, so touching it before
     * onCreateDialog runs throws.
     */
    private lateinit var rootView: View

    /**
     * Pixel heights recorded inside the runnable posted in onActivityCreated; they stay 0 until
     * that runnable has run.
     */
    private var rateUsHeight = 0
    private var feedbackHeight = 0
    private var rateUsRateHeight = 0

    /**
     * Optional; when null, the send and rate buttons only track the click and mark rating
     * completed.
     */
    private var onRateUsDialogListener: OnRateUsDialogListener? = null

    fun setOnRateUsDialogListener(onRateUsDialogListener: OnRateUsDialogListener?) {
        this.onRateUsDialogListener = onRateUsDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Casts the host, so the fragment throws ClassCastException if it is shown from any
        // activity that is not an RxActivity.
        val act = context as RxActivity
        val layoutInflaterAndroid = act.layoutInflater

        // A null parent is passed because the dialog supplies its own container.
        rootView = layoutInflaterAndroid.inflate(R.layout.fragment_dialog_rate_us, null)

        val alertDialogBuilderUserInput = AlertDialog.Builder(context)
        alertDialogBuilderUserInput.setView(rootView)

        val alertDialog = alertDialogBuilderUserInput.create()
        // The dialog window's background is transparent, so only the inflated layout's own
        // background shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back press and outside touches do not dismiss; the close icon's listener is the only
        // place here that calls dismiss.
        isCancelable = false

        return alertDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        context?.let { FirebaseAnalytics.getInstance(it) }
        Utils.trackEvent(Tracking.RateUs.RATE_US_DIALOG_SHOWN)

        // INVISIBLE rather than GONE, so the root still gets laid out and the posted block can
        // read real heights before fadeIn reveals it.
        rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_root).visibility = View.INVISIBLE
        // Once laid out, record the section heights and collapse the dialog to its first section
        rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_root).post {
            // Freezes the root at its full height with all sections present, so later resizing of
            // the inner wrapper happens inside a fixed frame.
            val lp = rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_root).layoutParams
            lp.height = rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_root).height
            rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_root).layoutParams = lp

            // Both heights are read while the sections are still visible; hiding feedback first
            // would leave it with no height to record.
            rateUsHeight = rootView.findViewById<ConstraintLayout>(R.id.cl_fragment_dialog_rate_us).height
            feedbackHeight = rootView.findViewById<ConstraintLayout>(R.id.cl_fragment_dialog_rate_us_feedback).height

            rootView.findViewById<ConstraintLayout>(R.id.cl_fragment_dialog_rate_us_feedback).visibility = View.GONE

            rateUsRateHeight = rootView.findViewById<MotionLayout>(R.id.cl_fragment_dialog_rate_us_rate).height


            rootView.findViewById<LinearLayout>(R.id.ll_fragment_dialog_rate_us_rate_wrapper).visibility = View.GONE

            val params = rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_inner_wrapper).layoutParams as LinearLayout.LayoutParams
            // The wrapper starts at the prompt's height; if the prompt measured 600 px, the later
            // animations begin from 600.
            params.height = rateUsHeight

            rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_inner_wrapper).layoutParams = params

            // Places the rating panel's positive card at the prompt's positive card's x and y,
            // turned into start and top margins, so the two cards line up.
            val paramsButtonRate = rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_rate_positive).layoutParams as ConstraintLayout.LayoutParams

            paramsButtonRate.marginStart = rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_positive).x.toInt()
            paramsButtonRate.topMargin = rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_positive).y.toInt()

            rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_rate_positive).layoutParams = paramsButtonRate

            // MotionLayout applies its own constraint sets during transitions, so the same margins
            // also go into the start set; getConstraintSet returns null if the layout has no such
            // set.
            val constraintSet = rootView.findViewById<MotionLayout>(R.id.cl_fragment_dialog_rate_us_rate).getConstraintSet(R.id.start)
            if(constraintSet != null) {
                constraintSet.setMargin(rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_rate_positive).id, ConstraintSet.START, paramsButtonRate.marginStart)
                constraintSet.setMargin(rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_rate_positive).id, ConstraintSet.TOP, paramsButtonRate.topMargin)
            }

            fadeIn(rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_root), 200)

        }


        rootView.findViewById<ImageView>(R.id.iv_fragment_dialog_rate_us_close).setOnClickListener {
            context?.let { it1 -> SettingsItemPresenter.getInstance(it1).setRatingCompleted() }

            Utils.trackEvent("rate_us_close_click")
            this.dismiss()
        }

        // The negative path marks rating completed before the user writes any feedback.
        rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_negative).setOnClickListener {
            context?.let { it1 -> SettingsItemPresenter.getInstance(it1).setRatingCompleted() }

            Utils.trackEvent("rate_us_negative_click")
            showFeedback()
        }

        // Hides the prompt, plays the motion transition and grows or shrinks the wrapper to the
        // rating panel's height. It then disables the card so a second tap cannot restart the
        // transition.
        rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_rate_positive).setOnClickListener {
            context?.let { it1 -> SettingsItemPresenter.getInstance(it1).setRatingCompleted() }

            Utils.trackEvent("rate_us_positive_click")
            context?.let { it1 -> FirebaseAnalytics.getInstance(it1).logEvent("rate_us_positive_click", null) }
            rootView.findViewById<ConstraintLayout>(R.id.cl_fragment_dialog_rate_us).visibility = View.GONE
            rootView.findViewById<MotionLayout>(R.id.cl_fragment_dialog_rate_us_rate).transitionToEnd()
            showRateUs()
            rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_rate_positive).isEnabled = false
        }

        // Rating is marked completed even when the text is empty. Empty text only shows a toast,
        // and a non-empty send goes to the listener without dismissing the dialog.
        rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_feedback_send).setOnClickListener {
            context?.let { it1 -> SettingsItemPresenter.getInstance(it1).setRatingCompleted() }
            if (rootView.findViewById<EditText>(R.id.et_fragment_dialog_rate_us_feedback).text.toString().isNotEmpty()) {
                Utils.trackEvent("rate_us_feedback_send_click")
                onRateUsDialogListener?.onRateUsDialogNegative(rootView.findViewById<EditText>(R.id.et_fragment_dialog_rate_us_feedback).text.toString())
            } else {
                Toast.makeText(context, "Type your feedback", Toast.LENGTH_SHORT).show()
            }
        }

        // Hands off to the listener; the dialog does not dismiss itself here.
        rootView.findViewById<CardView>(R.id.cv_fragment_dialog_rate_us_rate).setOnClickListener {
            context?.let { it1 -> SettingsItemPresenter.getInstance(it1).setRatingCompleted() }

            Utils.trackEvent("rate_us_rate_click")
            onRateUsDialogListener?.onRateUsDialogPositive()
        }

        // The app name is put into the description string's format placeholder.
        val text = String.format(getString(R.string.dialog_rate_us_desc), getString(R.string.app_name))
        rootView.findViewById<TextView>(R.id.tv_fragment_dialog_rate_us_desc).text = text
    }

    /**
     * Animates the wrapper from its current height to rateUsRateHeight over 200 ms, for example
     * from 600 to 400 px. It reassigns the same params object on every frame so each step triggers
     * a new layout.
     */
    private fun showRateUs() {
        val params = rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_inner_wrapper).layoutParams as LinearLayout.LayoutParams

        val listener = ValueAnimator.ofInt(params.height, rateUsRateHeight)
        listener.duration = 200
        listener.interpolator = DecelerateInterpolator()
        listener.addUpdateListener { valueAnimator ->
            params.height = valueAnimator.animatedValue as Int
            rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_inner_wrapper).layoutParams = params
        }

        listener.addListener(object: Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {

            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
                // Both views are hidden as soon as the animation starts, so the prompt does not
                // overlap the rating panel while the wrapper resizes.
                rootView.findViewById<LinearLayout>(R.id.ll_fragment_dialog_rate_us_rate_wrapper).visibility = View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.cl_fragment_dialog_rate_us).visibility = View.GONE
            }

        })

        listener.start()
    }

    /**
     * Same height animation as showRateUs but targeting feedbackHeight. The rating panel and
     * prompt are hidden at the start, and the feedback section, GONE since the posted block, fades
     * in at the end.
     */
    private fun showFeedback() {
        val params = rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_inner_wrapper).layoutParams as LinearLayout.LayoutParams

        val listener = ValueAnimator.ofInt(params.height, feedbackHeight)
        listener.duration = 200
        listener.interpolator = DecelerateInterpolator()
        listener.addUpdateListener { valueAnimator ->
            params.height = valueAnimator.animatedValue as Int
            rootView.findViewById<FrameLayout>(R.id.fl_fragment_dialog_rate_us_inner_wrapper).layoutParams = params
        }
        listener.addListener(object: Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                fadeIn(rootView.findViewById<ConstraintLayout>(R.id.cl_fragment_dialog_rate_us_feedback), 200)
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
                rootView.findViewById<MotionLayout>(R.id.cl_fragment_dialog_rate_us_rate).visibility = View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.cl_fragment_dialog_rate_us).visibility = View.GONE
            }

        })
        listener.start()
    }

    /**
     * Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity.
     * setListener(null) clears any listener left on the view's reused ViewPropertyAnimator.
     */
    private fun fadeIn(view: View, duration : Long) {
        view.alpha = 0f
        view.visibility = View.VISIBLE

        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null)
    }

    override fun onDestroy() {
        // Clearing the listener keeps the destroyed fragment from holding on to whoever registered
        // it.
        onRateUsDialogListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Returns an instance with no arguments; the listener has to be attached afterwards with
         * setOnRateUsDialogListener.
         */
        fun create(): RateUsDialogFragment
                = RateUsDialogFragment()

    }

    /**
     * Positive fires when the rate card is tapped; negative fires only with non-empty feedback
     * text.
     */
    interface OnRateUsDialogListener {
        fun onRateUsDialogPositive()
        fun onRateUsDialogNegative(feedback : String)
    }
}
