/*
 * Wraps a single nullable result string so that it can be passed through a Parcel.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

data class PayCredit(
    val result: String?
) : Parcelable {
    /**
     * The field is nullable, so a null written by writeToParcel is read back here as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCredit> {
        override fun createFromParcel(parcel: Parcel): PayCredit {
            return PayCredit(parcel)
        }

        override fun newArray(size: Int): Array<PayCredit?> {
            return arrayOfNulls(size)
        }
    }
}
