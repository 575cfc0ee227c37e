/*
 * Holds an id, order, type, description and optional list of CashCreditCardValue entries, and
 * flattens them into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Each nested value is written inline by its own
 * writeToParcel, so the two classes' layouts must stay in step.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class CashCreditCard (
    val id: String? = null,
    val order: Int? = null,
    val type: String? = null,
    val description: String? = null,
    val values: List<CashCreditCardValue>? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Layout: id, then the order marker (followed by the order if the marker is 1), type,
     * description, then the values marker, the count and each value's fields in list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0/1 marker precedes each nullable value
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(type)
        parcel.writeString(description)
        // Because the marker is separate from the size, a null list and an empty one stay
        // distinct: null writes just 0, while an empty list writes 1 then 0.
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CashCreditCard> {
        override fun createFromParcel(parcel: Parcel): CashCreditCard {
            val id = parcel.readString()
            // The marker int is read first, and only when it is nonzero is a second int read as
            // the order, mirroring the write side.
            val order = if (parcel.readInt() == 0) null else parcel.readInt()
            val type = parcel.readString()
            val description = parcel.readString()
            val values = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<CashCreditCardValue>(size)
                for (i in 0 until size) {
                    // The nested creator reads one value's fields and leaves the parcel positioned
                    // at the next entry.
                    list.add(CashCreditCardValue.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return CashCreditCard(id, order, type, description, values)
        }

        override fun newArray(size: Int) = arrayOfNulls<CashCreditCard?>(size)
    }
}
