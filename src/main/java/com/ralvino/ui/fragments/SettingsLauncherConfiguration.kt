package com.ralvino.ui.fragments

import java.io.Serializable

/** The build information SettingsLauncherConfigFragment lists (HiddenSettings fills it). */
class SettingsLauncherConfiguration : Serializable {
    @JvmField var appId: String? = null
    @JvmField var appVersion: String? = null
    @JvmField var buildId: String? = null
    @JvmField var configId: String? = null
    @JvmField var channel: String? = null
}
