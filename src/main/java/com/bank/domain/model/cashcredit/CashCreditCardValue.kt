/*
 * Holds one entry of a CashCreditCard's values list and writes it to, or rebuilds it from, a
 * Parcel. Strings are written directly, while each nullable Int gets a marker so that null
 * survives the round trip.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class CashCreditCardValue(
    val id: String? = null,
    val order: Int? = null,
    val title: String? = null,
    val plasticId: Int? = null,
    val mask: String? = null,
    val balance: String? = null,
    val icon: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * With both numbers present this writes nine entries (id, 1, order, title, 1, plasticId, mask,
     * balance, icon); with both null it writes seven.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0/1 marker precedes each nullable number
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(title)
        if (plasticId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(plasticId)
        }
        parcel.writeString(mask)
        parcel.writeString(balance)
        parcel.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<CashCreditCardValue> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads consume the parcel in the
         * same sequence writeToParcel produced, and the constructor order must match it.
         */
        override fun createFromParcel(parcel: Parcel) = CashCreditCardValue(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<CashCreditCardValue?>(size)
    }
}
