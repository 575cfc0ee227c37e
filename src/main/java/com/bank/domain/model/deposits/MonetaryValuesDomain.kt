package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * A deposit's money figures: start and current amount, rate, the interest paid and to be paid with
 * the tax on it, and how and how often interest is paid.
 */
data class MonetaryValuesDomain(
    val allPayPercentAmount: Double,
    val allTaxAmount: Double,
    val currencyCode: String,
    val currencyISO: String,
    val nextPayPercentAmount: Double,
    val percentPayMode: Int,
    val percentPeriodMode: Int,
    val percentRate: Double,
    val restAmount: Double,
    val startAmount: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(allPayPercentAmount)
        parcel.writeDouble(allTaxAmount)
        parcel.writeString(currencyCode)
        parcel.writeString(currencyISO)
        parcel.writeDouble(nextPayPercentAmount)
        parcel.writeInt(percentPayMode)
        parcel.writeInt(percentPeriodMode)
        parcel.writeDouble(percentRate)
        parcel.writeDouble(restAmount)
        parcel.writeDouble(startAmount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MonetaryValuesDomain> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): MonetaryValuesDomain = MonetaryValuesDomain(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<MonetaryValuesDomain?> = arrayOfNulls(size)
    }
}
