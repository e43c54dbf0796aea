package com.dravirio.home.shield.data.models

/**
 * One row of app_table (columns in app/dao/SchemaDelegate); packageName is the primary key.
 */
data class App(
    val packageName: String,
    var name: String,
    var category: String = "",
    var isLocked: Boolean = false,
    var isHidden: Boolean = false,
    var usageCount: Int = 0,
    var lastTimeUnlocked: Long = 0L,
    var isLockRecommended: Boolean = false,
    var isHideRecommended: Boolean = false
)
