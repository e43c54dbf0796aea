package app.brarono

/**
 * State of a keyword block: AppListStore while loading, then KeywordsSuccess, KeywordsError or
 * EmptyBraroNo.
 */
abstract class BraroNoBase
