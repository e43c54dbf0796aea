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
import com.dravirio.home.WindowUtils
import com.dravirio.home.util.AnalyticsUtils

/**
 * Full-screen FAQ page. The "faq_selection" argument picks which question and answer the view
 * model supplies, and two pages also show an action button.
 */
class DetailFAQFragment : DialogFragment() {
    private var binding: FragmentFaqDetailBinding? = null
    private val viewModel: SecurityQuestionsViewModel by viewModels()
    private var faqSelection: String = ""

    private var titleText: String = ""
    private var bodyText: String = ""
    private var footnoteOne: String = ""
    private var footnoteTwo: String = ""


    /**
     * The result is ignored. Registering as a property sets the launcher up before the fragment is
     * created, which registration requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.trackEventWithOptions("set_password_recovery_view_shown")
        // A missing argument falls back to "Error".
        faqSelection = arguments?.getString("faq_selection") ?: "Error"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_faq_detail, container, false)
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; any binding!! use after this point throws.
        binding!!.unbind(); binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Done in onStart because the dialog window exists only after onCreateDialog; this
            // makes the page fill the screen.
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            WindowUtils.applyColor(0, window!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A selection matching no case leaves title and body as empty strings and the action
        // button unchanged.
        when (faqSelection) {
            FaqPage.DEFAULT.stringValue -> {
                titleText = viewModel.getDefaultQuestion()
                bodyText = viewModel.getDefaultAnswer()
            }
            FaqPage.LOCK.stringValue -> {
                titleText = viewModel.getLockQuestion()
                bodyText = viewModel.getLockAnswer()
            }
            FaqPage.HIDE.stringValue -> {
                titleText = viewModel.getHideQuestion()
                bodyText = viewModel.getHideAnswer()
            }
            FaqPage.RESET_PIN.stringValue -> {
                titleText = viewModel.getResetPinQuestion()
                bodyText = viewModel.getResetPinAnswer()
            }
            FaqPage.LAUNCHER.stringValue -> {
                titleText = viewModel.getLauncherQuestion()
                bodyText = viewModel.getLauncherAnswer()
            }
            FaqPage.UNDEFAULT.stringValue -> {
                titleText = viewModel.getUndefaultQuestion()
                bodyText = viewModel.getUndefaultAnswer()
                footnoteOne = viewModel.getUndefaultSecondaryAnswer()

                binding!!.actionButton.apply {
                    text = viewModel.getUndefaultButtonVerbiage()
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Opens the system home-app settings so the user can pick another default
                        // launcher.
                        startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
                        dismiss()
                    }
                }
            }
            FaqPage.UNINSTALL.stringValue -> {
                titleText = viewModel.getUninstallQuestion()
                bodyText = viewModel.getUninstallAnswer()
                footnoteOne = viewModel.getUninstallSecondaryAnswer()
                footnoteTwo = viewModel.getUninstallTertiaryAnswer()

                binding!!.actionButton.apply {
                    text = viewModel.getUninstallButtonVerbiage()
                    visibility = View.VISIBLE
                    setOnClickListener {
                        @Suppress("DEPRECATION")
                        val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
                        // The package: URI names this app's own package, so the uninstall request
                        // targets this app.
                        intent.data = Uri.parse("package:${requireContext().packageName}")
                        // Goes through the result launcher; the returned result is not acted upon.
                        resultLauncher.launch(intent)
                        dismiss()
                    }
                }
            }
        }

        binding!!.apply {
            titleText.text = this@DetailFAQFragment.titleText
            bodyText.text = this@DetailFAQFragment.bodyText
            // Footnotes may hold HTML markup; pages that set none render blank text.
            footnoteOne.text = HtmlCompat.fromHtml(this@DetailFAQFragment.footnoteOne, HtmlCompat.FROM_HTML_MODE_LEGACY)
            footnoteTwo.text = HtmlCompat.fromHtml(this@DetailFAQFragment.footnoteTwo, HtmlCompat.FROM_HTML_MODE_LEGACY)
            toolbar.setNavigationOnClickListener { dismiss() }
        }
    }
}
