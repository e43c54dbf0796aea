package app.search.model

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import com.google.android.gms.cloudmessaging.zzd

/**
 * Parcel creator shared by [HistorySuggestionItem] (kind 0) and [zzd] (any other kind).
 */
internal class ItemCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Field order must match the writer: three strings, then an int flag before each optional
        // number, where a zero flag means null and no value follows.
        0 -> HistorySuggestionItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )
        else -> {
            val binder: IBinder? = parcel.readStrongBinder()
            zzd(binder)
        }
    }

    /**
     * Arrays are typed per kind so their element type matches the objects this creator builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<HistorySuggestionItem>(size) as Array<Any?>
        else -> arrayOfNulls<zzd>(size) as Array<Any?>
    }
}
