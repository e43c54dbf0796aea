/*
 * Shows a full-screen dialog with a transparent background that explains what a default home app
 * is. The placement argument is read in onCreate and sent with a view-shown event. The explanation
 * text is rendered from HTML with bold parts, and the label's click goes to ActivityClickListener.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import clicks.ActivityClickListener
import app.databinding.DetailRowBinding
import androidx.core.text.HtmlCompat as HtmlFormatter
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils

class FragmentLauncherExplanation : DialogFragment() {

  var binding: DetailRowBinding? = null
  var placement = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // An absent argument becomes an empty string, which is still sent with the analytics event.
    placement = arguments?.getString("placement")?:""
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.apply {
      // A transparent window background leaves only the inflated layout visible.
      CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, this)
    }
    isCancelable = true
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding =
      DataBindingUtil.inflate(
        inflater,
        LayoutIds.fragment_launcher_explanation,
        container,
        false
      )
    return requireNotNull(binding).root
  }

  override fun onDestroyView() {
    // The binding is unbound and dropped before super, so nothing holds the views past this point.
    binding?.unbind()
    binding = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    dialog?.window?.apply {
      attributes?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the changed attributes back applies the full-screen size on each resume.
        dialog?.window?.attributes = this
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    AnalyticsUtils.trackEventWithOptions("walkthrough_launcher_explanation_view_shown", placement)
    // requireNotNull throws if called before onCreateView or after onDestroyView.
    requireNotNull(binding).labelText.setOnClickListener(ActivityClickListener(this, 17))
    // Flag 0 is legacy HTML mode, in which each <b> pair becomes a bold span and the escapes give
    // a trademark sign and curly quotes.
    requireNotNull(binding).valueText.text = HtmlFormatter.fromHtml(
      "A <b>Default Home App</b>, or <b>Launcher-app</b>, customizes the standard Android\u2122 device home screen interface (the phone's \u201cdesktop\u201d), app drawer and navigational elements.",
      0
    )
  }

}
