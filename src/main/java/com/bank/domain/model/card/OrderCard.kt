/*
 * Parcelable holder of one nullable result string, round-tripped through a Parcel by writeToParcel
 * and the nested Creator.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class OrderCard(
    val result: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderCard> {
        override fun createFromParcel(parcel: Parcel) = OrderCard(
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderCard>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCard> = OrderCard.Creator()
    }
}
