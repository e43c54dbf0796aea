/*
 * Shows a full-screen, edge-to-edge consent dialog with a submit button and a cancel text. Window
 * insets are handled by WindowInsetsHelper instances on both the root view and the inner
 * constraint layout, and they are requested again in onStart after the window stops fitting system
 * windows. Both clicks are routed to ConsentDialogListener with different indices.
 */
package com.dravirio.home.shield.ui.fragments.rewarded

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.AbstractDialogBinding
import insets.WindowInsetsHelper
import listeners.ConsentDialogListener
import display.WindowUtils
import com.dravirio.home.AppStyleIds
import com.dravirio.home.LayoutIds

class RewardedScanAndDataConsentFragment : DialogFragment() {

  var binding: AbstractDialogBinding? = null

  override fun getTheme() = AppStyleIds.WhiteBarLauncherTheme

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // No title bar, a full-size layout and a transparent background are set here, before the
    // dialog's content is attached.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_rewarded_scan_and_data_consent, container, false)
    val root = binding!!.root
    // The root and the inner layout get separate helpers with different modes, so each handles the
    // insets on its own.
    ViewCompat.setOnApplyWindowInsetsListener(root, WindowInsetsHelper(3))
    ViewCompat.requestApplyInsets(root)
    val constraintLayout = binding!!.constraintLayout
    ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, WindowInsetsHelper(2))
    ViewCompat.requestApplyInsets(constraintLayout)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()
    dialog?.window?.apply {
      // The attributes are read back from the window and written again, so the full-screen size
      // holds on every resume.
      val attributes = dialog?.window?.attributes
      attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
      attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
      setAttributes(attributes)
    }
  }

  override fun onStart() {
    super.onStart()
    val window = dialog?.window
    if (window != null) {
      // Turning off system-window fitting lets content draw behind the system bars, so the inset
      // listeners must run again to pad it.
      WindowUtils.setDecorFitsSystemWindows(window, false)
    }
    binding?.root?.let { ViewCompat.requestApplyInsets(it) }
    binding?.constraintLayout?.let { ViewCompat.requestApplyInsets(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The non-null assertion relies on onCreateView having set the binding, which always happens
    // before this call.
    binding!!.submitButton.setOnClickListener(ConsentDialogListener(this, 0))
    binding!!.cancelText.setOnClickListener(ConsentDialogListener(this, 1))
  }

}
