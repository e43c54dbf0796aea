/*
 * Dispatches binder transactions for a TrustlessBinder. Code 1 carries a token string and a
 * request parcel, and code 2 carries an optional token request. Each branch reads its arguments
 * and rejects leftover data with BadParcelableException. It then acts and writes a no-exception
 * reply. Unknown codes return false.
 */
package app.ads4

import ads_mobile_sdk.DecagonRequestParcel
import ads_mobile_sdk.TokenRequestParcel
import ads_mobile_sdk.TrustlessBinder
import ads_mobile_sdk.TrustlessToken
import android.os.BadParcelableException
import android.os.Parcel

abstract class BinderStub(descriptor: String) : BraroNoCollector(descriptor) {

    /**
     * The casts below assume the concrete object is a TrustlessBinder; any other subclass throws
     * ClassCastException here.
     */
    final override fun onTransact(code: Int, parcel: Parcel, reply: Parcel): Boolean =
        when (code) {
            1 -> {
                val token = parcel.readString()
                // The request parcel is read only to consume it from the transaction data.
                if (parcel.readInt() != 0) DecagonRequestParcel.CREATOR.createFromParcel(parcel)
                // Checked after every read, so extra trailing bytes from a mismatched caller fail
                // the call instead of being ignored.
                val unread = parcel.dataAvail()
                if (unread > 0) {
                    throw BadParcelableException("Parcel data not fully consumed, unread size: $unread")
                }
                // getAndSet makes delivery one-shot even if several binder threads run this branch
                // at once.
                val binder = this as TrustlessBinder
                val result = TrustlessToken(token)
                // Only the first delivered token is passed on.
                if (!binder.tokenDelivered.getAndSet(true)) {
                    (binder.tokenSink as Sa.s_2).M(result)
                }
                reply.writeNoException()
                true
            }
            2 -> {
                // A leading int of 0 means no parcelable follows, and null is then passed to
                // onTokenRequest.
                val tokenRequest =
                    if (parcel.readInt() != 0) TokenRequestParcel.CREATOR.createFromParcel(parcel) else null
                val unread = parcel.dataAvail()
                if (unread > 0) {
                    throw BadParcelableException("Parcel data not fully consumed, unread size: $unread")
                }
                (this as TrustlessBinder).onTokenRequest(tokenRequest)
                reply.writeNoException()
                true
            }
            else -> false
        }
}
