package wifiscan

/** Kinds of events that compromise a Wi-Fi network. */
enum class WifiCompromisingEventType { SYSTEM_EXPOSED }

/** One event that compromises the scanned network, with its message. */
class WifiCompromise(@JvmField val eventType: WifiCompromisingEventType, @JvmField val msg: String)
