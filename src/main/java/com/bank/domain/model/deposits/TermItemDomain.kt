/*
 * Holds term fields similar to TermItem but without periodName and in another order, as a
 * Parcelable value. Its parcel layout is three strings then four ints, so a parcel written by one
 * of the two classes cannot be read by the other.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class TermItemDomain(
    val name: String = "",
    val nameMonth: String = "",
    val nameDay: String = "",
    val mode: Int = 0,
    val term: Int = 0,
    val min: Int = 0,
    val max: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(nameMonth)
        parcel.writeString(nameDay)
        parcel.writeInt(mode)
        parcel.writeInt(term)
        parcel.writeInt(min)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermItemDomain> {
        override fun createFromParcel(parcel: Parcel): TermItemDomain {
            // Arguments are positional, so they depend on the constructor order name, nameMonth,
            // nameDay, mode, term, min, max matching the write order; changing the constructor or
            // writeToParcel alone would put values in the wrong fields.
            return TermItemDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TermItemDomain?> {
            return arrayOfNulls(size)
        }
    }
}
