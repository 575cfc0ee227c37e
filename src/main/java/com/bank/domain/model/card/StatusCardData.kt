/*
 * Carries a card's status code and name together with the details of its delivery branch, and
 * makes them Parcelable so they can pass between Android components. writeToParcel writes the nine
 * fields in declaration order, and Creator reads them back in the same order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class StatusCardData(
    val statusCode: String = "",
    val statusName: String = "",
    val deliveryBranchID: Int = 0,
    val name: String = "",
    val district: String = "",
    val city: String = "",
    val address: String = "",
    val phoneNumber: String = "",
    val workHours: String = ""
) : Parcelable {
    class Creator : Parcelable.Creator<StatusCardData> {
        /**
         * Reads must follow the order in writeToParcel exactly, since a Parcel has no field names.
         * The !! throws if a null string is found at that position.
         */
        override fun createFromParcel(parcel: Parcel) = StatusCardData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StatusCardData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusCardData> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Adding or reordering a field here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(statusCode)
            writeString(statusName)
            writeInt(deliveryBranchID)
            writeString(name)
            writeString(district)
            writeString(city)
            writeString(address)
            writeString(phoneNumber)
            writeString(workHours)
        }
    }
}
