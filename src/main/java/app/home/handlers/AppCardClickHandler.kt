package app.home.handlers

import com.dravirio.home.shield.data.models.App

/** The click handler variable of the app card layouts: called with the card's app. */
class AppCardClickHandler(@JvmField val onAppClick: (App?) -> Unit)
