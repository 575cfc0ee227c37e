/*
 * Carries four integer replenishment settings and packs them into a Parcel as four ints, which
 * CREATOR reads back in the same order.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to 0, so ReplenishmentItem() yields an all-zero item.
 */
data class ReplenishmentItem(
    val isActive: Int = 0,
    val termMax: Int = 0,
    val termMin: Int = 0,
    val termMode: Int = 0) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ReplenishmentItem> {
                override fun createFromParcel(parcel: Parcel): ReplenishmentItem {
                        // Reads ints by position only: the first int goes to isActive, then
                        // termMax, termMin and termMode, matching writeToParcel; any change of
                        // order on one side must be repeated on the other.
                        return ReplenishmentItem(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt())
                }

                override fun newArray(size: Int): Array<ReplenishmentItem?> {
                        return arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(isActive)
                parcel.writeInt(termMax)
                parcel.writeInt(termMin)
                parcel.writeInt(termMode)
        }

        override fun describeContents(): Int {
                return 0
        }
}
