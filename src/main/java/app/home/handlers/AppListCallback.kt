package app.home.handlers

import com.dravirio.home.shield.data.models.App

/** The click handler variable of the app lock button layout: called with the row's app. */
class AppListCallback(@JvmField val onAppClick: (App?) -> Unit)
