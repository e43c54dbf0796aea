/*
 * Inflates the answer form, resolves the shared ShieldPreferences instance and wires the button;
 * each click runs in the fragment's lifecycleScope. The coroutine locks the input, waits 1.5
 * seconds and compares trimmed strings only while the dialog is resumed. A match clears the
 * lockscreen code and opens ShieldLockscreenDialogFragment, and a mismatch unlocks the form again.
 * onStart makes the window background transparent, and onDestroyView unbinds.
 */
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.TextInputBinding

/**
 * Dialog that checks the typed answer against the stored security answer; the right one lets the
 * user create a new PIN.
 */
class CheckSecurityAnswerDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onDestroyView relies on that with its
     * !!.
     */
    private var _binding: TextInputBinding? = null

    /**
     * Assigned in onCreateView, which runs before the button can be clicked.
     */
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
            // The second null check inside the lock keeps two threads from each creating an
            // instance after both passed the outer check.
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        prefs = ShieldPreferences.instance!!

        binding.actionButton.setOnClickListener {
            // Tied to the dialog's lifecycle, so the delay and check are cancelled if the dialog
            // is destroyed.
            lifecycleScope.launch {
                val editText = binding.inputField
                // Null text becomes an empty string, which the check below then skips.
                val userInput = editText.text?.toString()?.trim().orEmpty()
                val subtitleText = binding.label

                // Blank or whitespace-only input checks nothing, and the field stays editable.
                if (userInput.isNotEmpty()) {
                    // The field is disabled while the answer is checked.
                    editText.isEnabled = false
                    binding.actionButton.isEnabled = false
                    subtitleText.text = getString(R.string.security_check)

                    delay(1500)
                    // The comparison is held back until the dialog is at least resumed, so the new
                    // dialog is never shown from a backgrounded one.
                    whenResumed {
                        // A null stored answer gives null here, which never equals the non-empty
                        // input, so the wrong-answer path runs.
                        if (userInput == prefs.getShieldSecurityAnswer()?.trim()) {
                            // The right answer removes the PIN, so the lockscreen that opens next asks
                            // for a new one.
                            prefs.setLockscreenCode(null)
                            // The lockscreen dialog is shown through the parent manager before
                            // this dialog dismisses itself.
                            ShieldLockscreenDialogFragment().show(parentFragmentManager, "shield_lockscreen_fragment")
                            dismiss()
                        } else {
                            subtitleText.text = "Wrong answer. Try again"
                            editText.text?.clear()
                            editText.isEnabled = true
                            binding.actionButton.isEnabled = true
                        }
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding!!.unbind()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
