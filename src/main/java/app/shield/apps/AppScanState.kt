package app.shield.apps

/** States of a cloud app scan as its flow emits them: ScanStarted, ScanProgress, then ScanFinished, ScanError or ScanCompleted. */
abstract class AppScanState

/** The scan has begun. */
object ScanStarted : AppScanState()

/** The scan was cancelled before it finished. */
object ScanCompleted : AppScanState()
