/*
 * Presents a full-screen consent dialog from a data-bound layout and logs that it was shown,
 * tagged with the placement argument read in onCreate. onViewCreated relies on the binding made in
 * onCreateView. It also makes sure the shared ShieldPreferences instance exists, renders the HTML
 * description, and hands key events and both button clicks to listener objects built from this
 * fragment and a numeric selector. The window is sized to match its parent when the dialog is
 * created and again on each resume.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ads.interstitial.ShieldPreferences
import app.databinding.DefaultLayoutBaseBinding
import com.dravirio.home.AppStyleIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils
import iap.DialogKeyListener

class DataSafetyConsentDialog : DialogFragment() {
	var consentCallback: ConsentCallback? = null
	/**
	 * Falls back to an empty string when the "placement" argument is missing or the fragment has
	 * no arguments.
	 */
	var placement: String = ""
	private var consentBinding: DefaultLayoutBaseBinding? = null
	var shieldPref: ShieldPreferences? = null

	override fun getTheme(): Int {
		return AppStyleIds.WhiteBarLauncherTheme
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		placement = arguments?.getString("placement") ?: ""
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// Must run before the dialog's content is set, which DialogFragment does later, because a
		// window rejects feature requests after that point.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		// Make dialog full screen
		dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		consentBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_data_safety_consent, container, false)
		return consentBinding!!.root
	}

	override fun onResume() {
		super.onResume()
		// Ensure dialog remains full screen on resume
		val params = dialog?.window?.attributes
		params?.let {
			it.width = ViewGroup.LayoutParams.MATCH_PARENT
			it.height = ViewGroup.LayoutParams.MATCH_PARENT
			dialog?.window?.attributes = it
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		context?.let { ctx ->
			// Lazily create the shared preferences instance
			if (ShieldPreferences.instance == null) {
				// The check is repeated under the class lock so that two threads that both saw
				// null cannot each build an instance. With no context the whole block is skipped
				// and shieldPref stays null.
				synchronized(ShieldPreferences::class.java) {
					if (ShieldPreferences.instance == null) {
						ShieldPreferences.instance = ShieldPreferences(ctx)
					}
				}
			}
			shieldPref = ShieldPreferences.instance!!
		}

		// Set up HTML text formatting for description
		val desc = getString(StringResourceIds.data_consent_dialog_description)
		consentBinding!!.descriptionText.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)

		dialog?.setOnKeyListener(DialogKeyListener(this, 7))

		// The primary button gets selector 0 and the default button gets 1; otherwise the two
		// listeners are identical.
		consentBinding!!.primaryButton.setOnClickListener(ConsentClickListener(this, 0))

		consentBinding!!.defaultButton.setOnClickListener(ConsentClickListener(this, 1))

		AnalyticsUtils.trackEventWithOptions("data_consent_dialog_shown", placement)

		// Enforce button visibility after layout
		consentBinding!!.root.post { consentBinding?.defaultButton?.visibility = View.VISIBLE }
	}

}
