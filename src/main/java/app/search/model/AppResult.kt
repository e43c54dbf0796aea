package app.search.model

import com.dravirio.home.AppInfo

/**
 * An installed app whose title matches the typed query.
 */
class AppResult(val app: AppInfo)
