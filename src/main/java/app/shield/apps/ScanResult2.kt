package app.shield.apps

/** States of a cloud app scan as its flow emits them: ScanStarted, ScanProgress, then ScanFinished, ScanError or ScanCompleted. */
abstract class ScanResult2

/** The scan has begun. */
object ScanStarted : ScanResult2()

/** The scan was cancelled before it finished. */
object ScanCompleted : ScanResult2()
