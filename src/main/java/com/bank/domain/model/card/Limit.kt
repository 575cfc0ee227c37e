/*
 * Holds one card limit: its type, its currency codes, and current and maximum count and amount
 * values. It moves this data through a Parcel by fixed field position, with no names or markers,
 * so writeToParcel and createFromParcel must list the fields in identical order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class Limit(
    val typeId: Long= 0,
    val typeName: String="",
    val currencyISO: String="",
    val currencyCode: String="",
    val valueCount: Long=0,
    val valueCountMax: Double=0.toDouble(),
    val valueAmount: Double=0.toDouble(),
    val valueAmountMax: Double=0.toDouble()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The wire format is one long, three strings, one long, then three doubles. Reordering or
        // adding a field on only one side shifts every later read.
        parcel.writeLong(typeId)
        parcel.writeString(typeName)
        parcel.writeString(currencyISO)
        parcel.writeString(currencyCode)
        parcel.writeLong(valueCount)
        parcel.writeDouble(valueCountMax)
        parcel.writeDouble(valueAmount)
        parcel.writeDouble(valueAmountMax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Limit> {

        override fun createFromParcel(parcel: Parcel): Limit {
            // Arguments map to constructor parameters by position and must mirror writeToParcel.
            // The !! calls hold because all three string fields are non-nullable when written.
            return Limit(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Only allocates a null-filled array of the requested size. The Parcel framework fills it
         * with instances.
         */
        override fun newArray(size: Int): Array<Limit?> {
            return arrayOfNulls(size)
        }
    }
}
