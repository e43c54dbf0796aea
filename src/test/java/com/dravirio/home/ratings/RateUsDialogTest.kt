package com.dravirio.home.ratings

import androidx.fragment.app.FragmentActivity
import app.ratings.listeners.ExpandableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 7: the rate-us dialog records the answer and acts on it. */
@RunWith(RobolectricTestRunner::class)
class RateUsDialogTest {

    @Before
    fun startWorkManager() {
        // What the manifest's startup provider does on a device.
        androidx.startup.AppInitializer.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .initializeComponent(androidx.work.WorkManagerInitializer::class.java)
    }

    private class Answers : ExpandableLayout {
        var rated = false
        var feedback: String? = null
        override fun onRateClicked() { rated = true }
        override fun onFeedbackSent(feedback: String) { this.feedback = feedback }
    }

    @Test
    fun rateAndFeedbackReachTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RateUsDialogFragment()
        val answers = Answers()
        dialog.show(activity.supportFragmentManager, "ratingDialog")
        dialog.ratingListener = answers
        ShadowLooper.idleMainLooper()
        val binding = dialog.binding!!

        binding.cvFragmentDialogRateUsRate.performClick()
        assertTrue(answers.rated)

        binding.etFragmentDialogRateUsFeedback.setText("Too many ads")
        binding.cvFragmentDialogRateUsFeedbackSend.performClick()
        assertEquals("Too many ads", answers.feedback)
    }

    @Test
    fun closeDismissesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RateUsDialogFragment()
        dialog.show(activity.supportFragmentManager, "ratingDialog")
        ShadowLooper.idleMainLooper()
        dialog.binding!!.ivFragmentDialogRateUsClose.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ratingDialog") == null)
    }
}
