package app.startup

/** Runs a task once the ads SDK reports it is initialized. */
class ReadyCallback(private val task: Runnable) : () -> Unit {
    override fun invoke() {
        task.run()
    }
}
