/*
 * Stores one past search as a Room row in history_table and lets it travel in a Parcel. The
 * keyword is the primary key, so the table holds one row per keyword. writeToParcel and
 * createFromParcel must keep the same field order, since a Parcel carries no field names.
 */
package com.veldaren.rocketl.localsearch.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.veldaren.rocketl.localsearch.base.SearchFeedItem

@Entity(tableName = "history_table")
data class HistorySuggestionItem (@ColumnInfo(name = "keyword") @PrimaryKey @NonNull val historyKeyword: String,
                                  @ColumnInfo(name = "url") val historyUrl: String?,
                                  @ColumnInfo(name = "source") val historySource: String?,
                                  @ColumnInfo(name = "last_searched") var lastSearched: Long?,
                                  @ColumnInfo(name = "times_searched") var timesSearched: Int?): Parcelable, SearchFeedItem {
    /**
     * Zero, because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(historyKeyword)
        out.writeString(historyUrl)
        out.writeString(historySource)
        // Nullable numbers are written as a 0 or 1 flag, and the value follows only when the flag
        // is 1; a null lastSearched writes just 0, and the reader then skips readLong.
        if (lastSearched == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastSearched!!)
        }
        if (timesSearched == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timesSearched!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistorySuggestionItem> = object : Parcelable.Creator<HistorySuggestionItem> {
            override fun createFromParcel(parcel: Parcel): HistorySuggestionItem =
                HistorySuggestionItem(
                    historyKeyword = parcel.readString()!!,
                    historyUrl = parcel.readString(),
                    historySource = parcel.readString(),
                    lastSearched = if (parcel.readInt() == 0) null else parcel.readLong(),
                    timesSearched = if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int): Array<HistorySuggestionItem?> =
                arrayOfNulls<HistorySuggestionItem>(size)
        }
    }
}
