package app.brarono

/**
 * Owner of the ad manager that keyword requests go through.
 */
interface BraroNoLoader {
    val adManager: Any
}
