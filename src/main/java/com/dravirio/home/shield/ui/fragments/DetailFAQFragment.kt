/*
 * Shows one FAQ entry full screen. In onViewCreated, the faq_selection argument read in onCreate
 * picks which question and answer pair from the fragment-scoped SecurityQuestionsViewModel fills
 * the title and body. The undefault and uninstall entries also get one or two HTML footnotes and a
 * visible action button with its own label and listener. The toolbar's navigation button is wired
 * on every path. The binding lives from onCreateView until onDestroyView, and the window is
 * stretched to full size in onStart, once the dialog exists.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.databinding.FragmentFaqDetailBinding
import app.home.flows.SecurityQuestionsViewModel
import app.security.FaqPage
import com.dravirio.home.LayoutIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.util.AnalyticsUtils

class DetailFAQFragment : DialogFragment() {
    private var binding: FragmentFaqDetailBinding? = null
    val viewModel: SecurityQuestionsViewModel by viewModels()
    /**
     * Falls back to "Error" when the argument is missing; any value that matches no FaqPage case
     * leaves every text empty.
     */
    private var faqSelection: String = ""

    private var titleText: String = ""
    private var bodyText: String = ""
    /**
     * The footnotes stay empty unless the undefault or uninstall page sets them; an empty string
     * renders as empty text.
     */
    private var footnoteOne: String = ""
    private var footnoteTwo: String = ""


    /**
     * Registered as a field initializer, so registration happens during construction before the
     * fragment is created, as the Activity Result API requires; the callback ignores the returned
     * result.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.trackEventWithOptions("set_password_recovery_view_shown")
        faqSelection = arguments?.getString("faq_selection") ?: "Error"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_faq_detail, container, false)
        // Setting the lifecycle owner lets observable data bound in the layout update while the
        // view is alive.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and dropping the reference keeps the binding from outliving its view; the !!
        // assumes onCreateView ran first.
        binding!!.unbind(); binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The dialog exists by onStart, so its window can be resized here; the !! assumes the
            // dialog has a window.
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            CommonUtils.setWindowBackgroundColor(0, window!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (faqSelection) {
            FaqPage.DEFAULT.stringValue -> {
                titleText = viewModel.defaultQuestion
                bodyText = viewModel.defaultAnswer
            }
            FaqPage.LOCK.stringValue -> {
                titleText = viewModel.lockQuestion
                bodyText = viewModel.lockAnswer
            }
            FaqPage.HIDE.stringValue -> {
                titleText = viewModel.hideQuestion
                bodyText = viewModel.hideAnswer
            }
            FaqPage.RESET_PIN.stringValue -> {
                titleText = viewModel.resetPinQuestion
                bodyText = viewModel.resetPinAnswer
            }
            FaqPage.LAUNCHER.stringValue -> {
                titleText = viewModel.launcherQuestion
                bodyText = viewModel.launcherAnswer
            }
            FaqPage.UNDEFAULT.stringValue -> {
                titleText = viewModel.undefaultQuestion
                bodyText = viewModel.undefaultAnswer
                footnoteOne = viewModel.undefaultSecondaryAnswer

                binding!!.mbShieldFaqAction.apply {
                    text = viewModel.undefaultButtonVerbiage
                    visibility = View.VISIBLE
                    // The three listeners built here differ only in slot number: 0 for this
                    // button, 1 for the uninstall button and 2 for the toolbar.
                    setOnClickListener(DetailFaqClickListener(this@DetailFAQFragment, 0))
                }
            }
            FaqPage.UNINSTALL.stringValue -> {
                titleText = viewModel.uninstallQuestion
                bodyText = viewModel.uninstallAnswer
                footnoteOne = viewModel.uninstallSecondaryAnswer
                footnoteTwo = viewModel.uninstallTertiaryAnswer

                binding!!.mbShieldFaqAction.apply {
                    text = viewModel.uninstallButtonVerbiage
                    visibility = View.VISIBLE
                    setOnClickListener(DetailFaqClickListener(this@DetailFAQFragment, 1))
                }
            }
        }

        binding!!.apply {
            shieldFaqDetailQuestion.text = this@DetailFAQFragment.titleText
            shieldFaqDetailAnswer.text = this@DetailFAQFragment.bodyText
            // The footnotes are parsed as HTML, while the title and body are set as plain text, so
            // markup from the view-model strings renders only in the footnotes.
            shieldFaqSecondaryDetailAnswer.text = HtmlCompat.fromHtml(this@DetailFAQFragment.footnoteOne, HtmlCompat.FROM_HTML_MODE_LEGACY)
            shieldFaqTertiaryDetailAnswer.text = HtmlCompat.fromHtml(this@DetailFAQFragment.footnoteTwo, HtmlCompat.FROM_HTML_MODE_LEGACY)
            shieldFaqDetailToolbar.setNavigationOnClickListener(DetailFaqClickListener(this@DetailFAQFragment, 2))
        }
    }
}
