/*
 * Shows one FAQ question and its answer as a full-screen dialog. create packs both strings into
 * the arguments bundle, onCreate copies them into fields, and onViewCreated writes them to the
 * views. Because the values travel through arguments, they survive the fragment being recreated.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.applock.launcher.R
import com.veldaren.rocketl.databinding.FragmentFaqDetailBinding
import com.veldaren.rocketl.util.Utils

class DetailFAQFragment : DialogFragment() {

    /**
     * These are placeholders only; onCreate overwrites both fields before any view reads them.
     */
    private var question: String = "question goes here"
    private var answer: String = "answer goes here"
    private var _binding: FragmentFaqDetailBinding? = null
    private val binding get() = _binding!!

    companion object {
        private const val KEY_FAQ_QUESTION = "faq_question"
        private const val KEY_FAQ_ANSWER = "faq_answer"

        fun create(question: String, answer: String): DetailFAQFragment {
            return DetailFAQFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_FAQ_QUESTION, question)
                    putString(KEY_FAQ_ANSWER, answer)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.trackEvent("set_password_recovery_view_shown")

        // A missing key or null arguments yields the fallback text rather than null, so the views
        // never receive null.
        question = arguments?.getString(KEY_FAQ_QUESTION) ?: "Question not found"
        answer = arguments?.getString(KEY_FAQ_ANSWER) ?: "Answer not found"
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // MATCH_PARENT on both axes overrides the dialog's default wrap sizing, so the page
            // fills the screen.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_detail, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shieldFaqDetailQuestion.text = question
        binding.shieldFaqDetailAnswer.text = answer
        binding.shieldFaqDetailToolbar.setNavigationOnClickListener {
            // Allowing state loss lets the back arrow close the dialog even after the activity
            // state has been saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }
}
