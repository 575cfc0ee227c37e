/*
 * Holds an optional limit type, amount and count, and parcels them so that nulls survive the round
 * trip. Each field is written as an int flag, followed by its value only when present.
 * createFromParcel reads each flag and then any value, in the same field order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class Limits(
    val typeId: Int?,
    val valueAmount: Double?,
    val valueCount: Int?
) : Parcelable {

    // Each nullable value is preceded by a presence flag: 0 for null, 1 for a value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field writes only its flag, so the parcel length depends on how many fields are
        // present.
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        if (valueAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valueAmount)
        }
        if (valueCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(valueCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Limits> {
        override fun createFromParcel(parcel: Parcel): Limits {
            // Kotlin evaluates arguments left to right, which keeps each flag-then-value read
            // aligned with the writes. For example, Limits(5, null, 2) is written as 1,5,0,1,2 and
            // read back unchanged.
            return Limits(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Limits?> {
            return arrayOfNulls(size)
        }
    }
}
