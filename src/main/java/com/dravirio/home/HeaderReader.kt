/*
 * Decodes HPACK headers from a buffered source: readInt and readByteString read integers and
 * string literals, and insertHeader records entries in headerList and in a dynamic table that
 * getHeader indexes after the static one. The table fills its array from the end toward 0, with
 * the newest entry at nextIndex + 1 and the oldest in the last slot, which is where evictEntries
 * trims.
 */
package com.dravirio.home

import android.view.View
import bytes.Buffer
import bytes.BufferedSource
import bytes.ByteString
import hpack.HeaderEntry
import hpack.HeaderTableSource
import hpack.HuffmanTable
import hpack.StaticTable
import streams.Streams
import tree.Node
import java.io.IOException

// HPACK header reader (its workspace-reorder mode is ReorderAlarm).
class HeaderReader {

    @JvmField
    var dynamicTable: Any?

    @JvmField
    var maxTableSize: Int = 0

    @JvmField
    var nextIndex: Int = 0

    @JvmField
    var tableCount: Int = 0

    @JvmField
    var tableByteCount: Int = 0

    @JvmField
    val source: Any?

    @JvmField
    val headerList: Any?

    constructor(tableSource: HeaderTableSource) {
        // 4096 bytes is the HPACK default table size, and nextIndex 7 is the first free slot, the
        // array's last.
        this.maxTableSize = 4096
        this.headerList = ArrayList<HeaderEntry>()
        this.source = Streams.buffer(tableSource)
        this.dynamicTable = arrayOfNulls<HeaderEntry>(8)
        this.nextIndex = 7
    }

    /**
     * Drops the oldest entries from the array end until bytesToRecover is covered, then slides the
     * survivors up by the evicted count so they stay contiguous. Example: with entries in 5..7 and
     * nextIndex 4, evicting one copies 5..6 to 6..7 and sets nextIndex to 5. A non-positive
     * request changes nothing.
     */
    fun evictEntries(bytesToRecover: Int): Int {
        var evicted = 0
        var remaining = bytesToRecover

        if (remaining > 0) {
            var j = (this.dynamicTable as Array<*>).size - 1
            while (j >= this.nextIndex && remaining > 0) {
                val entry = (this.dynamicTable as Array<HeaderEntry?>)[j]
                remaining -= entry!!.hpackSize
                this.tableByteCount -= entry.hpackSize
                this.tableCount--
                evicted++
                j--
            }

            val table = this.dynamicTable as Array<HeaderEntry?>
            System.arraycopy(
                table,
                this.nextIndex + 1,
                table,
                this.nextIndex + 1 + evicted,
                this.tableCount
            )
            this.nextIndex += evicted
        }
        return evicted
    }

    @Throws(IOException::class)
    fun getHeader(index: Int): ByteString {
        if (index >= 0 && index <= StaticTable.headers.size - 1) {
            return StaticTable.headers[index].name
        }
        // Dynamic offset 0 is the newest entry at nextIndex + 1, and larger offsets reach older
        // entries.
        val dynamicOffset = index - StaticTable.headers.size
        val tableIndex = this.nextIndex + 1 + dynamicOffset
        if (tableIndex >= 0 && tableIndex < (this.dynamicTable as Array<HeaderEntry?>).size) {
            return (this.dynamicTable as Array<HeaderEntry?>)[tableIndex]!!.name
        }
        throw IOException("Header index too large " + (index + 1))
    }

    fun insertHeader(entry: HeaderEntry) {
        (this.headerList as ArrayList<HeaderEntry>).add(entry)
        val entrySize = entry.hpackSize
        val maxSize = this.maxTableSize
        // An entry larger than the whole table empties the table and is not stored, though
        // headerList already has it.
        if (entrySize > maxSize) {
            (this.dynamicTable as Array<HeaderEntry?>).fill(null)
            this.nextIndex = (this.dynamicTable as Array<*>).size - 1
            this.tableCount = 0
            this.tableByteCount = 0
            return
        }
        evictEntries((entrySize + this.tableByteCount) - maxSize)
        val newCount = this.tableCount + 1
        val table = this.dynamicTable as Array<HeaderEntry?>
        if (newCount > table.size) {
            // Double the table; existing entries move to the upper half.
            val doubled = arrayOfNulls<HeaderEntry>(table.size * 2)
            System.arraycopy(table, 0, doubled, table.size, table.size)
            // Uses the old size before dynamicTable is replaced: 8 full slots had nextIndex -1,
            // the entries now sit in 8..15, and the next slot is 7.
            this.nextIndex = (this.dynamicTable as Array<*>).size - 1
            this.dynamicTable = doubled
        }
        val insertIndex = this.nextIndex
        (this.dynamicTable as Array<HeaderEntry?>)[insertIndex] = entry
        this.nextIndex = insertIndex - 1
        this.tableCount++
        this.tableByteCount += entrySize
    }

    fun readByteString(): ByteString {
        val source = this.source as BufferedSource
        val firstByte = source.readByte().toInt() and 255
        // The high bit flags Huffman coding, and the low 7 bits start the length as a prefix
        // integer.
        val huffman = (firstByte and 128) == 128
        val length = readInt(firstByte, 127).toLong()
        if (!huffman) {
            return source.readByteString(length)
        }
        // Huffman-coded literal: walk the decoding tree byte by byte.
        val buffer = Buffer()
        var accumulator = 0
        var availableBits = 0
        var root: Node = HuffmanTable.root
        var node = root
        var j = 0L
        while (j < length) {
            // New bits enter at the low end, and availableBits stays under 16 because each inner
            // pass leaves fewer than 8.
            accumulator = accumulator shl 8 or (source.readByte().toInt() and 255)
            availableBits += 8
            while (availableBits >= 8) {
                // The top 8 unconsumed bits index the node's children: a leaf emits its symbol and
                // consumes only its code length, while an inner node consumes all 8.
                node = (node.children as Array<Node?>)[(accumulator ushr (availableBits - 8)) and 255]!!
                if (node.children == null) {
                    buffer.writeByte(node.symbol)
                    availableBits -= node.bitCount
                    node = root
                } else {
                    availableBits -= 8
                }
            }
            j++
        }
        // Leftover bits are shifted to fill an index byte. Decoding stops at a non-leaf or at a
        // code longer than the bits left, and those bits stay unread.
        while (availableBits > 0) {
            val child = (node.children as Array<Node?>)[(accumulator shl (8 - availableBits)) and 255]!!
            if (child.children != null || child.bitCount > availableBits) {
                break
            }
            buffer.writeByte(child.symbol)
            availableBits -= child.bitCount
            node = root
        }
        return buffer.readByteString(buffer.size)
    }

    /**
     * Reads a prefix integer: a prefix below the mask is the value; otherwise 7-bit groups follow,
     * lowest first, for as long as the high bit is set. Example with mask 31: prefix 31, then byte
     * 154 adds 26 for 57, then byte 10 adds 1280 for 1337.
     */
    fun readInt(firstByte: Int, prefixMask: Int): Int {
        val source = this.source as BufferedSource
        val prefix = firstByte and prefixMask
        if (prefix < prefixMask) {
            return prefix
        }
        var result = prefixMask
        var shift = 0
        while (true) {
            val next = source.readByte().toInt() and 255
            if ((next and 128) == 0) {
                return result + (next shl shift)
            }
            result += (next and 127) shl shift
            shift += 7
        }
    }
}
