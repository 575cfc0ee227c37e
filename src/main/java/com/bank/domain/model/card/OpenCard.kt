/*
 * Parcelable wrapper around one non-null string, written to a Parcel and read back through the
 * nested Creator.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class OpenCard(
    val contractAccountID: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractAccountID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OpenCard> {
        /**
         * The !! turns a null string read into a NullPointerException; writeToParcel writes only
         * the non-null property.
         */
        override fun createFromParcel(parcel: Parcel) = OpenCard(
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OpenCard>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenCard> = OpenCard.Creator()
    }
}
