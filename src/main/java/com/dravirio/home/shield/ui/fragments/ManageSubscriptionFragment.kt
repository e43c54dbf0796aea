package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ToolbarCardBaseBinding
import com.dravirio.home.LayoutIds

/**
 * Shows until when the subscription runs ("nextBillingCycle" argument) and offers to cancel it
 * through the unsubscribe survey.
 */
class ManageSubscriptionFragment : DialogFragment() {
    var binding: ToolbarCardBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ToolbarCardBaseBinding>(inflater, LayoutIds.fragment_manage_subscription, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            textView.text = arguments?.getString("nextBillingCycle") ?: ""
            toolbar.setNavigationOnClickListener(ManageSubscriptionFragmentClickListener(this@ManageSubscriptionFragment, 0))
            cardView.setOnClickListener(ManageSubscriptionFragmentClickListener(this@ManageSubscriptionFragment, 1))
        }
    }

    override fun onStart() {
        super.onStart()
        // The screen fills the window, as the subscription screen it opens from does.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
