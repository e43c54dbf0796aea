package app.sorting

/** Comparator chosen by [kind]; kind 12 orders "ip|mac" rows of the Wi-Fi scan by their IPv4 address. */
class SortComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        12 -> ipKey(a as String).compareTo(ipKey(b as String))
        else -> 0
    }

    private fun ipKey(row: String): Long =
        row.substringBefore("|").split(".").fold(0L) { acc, part -> acc * 256 + (part.toLongOrNull() ?: 0L) }
}
