/*
 * Scan progress state with the current position, the total count and that step's result.
 */
package app.shield.apps

data class ScanProgress(val curr: Int, val total: Int, val info: com.lorlebex.sdk.data.b_2) : AppScanState() {

    override fun toString(): String = "Progress(curr=$curr, total=$total, info=$info)"
}
