package app.security

import com.lorlebex.sdk.data.b_2
import java.io.Serializable

/** Scan results handed to the antivirus screen (intent extra and argument "scan_results"). */
class AntivirusResult(val appsList: List<b_2>?) : Serializable
