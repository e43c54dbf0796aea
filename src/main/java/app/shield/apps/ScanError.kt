/*
 * Scan failure state with the scanner's numeric code and message.
 */
package app.shield.apps

data class ScanError(val code: Int, val message: String) : AppScanState() {

    override fun toString(): String = "Error(code=$code, message=$message)"
}
