package app.brarono

/**
 * The loading state of a keyword block.
 */
object AppListStore : BraroNoBase() {
    override fun toString(): String = "Loading"
}
