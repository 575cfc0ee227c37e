/*
 * Wraps one optional CVV string so it can travel in a Parcel; it is written and read as a single
 * nullable string, so null comes back as null, and cvv stays mutable after creation.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class CardCvv(var cvv: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cvv)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardCvv> {
            override fun createFromParcel(parcel: Parcel): CardCvv {
                return CardCvv(parcel)
            }

            override fun newArray(size: Int): Array<CardCvv?> {
                return arrayOfNulls(size)
            }
        }
    }

}
