/*
 * Static helpers for network code: a binary search that finds a dotted host suffix in a sorted,
 * newline-separated byte table, a conversion of a protocol list into name strings and then into
 * one byte array, and a check of the running VM's name. toProtocolBytes builds on toProtocolNames,
 * so both drop the same entries.
 */
package app.tracking

import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import java.nio.charset.StandardCharsets

object NetworkUtils {
    /**
     * Binary search over the newline-separated [trie] for the entry equal to the labels
     * of [rules] joined with dots, starting at label [index].
     */
    @JvmStatic
    fun matchPublicSuffix(trie: ByteArray, rules: Array<ByteArray>, index: Int): String? {
        val obj = PublicSuffixDatabase.e
        var start = 0
        var end = trie.size
        while (start < end) {
            var l = (start + end) / 2
            // Walking back from the midpoint to the preceding newline, or to -1 at the array
            // start, finds the first byte of the line that holds the midpoint.
            while (l > -1 && trie[l] != 10.toByte()) {
                l--
            }
            val lineStart = l + 1
            var offset = 1
            // The scan begins one byte in and stops only at a newline, so lines must be non-empty
            // and the table must end with a newline byte.
            while (trie[lineStart + offset] != 10.toByte()) {
                offset++
            }
            val startIndex = lineStart + offset
            val lineLength = startIndex - lineStart
            var labelIndex = index
            var expectDot = false
            var byteInLabel = 0
            var byteInLine = 0
            var compareResult: Int
            // Compares key and line byte by byte, feeding a dot (46) between labels, so labels
            // "co","uk" are compared as "co.uk"; it stops at the first difference, at the line's
            // end or at the last label's end.
            while (true) {
                val ruleByte: Int
                if (expectDot) {
                    ruleByte = 46
                    expectDot = false
                } else {
                    ruleByte = rules[labelIndex][byteInLabel].toInt() and 0xff
                }
                compareResult = ruleByte - (trie[lineStart + byteInLine].toInt() and 0xff)
                if (compareResult != 0) break
                byteInLine++
                byteInLabel++
                if (byteInLine == lineLength) break
                if (rules[labelIndex].size != byteInLabel) continue
                if (labelIndex == rules.size - 1) break
                labelIndex++
                // a dot separates this label from the next one
                expectDot = true
                byteInLabel = -1
            }
            // A negative result means the key sorts before this line, so end drops to the line
            // start; a positive one moves start past the line's newline.
            if (compareResult >= 0) {
                if (compareResult <= 0) {
                    // On an equal prefix the shorter side sorts first: the unconsumed key bytes of
                    // this and later labels are set against the line's remaining bytes, and only
                    // equal counts return the line.
                    val lineRemaining = lineLength - byteInLine
                    var labelsRemaining = rules[labelIndex].size - byteInLabel
                    var nextLabel = labelIndex + 1
                    val size = rules.size
                    while (nextLabel < size) {
                        labelsRemaining += rules[nextLabel].size
                        ++nextLabel
                    }
                    if (labelsRemaining >= lineRemaining) {
                        if (labelsRemaining <= lineRemaining) {
                            return String(trie, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        start = startIndex + 1
                        continue
                    }
                } else {
                    start = startIndex + 1
                    continue
                }
            }
            end = l
        }
        return null
    }

    @JvmStatic
    fun toProtocolNames(protocols: List<mb.v_2>): ArrayList<String> {
        val protocolsCopy = ArrayList<mb.v_2>()
        for (protocol in protocols) {
            when(protocol) {
                // Entries equal to HTTP_1_0 are dropped; the rest keep their order.
                mb.v_2.HTTP_1_0 -> continue
                else -> protocolsCopy.add(protocol)
            }
        }
        val result = ArrayList<String>()
        for (protocol in protocolsCopy) {
            result.add(protocol.toString())
        }
        return result
    }

    @JvmStatic
    fun toProtocolBytes(protocols: List<mb.v_2>): ByteArray {
        val protocolNames = toProtocolNames(protocols)
        val result = Ab.f_2()

        for (protocolName in protocolNames) {
            result.i0(protocolName.length)
            result.m0(protocolName)
        }

        return result.readByteArray(result.b)

    }

    /**
     * Comparing against a possibly null property value yields false when java.vm.name is unset.
     */
    @JvmStatic
    fun isDalvik() = "Dalvik" == System.getProperty("java.vm.name")
}
