package app.search.model

import android.os.Parcel
import android.os.Parcelable
import com.dravirio.home.localsearch.model.HistorySuggestionItem

/**
 * Parcel creator of [HistorySuggestionItem] (kind 0).
 */
internal class ItemCreator(private val kind: Int) : Parcelable.Creator<HistorySuggestionItem> {
    override fun createFromParcel(parcel: Parcel): HistorySuggestionItem =
        // Field order must match the writer: three strings, then an int flag before each optional
        // number, where a zero flag means null and no value follows.
        HistorySuggestionItem(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

    /**
     * The array is typed so its element type matches the objects this creator builds.
     */
    override fun newArray(size: Int): Array<HistorySuggestionItem?> = arrayOfNulls<HistorySuggestionItem>(size)
}
