package insets

/** The app's system-bar padding listener under the name its callers use: kind 3 pads the top, 2 the bottom. */
typealias WindowInsetsHelper = app.startup.CallbackHub
