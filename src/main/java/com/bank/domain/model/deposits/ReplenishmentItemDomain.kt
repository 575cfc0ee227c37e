/*
 * Holds the dates, status, amounts and note of a replenishment and implements Parcelable.
 * writeToParcel and CREATOR must keep one field order, with the three doubles sitting between the
 * second and third strings.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class ReplenishmentItemDomain(
    val closeDate: String,
    val isActive: String,
    val maximumAmount: Double,
    val minimumAmount: Double,
    val restAmount: Double,
    val startDate: String,
    val replenishmentNote: String) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ReplenishmentItemDomain> {
                override fun createFromParcel(parcel: Parcel): ReplenishmentItemDomain {
                        return ReplenishmentItemDomain(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readDouble(),
                                parcel.readDouble(),
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ReplenishmentItemDomain?> {
                        return arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(closeDate)
                parcel.writeString(isActive)
                // The doubles follow isActive and come before startDate, so the read side takes
                // maximumAmount, minimumAmount and restAmount at that same point.
                parcel.writeDouble(maximumAmount)
                parcel.writeDouble(minimumAmount)
                parcel.writeDouble(restAmount)
                parcel.writeString(startDate)
                parcel.writeString(replenishmentNote)
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }
}
