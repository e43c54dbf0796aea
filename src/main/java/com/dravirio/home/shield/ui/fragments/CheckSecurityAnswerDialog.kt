package com.dravirio.home.shield.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ads.interstitial.ShieldPreferences
import ads.interstitial.ShieldPreferences.Companion.SHIELD_ANSWER_KEY
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.TextInputBinding

/**
 * Dialog that saves the trimmed answer the user types under SHIELD_ANSWER_KEY.
 */
class CheckSecurityAnswerDialog : DialogFragment() {

    private var _binding: TextInputBinding? = null

    private lateinit var prefs: ShieldPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.trackEventWithOptions(
            eventName = "check_security_answer_view_shown"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<TextInputBinding>(inflater, R.layout.dialog_check_security_answer, container, false).also { _binding = it }

        binding.lifecycleOwner = this
        val context = requireContext()
        // Lazily create the shared preferences singleton
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        prefs = ShieldPreferences.instance!!

        binding.actionButton.setOnClickListener {
            CoroutineUtils.launchMain {
                val editText = binding.editText
                val userInput = editText.text?.toString()?.trim().orEmpty()
                val subtitleText = binding.subtitleText

                // Blank or whitespace-only input saves nothing, and the field stays editable.
                if (userInput.isNotEmpty()) {
                    // The field is disabled before saving so the answer cannot change during the
                    // delay.
                    editText.isEnabled = false
                    subtitleText.text = getString(R.string.security_check)

                    prefs.saveData(SHIELD_ANSWER_KEY, userInput)

                    delayMs(1500)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Non-null here because onDestroyView follows a view returned by onCreateView.
        _binding!!.unbind()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // A transparent window lets the layout draw its own background.
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
