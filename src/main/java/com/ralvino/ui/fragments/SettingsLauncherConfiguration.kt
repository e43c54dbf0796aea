package com.ralvino.ui.fragments

import java.io.Serializable

/** The values SettingsLauncherConfigFragment lists. */
data class SettingsLauncherConfiguration(
    val appCode: String?,
    val appName: String?,
    val publisherId: String?,
    val userClass: String?,
    val uuid: String?
) : Serializable
