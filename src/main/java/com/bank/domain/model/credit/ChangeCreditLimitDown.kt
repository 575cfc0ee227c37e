/*
 * Wraps one optional result string and makes it Parcelable by writing and reading that single
 * string, so a null result survives the round trip.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

/**
 * Because result defaults to null, ChangeCreditLimitDown() is a valid instance with no result.
 */
data class ChangeCreditLimitDown(val result: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeCreditLimitDown> {
        override fun createFromParcel(parcel: Parcel): ChangeCreditLimitDown {
            return ChangeCreditLimitDown(parcel)
        }

        override fun newArray(size: Int): Array<ChangeCreditLimitDown?> {
            return arrayOfNulls(size)
        }
    }
}
