/*
 * Info dialog about lock-all mode. It logs a shown event in onCreate, inflates its data-bound
 * layout with itself as lifecycle owner, makes sure the ShieldPreferences singleton exists, and
 * sends OK clicks to ActivityClickListener with code 28. The binding exists only between
 * onCreateView and onDestroyView, and onStart makes the window background transparent.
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
import app.databinding.PrivateModeInfoBaseBinding
import clicks.ActivityClickListener
import ads.interstitial.ShieldPreferences

class LockAllInfoDialogFragment : DialogFragment() {
    var binding: PrivateModeInfoBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.trackEventWithOptions("lock_all_info_dialog_shown")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<PrivateModeInfoBaseBinding>(
            inflater,
            LayoutIds.fragment_private_mode_info,
            container,
            false
        )
        this.binding = binding
        binding.setLifecycleOwner(this)
        // requireContext throws if the fragment is not attached, whereas the location consent
        // dialog skips this step when the context is null.
        val context = requireContext()
        // Makes sure the shared preferences singleton exists
        if (ShieldPreferences.instance == null) {
            // The lock plus a second null check keeps concurrent callers from creating two
            // instances.
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        // Only asserts non-null; the value is discarded.
        ShieldPreferences.instance!!
        binding.privateModeInfoOkBtn.setOnClickListener(ActivityClickListener(this, 28))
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
            val window = dialog.window!!
            // A transparent background lets the layout's own shape show in place of the default
            // dialog frame.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
