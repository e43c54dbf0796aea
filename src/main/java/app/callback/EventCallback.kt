package app.callback

/** Receives one result of an asynchronous load. */
interface EventCallback {
    fun invoke(result: Any?)
}
