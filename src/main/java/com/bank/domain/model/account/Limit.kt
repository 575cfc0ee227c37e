/*
 * Carries one limit's type, currency, counts and amounts with their maxima as an immutable value
 * that can be passed in an Android Parcel. writeToParcel writes the eight fields in declaration
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class Limit(
    val typeId: Long = 0,
    val typeName: String = "",
    val currencyISO: String = "",
    val currencyCode: String = "",
    val valueCount: Long = 0,
    val valueCountMax: Long = 0,
    val valueAmount: Double = 0.0,
    val valueAmountMax: Double = 0.0,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so both must change together;
     * each !! throws if a null string is read at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(typeId)
        parcel.writeString(typeName)
        parcel.writeString(currencyISO)
        parcel.writeString(currencyCode)
        parcel.writeLong(valueCount)
        parcel.writeLong(valueCountMax)
        parcel.writeDouble(valueAmount)
        parcel.writeDouble(valueAmountMax)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android can find it when unparcelling Limit.
     */
    companion object CREATOR : Parcelable.Creator<Limit> {
        override fun createFromParcel(parcel: Parcel): Limit {
            return Limit(parcel)
        }

        override fun newArray(size: Int): Array<Limit?> {
            return arrayOfNulls(size)
        }
    }
}
