/*
 * Asks for the stored security answer before opening the PIN lock screen dialog. The click
 * listener compares the typed text with the answer held by the preference manager. On a match, or
 * when no answer is stored, it shows ShieldLockscreenDialogFragment through the activity's
 * fragment manager and dismisses itself; otherwise it clears the field and shows a retry message.
 * The preference manager is fetched in onCreateView, so the listener and isSecurityQuestionSet
 * depend on that call having run first.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.databinding.DialogCheckSecurityAnswerBinding
import com.veldaren.rocketl.util.Utils

class CheckSecurityAnswerDialog : DialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: DialogCheckSecurityAnswerBinding? = null
    private val binding get() = _binding!!
    private lateinit var shieldPref: ShieldPreferenceManager

    companion object {
        fun create(): CheckSecurityAnswerDialog {
            return CheckSecurityAnswerDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.trackEvent("check_security_answer_view_shown")
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout draw its own shape in place of the
        // default dialog frame.
        dialog?.let { it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_check_security_answer,
            container,
            false
        )
        binding.lifecycleOwner = this
        shieldPref = ShieldPreferenceManager.getInstance(requireContext())

        binding.checkAnswerBtn.setOnClickListener {
            Utils.trackEvent("check_security_answer_button_clicked")
            // Without a stored answer the user may go straight to the PIN reset
            if (isSecurityQuestionSet() && shieldPref.shieldSecurityAnswer == binding.checkAnswerAnswer.text.toString()) {
                val lockscreenDialog =
                    ShieldLockscreenDialogFragment.create(true)
                // If the fragment is no longer attached, activity is null and no lock screen is
                // shown, yet dismiss still runs.
                activity?.supportFragmentManager?.let {
                    lockscreenDialog.show(it, "shield_lockscreen_fragment")
                }
                dismiss()
            } else if (!isSecurityQuestionSet()) {
                val lockscreenDialog =
                    ShieldLockscreenDialogFragment.create(true)
                activity?.supportFragmentManager?.let {
                    lockscreenDialog.show(it, "shield_lockscreen_fragment")
                }
                dismiss()
            } else {
                binding.checkAnswerTitle.text = "Wrong answer. Try again"
                binding.checkAnswerAnswer.text.clear()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }

    private fun isSecurityQuestionSet() =
        !shieldPref.shieldSecurityAnswer.isNullOrBlank()
}
