/*
 * Suspending helper that returns the delegate client's measurement API status.
 */
package measurement

@JvmName("deleteRegistrationsCoroutine")
suspend fun DeleteRegistrationsCoroutine(owner: MeasurementManager2): MeasurementApiStatus {
    return owner.delegate.getMeasurementApiStatus()
}
