/*
 * Entry point for the hide-apps home icon. It logs a click event, starts MainLauncher with the
 * VIEW_SHIELD_HIDE_APPS action, and finishes at once, so it shows no UI of its own and leaves
 * nothing on the back stack.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.util.Utils

// This class is to track analytics for the hide apps home icon
class DummyHideAppsIconActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.trackEvent("hide_apps_home_icon_clicked")
        val intent: Intent = Intent(this, MainLauncher::class.java)
        intent.action = "com.applock.launcher.action.VIEW_SHIELD_HIDE_APPS"
        startActivity(intent)
        // Finishing right after the launch keeps this activity from staying behind MainLauncher.
        finish()
    }
}
