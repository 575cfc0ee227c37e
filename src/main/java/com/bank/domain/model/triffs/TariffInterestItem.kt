/*
 * Parcels one interest band of a tariff: its rate and its lower and upper balance bounds, written
 * as a double, an int and a long.
 */
package com.bank.domain.model.triffs

import android.os.Parcel
import android.os.Parcelable

/**
 * Interest a tariff pays on balances from lowerBoundAmount up to upperBoundAmount.
 */
data class TariffInterestItem(
    val interest: Double = 0.0,
    val lowerBoundAmount: Int = 0,
    val upperBoundAmount: Long = 9999999999999L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order double, int, long must match createFromParcel; reading out of sequence shifts
        // every later field.
        parcel.writeDouble(interest)
        parcel.writeInt(lowerBoundAmount)
        // The upper bound needs writeLong because the default 9999999999999L is larger than any
        // Int.
        parcel.writeLong(upperBoundAmount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TariffInterestItem> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): TariffInterestItem = TariffInterestItem(
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<TariffInterestItem?> = arrayOfNulls(size)
    }
}
