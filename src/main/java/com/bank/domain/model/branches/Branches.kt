/*
 * Describes a bank branch with nullable details, distance fields and two status flags, and
 * flattens it into an Android Parcel. writeToParcel emits the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Each nullable Int or Double is
 * preceded by a 0/1 presence marker so the reader knows whether a value follows.
 */
package com.bank.domain.model.branches

import android.os.Parcel
import android.os.Parcelable

data class Branches(
    val branchID: Int?,
    val name: String?,
    val distrinctID: Int?,
    val distrinct: String?,
    val address: String?,
    val city: String?,
    val phoneNumber: String?,
    val workHours: String?,
    val latitude: String?,
    val longitude: String?,
    var distanceString: String? = "",
    var distanceDouble: Double? = null ,
    var isTemporarilyClosed:Boolean = false,
    val isInclusive: Boolean = false
) : Parcelable  {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker: a branchID of 5 writes 1 then 5, while null writes only 0, so the
        // reader checks the marker before reading a value.
        if (branchID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(branchID)
        }
        dest.writeString(name)
        if (distrinctID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(distrinctID)
        }
        dest.writeString(distrinct)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(phoneNumber)
        dest.writeString(workHours)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(distanceString)
        if (distanceDouble == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because distanceDouble is a mutable property, so Kotlin cannot
            // smart-cast it after the null check.
            dest.writeDouble(distanceDouble!!)
        }
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isTemporarilyClosed) 1 else 0)
        dest.writeInt(if (isInclusive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Branches> {
        override fun createFromParcel(parcel: Parcel): Branches {
            // Kotlin evaluates these arguments left to right, so each read takes from the Parcel
            // in exactly the order writeToParcel wrote.
            return Branches(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Branches?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Branches> = Creator()
    }


}
