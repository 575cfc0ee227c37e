/*
 * Parcelable pair made of a result string and a StatusCardData, both flattened into one Parcel.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class OrderCardStatus(
    val result: String = "",
    val statusCard: StatusCardData = StatusCardData()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // The nested value is written inline rather than via writeParcelable, so no class name or
        // null marker is stored, and createFromParcel must call StatusCardData.CREATOR at this
        // same position.
        statusCard.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderCardStatus> {
        override fun createFromParcel(parcel: Parcel) = OrderCardStatus(
            parcel.readString()!!,
            StatusCardData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderCardStatus>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCardStatus> = OrderCardStatus.Creator()
    }
}
