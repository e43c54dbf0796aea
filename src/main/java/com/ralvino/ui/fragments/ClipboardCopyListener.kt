package com.ralvino.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View

/**
 * Copies one value of the fragment's configuration to the clipboard: index 0 app code, 1 app
 * name, 2 publisher id, 3 userclass, 4 uuid.
 */
class ClipboardCopyListener(
    private val fragment: SettingsLauncherConfigFragment,
    private val clipboardManager: ClipboardManager?,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val configuration = fragment.configuration ?: return
        val value = when (index) {
            0 -> configuration.appId
            1 -> configuration.appVersion
            2 -> configuration.buildId
            3 -> configuration.configId
            else -> configuration.channel
        }
        clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, value))
    }
}
