/*
 * Carries a user name plus a new deposit product's name and id through Android Parcels, writing
 * the three strings in declaration order and rebuilding them in that same order.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class SuccesOpenedDepositPayload(
    val userName: String,
    val newDepositProductName: String,
    val newDepostitProductId: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(newDepositProductName)
        parcel.writeString(newDepostitProductId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccesOpenedDepositPayload> {
        override fun createFromParcel(parcel: Parcel): SuccesOpenedDepositPayload {
            // Reads must match the write order in writeToParcel, and each string is forced
            // non-null with !!, so a parcel holding a null string throws a NullPointerException
            // here.
            return SuccesOpenedDepositPayload(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SuccesOpenedDepositPayload?> {
            return arrayOfNulls(size)
        }
    }
}
