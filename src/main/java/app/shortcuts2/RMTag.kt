/*
 * Wraps a tag-view Tag so that equality and hashing depend only on the wrapped tag.
 */
package app.shortcuts2

import com.cunoraz.tagview.Tag

class RMTag(@JvmField val tag: Tag){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RMTag) return false

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // 961 is 31 squared, so a tag hash of 2 gives 1922.
        result = 961 * result
        return result
    }

    override fun toString(): String = "RMTag(tag=$tag, drawable=null, viewBinder=null)"
}
