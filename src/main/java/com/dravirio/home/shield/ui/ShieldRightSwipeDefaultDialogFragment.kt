/*
 * Shows a frameless walkthrough-styled prompt and logs that it was shown. Its cancel and ok
 * buttons both get a RightSwipeClickListener bound to this fragment, told apart only by the codes
 * 0 and 1.
 */
package com.dravirio.home.shield.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.DefaultDialogBaseBinding
import app.shield.RightSwipeClickListener
import com.dravirio.home.AppStyleIds
import com.dravirio.home.util.AnalyticsUtils

class ShieldRightSwipeDefaultDialogFragment : DialogFragment() {

    lateinit var binding: DefaultDialogBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, AppStyleIds.Theme_WalkthroughDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent, and the root is handed back to DialogFragment,
        // which places it in the dialog window.
        binding = DefaultDialogBaseBinding.inflate(inflater, null, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsUtils.trackEventWithOptions("right_swipe_default_prompt_shown")
        // Cancel passes code 0 and ok passes code 1; the listener receives this fragment, so it
        // can act on the dialog.
        binding.cancelButton.setOnClickListener(RightSwipeClickListener(this, 0))

        binding.okButton.setOnClickListener(RightSwipeClickListener(this, 1))
    }
}
