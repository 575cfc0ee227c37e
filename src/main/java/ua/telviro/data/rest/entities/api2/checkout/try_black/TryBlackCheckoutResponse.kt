/*
 * Wraps the single BlackContentResponse that the API returns under the tryblack-sidebar-checkout
 * key. Parceling delegates entirely to that object: writeToParcel adds nothing of its own, and
 * CREATOR passes the parcel straight to BlackContentResponse.CREATOR. As a result, the wrapper's
 * parcel layout is exactly that of the inner object.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Попробовать Black при оформлении заказа
 */
data class TryBlackCheckoutResponse(
        @SerializedName("tryblack-sidebar-checkout")
        val contentResponse: BlackContentResponse
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contentResponse.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TryBlackCheckoutResponse> = object : Parcelable.Creator<TryBlackCheckoutResponse> {
            override fun createFromParcel(parcel: Parcel): TryBlackCheckoutResponse = TryBlackCheckoutResponse(
                    with(BlackContentResponse.CREATOR) { createFromParcel(parcel) }
            )

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<TryBlackCheckoutResponse?> {
                @Suppress("UNCHECKED_CAST")
                return arrayOfNulls<TryBlackCheckoutResponse>(size)
            }
        }
    }
}
