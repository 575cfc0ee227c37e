/*
 * Holds an id, an optional order and a description, and moves them through a Parcel in that fixed
 * sequence.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class CashCreditCheckBoxDomain(
    val id: String? = null,
    val order: Int? = null,
    val description: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * With order 3 the parcel gets id, 1, 3, description; with a null order it gets id, 0,
     * description, one int fewer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0/1 marker precedes the nullable order
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<CashCreditCheckBoxDomain> {
        /**
         * Reads id, then the marker and the order only if the marker is nonzero, then description,
         * matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = CashCreditCheckBoxDomain(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CashCreditCheckBoxDomain?>(size)
    }
}
