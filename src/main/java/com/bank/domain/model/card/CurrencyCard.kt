/*
 * Wraps one nullable result string and passes it through an Android Parcel as a single string
 * field.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class CurrencyCard(
    val result: String?
): Parcelable {
    /**
     * Without !! a null result survives the round trip, unlike the non-null string fields of the
     * other models in this package.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrencyCard> {
        override fun createFromParcel(parcel: Parcel): CurrencyCard {
            return CurrencyCard(parcel)
        }

        override fun newArray(size: Int): Array<CurrencyCard?> {
            return arrayOfNulls(size)
        }
    }
}
