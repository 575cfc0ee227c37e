/*
 * Parcels each constant of this enum by writing the constant's name as a string and rebuilding it
 * with valueOf, so the order of constants does not matter but their names do.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

enum class OwnerShip: Parcelable {
    OWNER,
    OWNER_CARD,
    OWNER_ACC;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OwnerShip> {
        override fun createFromParcel(parcel: Parcel): OwnerShip {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OwnerShip?> {
            return arrayOfNulls(size)
        }
    }


}
