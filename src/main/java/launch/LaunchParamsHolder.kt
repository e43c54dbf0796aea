package launch

/** The ads DAO and the launch parameters that one send uses. */
class LaunchParamsHolder(@JvmField val dao: Any?, @JvmField val params: Any?)
