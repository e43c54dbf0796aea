package app.brarono

/**
 * The loading state of a keyword block: the empty block, which its collectors leave as it is.
 */
@JvmField
val AppListStore: BraroNoBase = EmptyBraroNo.instance
