package com.dravirio.home.localsearch.model

import android.os.Parcel
import android.os.Parcelable

import app.search.model.ItemCreator

import suggestions.UrlSource

data class HistorySuggestionItem(
    val historyKeyword: String,
    val historyUrl: String?,
    val historySource: String?,
    var lastSearched: Long?,
    var timesSearched: Int?
) : Parcelable, UrlSource {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(historyKeyword)
        dest.writeString(historyUrl)
        dest.writeString(historySource)
        // Nullable numbers are written as an int presence flag (0 or 1), then the value when the
        // flag is 1. The creator must read fields in this exact order: keyword, url, source, then
        // each flag and value.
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
