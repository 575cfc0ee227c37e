/*
 * Holds three nullable strings for a deposit prolongation and lets Android move them between
 * components by writing them to a Parcel and reading them back through CREATOR in the same order.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class ProlongationItemDomain(
    val closeDate: String?,
    val isActive: String?,
    val openDate: String?) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ProlongationItemDomain> {
                override fun createFromParcel(parcel: Parcel): ProlongationItemDomain {
                        // Reads closeDate, isActive and openDate in the order writeToParcel wrote
                        // them; since all three are strings, swapping either side would mix values
                        // up without any error, and a null written comes back as null.
                        return ProlongationItemDomain(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<ProlongationItemDomain?> {
                        return arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(closeDate)
                parcel.writeString(isActive)
                parcel.writeString(openDate)
        }

        override fun describeContents(): Int {
                return 0
        }
}
