package app.shield.apps

/** The scan has begun. */
object Started : ApiResult()

/** The network is known (its SSID was read) and the checks begin. */
object Ready : ApiResult()

/** The scan was stopped before it finished. */
object Stopped : ApiResult()
