/*
 * Shows a one-button warning dialog built from a data-bound layout and logs one analytics event
 * when the fragment is created and another when OK is tapped, which also closes it. The binding
 * exists only from onCreateView to onDestroyView. onStart makes the dialog window's background
 * transparent.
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
import com.veldaren.rocketl.databinding.FragmentPrivateModeEnabledWarningBinding
import com.veldaren.rocketl.util.trackEvent

class LockAllEnabledWarningDialogFragment : DialogFragment() {

    private var _binding: FragmentPrivateModeEnabledWarningBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, because
     * _binding is null outside that span.
     */
    private val binding get() = _binding!!

    companion object {
        fun create(): LockAllEnabledWarningDialogFragment {
            return LockAllEnabledWarningDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEvent("private_mode_on_warning_dialog_shown")
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the !! assumes a created
        // dialog always has a window.
        dialog?.let { it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_private_mode_enabled_warning,
            container,
            false
        )

        binding.lifecycleOwner = this

        binding.privateModeWarningOkBtn.setOnClickListener {
            trackEvent("private_mode_on_warning_ok_clicked")
            // Unlike dismiss, this does not throw if the tap arrives after the fragment's state
            // has been saved.
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbind before clearing the field so the views drop their link to the binding, and the
        // view tree can be freed while the fragment instance lives on.
        binding.unbind()
        _binding = null
    }
}
