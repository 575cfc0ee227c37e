/*
 * Holds a deposit term's day and month names, either of which may be null, and packs them into a
 * Parcel by hand so they can cross Android component boundaries.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class DepositTermDomain(
    val nameDay: String?,
    val nameMonth: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameDay)
        parcel.writeString(nameMonth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositTermDomain> {
        override fun createFromParcel(parcel: Parcel): DepositTermDomain {
            // Reads the values in the order writeToParcel wrote them: day, then month.
            return DepositTermDomain(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DepositTermDomain?> {
            return arrayOfNulls(size)
        }
    }
}
