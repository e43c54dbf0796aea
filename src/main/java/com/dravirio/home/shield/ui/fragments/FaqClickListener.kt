/*
 * Routes taps in the FAQ list by an integer action code. Code 0 closes the FAQ: it finishes the
 * host when that host is FAQActivity, and otherwise dismisses the fragment as a dialog. Codes 1 to
 * 7 each log their own analytics event and then open DetailFAQFragment for one FaqPage, passing
 * the page's string value under the "faq_selection" argument. Any other code logs an event and
 * opens the subscription management page in a viewer.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dravirio.home.shield.ui.activities.FAQActivity
import com.dravirio.home.util.AnalyticsUtils
import app.security.FaqPage

class FaqClickListener(
    val fragment: FAQFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The FAQ can be shown either as a full activity or as a dialog, so how it closes
                // depends on the host.
                if ((fragment.activity is FAQActivity)) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.finish()
                    }
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }
            1 -> {
                AnalyticsUtils.trackEventWithOptions("faq_default_q_clicked")
                openDetailFaq(FaqPage.DEFAULT.stringValue)
            }
            2 -> {
                AnalyticsUtils.trackEventWithOptions("faq_lock_q_clicked")
                openDetailFaq(FaqPage.LOCK.stringValue)
            }
            3 -> {
                AnalyticsUtils.trackEventWithOptions("faq_hide_q_clicked")
                openDetailFaq(FaqPage.HIDE.stringValue)
            }
            4 -> {
                AnalyticsUtils.trackEventWithOptions("faq_reset_pin_q_clicked")
                openDetailFaq(FaqPage.RESET_PIN.stringValue)
            }
            5 -> {
                AnalyticsUtils.trackEventWithOptions("faq_homescreen_q_clicked")
                openDetailFaq(FaqPage.LAUNCHER.stringValue)
            }
            6 -> {
                AnalyticsUtils.trackEventWithOptions("faq_undefault_q_clicked")
                openDetailFaq(FaqPage.UNDEFAULT.stringValue)
            }
            7 -> {
                AnalyticsUtils.trackEventWithOptions("faq_uninstall_q_clicked")
                openDetailFaq(FaqPage.UNINSTALL.stringValue)
            }
            else -> {
                AnalyticsUtils.trackEventWithOptions("faq_unsub_q_clicked")
                // Every code outside 0 to 7 lands here, negative ones included.
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")))
            }
        }
    }

    // Shows the detail dialog for the given FAQ page
    private fun openDetailFaq(faqPageIdentifier: String) {
        // The detail dialog reads its page from the "faq_selection" argument; the fragment's
        // context must be an AppCompatActivity, since the cast throws on any other type and on
        // null, which is what a detached fragment returns.
        val detailFragment = DetailFAQFragment()
        val bundle = Bundle()
        bundle.putString("faq_selection", faqPageIdentifier)
        detailFragment.arguments = bundle
        val context = fragment.context
        detailFragment.show((context as AppCompatActivity).supportFragmentManager, "detailFaqDialog")
    }
}
