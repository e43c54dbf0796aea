/*
 * Holds a lambda and forwards each App given to onClick directly to it.
 */
package com.veldaren.rocketl.customcontent.ui.clicklisteners

import com.veldaren.rocketl.customcontent.data.models.App

class LockAppClickListener(private val clickListener: (App) -> Unit) {
    fun onClick(app: App) = clickListener(app)
}
