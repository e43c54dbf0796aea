/*
 * Holds one search-history entry: a fixed keyword plus an optional URL, source, last search time
 * and search count. The entry writes itself to a Parcel.
 */
package com.dravirio.home.localsearch.model

import android.os.Parcel
import android.os.Parcelable

import app.search.model.ItemCreator

import suggestion.SuggestionItem

data class HistorySuggestionItem(
    @JvmField val historyKeyword: String,
    @JvmField val historyUrl: String?,
    @JvmField val historySource: String?,
    @JvmField var lastSearched: Long?,
    @JvmField var timesSearched: Int?
) : Parcelable, SuggestionItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(historyKeyword)
        dest.writeString(historyUrl)
        dest.writeString(historySource)
        // Each nullable number is preceded by a flag, 0 for null and 1 for present, so a reader
        // can tell null from a value. For example, lastSearched 5 writes 1 then 5, while null
        // writes only 0.
        if (lastSearched == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lastSearched!!)
        }
        if (timesSearched == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timesSearched!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistorySuggestionItem> = ItemCreator(0)
    }
}
