/*
 * Final scan state carrying the result list delivered on completion.
 */
package app.shield.apps

data class ScanFinished(val results: List<com.lorlebex.sdk.data.b_2>) : AppScanState() {

    override fun toString(): String = "Finished(results=$results)"
}
