/*
 * The ApiResult that carries a completed scan result.
 */
package app.shield.apps

import wifiscan.WifiScanResult as ScanResult

data class Finished(val result: ScanResult) : ApiResult()
