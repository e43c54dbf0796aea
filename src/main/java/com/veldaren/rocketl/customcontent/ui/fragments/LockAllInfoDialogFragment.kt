/*
 * Shows a one-button info dialog built from a data-bound layout and logs analytics events when it
 * is created and when OK is tapped. The OK tap then closes the dialog. The binding is held only
 * between onCreateView and onDestroyView. onStart makes the dialog window's background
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
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.databinding.FragmentPrivateModeInfoBinding
import com.veldaren.rocketl.util.trackEvent

class LockAllInfoDialogFragment : DialogFragment() {

    private var _binding: FragmentPrivateModeInfoBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView span, since _binding is null there.
     */
    private val binding get() = _binding!!

    companion object {
        fun create(): LockAllInfoDialogFragment {
            return LockAllInfoDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEvent("lock_all_info_dialog_shown")
    }

    override fun onStart() {
        super.onStart()
        // The window is available once the dialog is started; the !! assumes a created dialog
        // always has one.
        dialog?.let { it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_private_mode_info, container, false)

        binding.lifecycleOwner = this

        val sharedPrefMgr = ShieldPreferenceManager.getInstance(requireContext())

        binding.privateModeInfoOkBtn.setOnClickListener {
            trackEvent("private_mode_info_ok_clicked")

            // Allows closing even after state has been saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and then nulling the field drops the view tree's references when the view is
        // destroyed but the fragment is retained.
        binding.unbind()
        _binding = null
    }
}
