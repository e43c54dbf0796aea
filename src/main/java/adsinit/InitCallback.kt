package adsinit

/**
 * Called once the ads SDK has finished starting.
 */
interface InitCallback {
    fun flush()
}
