/*
 * Nullable, mutable update fields, all defaulted so the class builds with no arguments.
 */
package app.update

data class AppUpdate(
    var shouldUpdate:Boolean? = false ,
    var updateMessage:String? = "There is a new update available.",
    var updateUrl:String? = null,
    var clientRefreshInterval:Long? = 86400000
    )
