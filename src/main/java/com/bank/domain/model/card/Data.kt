/*
 * Holds unmaskedNumber, expireYear, expireMonth and cvv as mutable strings that default to empty,
 * and copies them through an Android Parcel as four strings in a fixed order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class Data(
    var unmaskedNumber: String = "",
    var expireYear: String = "",
    var expireMonth: String = "",
    var cvv: String = ""
): Parcelable {
    /**
     * Each !! throws on a null string, and the four reads follow the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unmaskedNumber)
        parcel.writeString(expireYear)
        parcel.writeString(expireMonth)
        parcel.writeString(cvv)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
