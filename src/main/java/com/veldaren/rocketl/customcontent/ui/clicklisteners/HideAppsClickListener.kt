/*
 * Wraps a lambda so that each call to onClick(app) passes that App straight to it.
 */
package com.veldaren.rocketl.customcontent.ui.clicklisteners

import com.veldaren.rocketl.customcontent.data.models.App

class HideAppsClickListener(private val clickListener: (App) -> Unit) {
    fun onClick(app: App) = clickListener(app)
}
