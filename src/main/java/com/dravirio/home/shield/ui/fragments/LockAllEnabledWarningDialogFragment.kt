/*
 * Warning dialog for private mode being on. It logs a shown event when created, inflates its
 * data-bound layout with itself as lifecycle owner, and routes the OK button to
 * ActivityClickListener with code 27. The binding is unbound and dropped in onDestroyView, and
 * onStart makes the window background transparent.
 */
package com.dravirio.home.shield.ui.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.PrivateModeWarningBaseBinding
import clicks.ActivityClickListener

class LockAllEnabledWarningDialogFragment : DialogFragment() {
    var binding: PrivateModeWarningBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so the event fires once per fragment creation, not on each view
        // recreation.
        AnalyticsUtils.trackEventWithOptions("private_mode_on_warning_dialog_shown")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<PrivateModeWarningBaseBinding>(
            inflater,
            LayoutIds.fragment_private_mode_enabled_warning,
            container,
            false
        )
        this.binding = binding
        binding.setLifecycleOwner(this)
        binding.okButton.setOnClickListener(ActivityClickListener(this, 27))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            val window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
