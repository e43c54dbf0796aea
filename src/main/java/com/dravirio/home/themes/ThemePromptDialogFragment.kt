/*
 * Shows a full-screen prompt dialog with no title bar, a transparent window and a custom
 * animation. onCreateView fills the message with the app name, logs a shown event, and wires both
 * buttons and a layout listener to this fragment. onStart then sizes and styles the window.
 */
package com.dravirio.home.themes

import app.bridge.ClickListener
import app.onboarding.LayoutReadyListener
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dravirio.home.AppStyleIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils

/**
    Theme prompt dialog
 */
class ThemePromptDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog's content is set, so it is done
        // here and not later.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_theme_prompt, container, false)
        val desc: TextView = view.findViewById(ResourceIds.textView_theme_prompt_msg)
        // The layout text acts as a format pattern; if it has no placeholder, the app name is
        // ignored and the text stays unchanged.
        desc.text = desc.text.toString().format(getString(StringResourceIds.app_name))

        val negButton: Button = view.findViewById(ResourceIds.button_theme_prompt_neg)
        val posButton: Button = view.findViewById(ResourceIds.button_theme_prompt_pos)

        // This runs on every view creation, so a recreated fragment logs the event again.
        AnalyticsUtils.trackEvent("theme_prompt_shown")

        posButton.setOnClickListener(ClickListener(this, 0))

        negButton.setOnClickListener(ClickListener(this, 1))

        view.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(
                view,
                this,
                posButton,
                4,
            ),
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog; a missing dialog or window skips all
        // styling.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes?.windowAnimations = AppStyleIds.DialogAnimation
        }
    }
}
