package wifiscan

/** One finished check of a Wi-Fi scan; level 0 is safe, above 0 at risk. */
class TaskItem(@JvmField val type: WifiAttackType, @JvmField val level: Int)
