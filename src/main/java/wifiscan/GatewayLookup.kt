package wifiscan

/** What is known of the network's gateway: its model names and system versions. */
class GatewayLookup(@JvmField val models: List<String>?, @JvmField val systems: List<String>?)
