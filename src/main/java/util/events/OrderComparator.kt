/*
 * Provides several orderings in one Comparator, with mode chosen at construction selecting how
 * both arguments are cast and compared. Each branch casts both arguments to its expected type, so
 * a mismatched element throws ClassCastException. Only mode 0 is wrapped by CrashShieldHandler,
 * and it returns 0 when the shield is active or the comparison throws.
 */
package util.events

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.applovin.impl.b8_2
import com.applovin.impl.c8_2
import entries.BaseEntry
import entries.KeyedEntry
import files.FileNaming
import io.sentry.g0_2
import ranking.RankedItem
import records.TimestampedRecord
import reports.ErrorReport
import java.io.File

class OrderComparator(
    val mode: Int,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            0 -> {
                // The casts come before the shield check, so a wrong element type throws even
                // while the shield is active.
                val o1E = o1 as ErrorReport
                val o2E = o2 as ErrorReport
                if (CrashShieldHandler.isObjectCrashing(ReportUploader::class.java)) return 0
                try {
                    // Modes 0 to 2 sort newest first. A null timestamp sorts first, and two null
                    // timestamps compare as equal.
                    if (o1E.timestamp == null) return if (o2E.timestamp == null) 0 else -1
                    val delta: Long = o2E.timestamp ?: return 1
                    // With timestamps 100 and 200, 200.compareTo(100) is 1, so the older report
                    // sorts after the newer one.
                    return delta.compareTo(o1E.timestamp as Long)
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, ReportUploader::class.java)
                    return 0
                }
            }

            1 -> {
                val o1E = o1 as ErrorReport
                val o2E = o2 as ErrorReport
                if (o1E.timestamp == null) return if (o2E.timestamp == null) 0 else -1
                if (o2E.timestamp == null) return 1
                return o2E.timestamp!!.toLong().compareTo(o1E.timestamp!!.toLong())
            }

            2 -> {
                val o1H1 = o1 as TimestampedRecord
                val o2H1 = o2 as TimestampedRecord
                if (o1H1.timestamp == null) return if (o2H1.timestamp == null) 0 else -1
                if (o2H1.timestamp == null) return 1
                return o2H1.timestamp!!.toLong().compareTo(o1H1.timestamp!!.toLong())
            }

            3 -> {
                val first = o1 as RankedItem
                val second = o2 as RankedItem
                // Preferred items come first; among items that are both preferred or both not,
                // lower rank values come first.
                if (first.isPreferred() && !second.isPreferred()) return -1
                if (second.isPreferred() && !first.isPreferred()) return 1
                return first.rank().value.compareTo(second.rank().value)
            }

            4 -> {
                val b1 = o1 as ByteArray
                val b2 = o2 as ByteArray
                // Length decides before content: sizes 2 and 5 give -3 whatever the bytes hold.
                if (b1.size != b2.size) return b1.size - b2.size
                for (i in b1.indices) {
                    val a = b1[i]
                    val b = b2[i]
                    // Bytes are signed, so 1 against -1 gives 2 and the negative byte sorts first.
                    if (a != b) return a - b
                }
                return 0
            }

            5 -> {
                val e1 = o1 as c8_2
                val e2 = o2 as c8_2
                return b8_2.b(e1, e2)
            }

            6 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Newest modification first; mode 9 below uses the reverse order.
                return f2.lastModified().compareTo(f1.lastModified())
            }

            7 -> {
                val rl1 = o1 as BaseEntry
                val rl2 = o2 as BaseEntry
                // Every element must also be a KeyedEntry; keys are compared in ascending order.
                return (rl1 as KeyedEntry).key.compareTo((rl2 as KeyedEntry).key)
            }

            8 -> {
                val s1 = o1 as g0_2
                val s2 = o2 as g0_2
                // Identity gives 0 at once; otherwise x() decides, and ties fall back to comparing
                // s().b as strings.
                return if (s1 === s2) {
                    0
                } else {
                    val comparison = s1.x().a(s2.x())
                    if (comparison != 0) comparison else s1.s().b.toString().compareTo(s2.s().b.toString())
                }
            }

            9 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                return f1.lastModified().compareTo(f2.lastModified())
            }

            10 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Names sort in descending order.
                return f2.name.compareTo(f1.name)
            }

            else -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Only the first prefixLength characters count; a shorter name makes substring
                // throw. Every mode outside 0 to 10, negative ones included, lands here.
                val prefixLength = FileNaming.prefixLength
                return f1.name.substring(0, prefixLength).compareTo(f2.name.substring(0, prefixLength))
            }
        }
    }
}
