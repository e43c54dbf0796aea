package pin

/**
 * Marks a failed PIN operation; message says what went wrong when it is known.
 */
class PinError(@JvmField val message: String? = null)
