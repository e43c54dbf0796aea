/*
 * Holds the title, caption and setting type shown for one option row.
 */
package com.dravirio.home.animations

import com.dravirio.home.animations.AnimationSettingsActivity.SettingType

class OptionItem(val title: String, val caption: String, val type: SettingType)
