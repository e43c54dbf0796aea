package launch

/** Sends the launch parameters through the ads DAO: as they are, or without the address fields. */
interface LaunchParamsCallback {
    fun sendLaunchParams()
    fun submitLaunchParams()
    fun submitLaunchParamsFallback()
}
