/*
 * Bundles a card number with its expiry year, month and CVV as four strings so they can travel in
 * a Parcel, and the Creator rebuilds them in write order.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val unmaskedNumber: String = "",
    val expireYear: String = "",
    val expireMonth: String = "",
    val cvv: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unmaskedNumber)
        parcel.writeString(expireYear)
        parcel.writeString(expireMonth)
        parcel.writeString(cvv)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Each read must match the write order exactly. The !! throws if a null string comes
            // back, which writeToParcel never writes because every field is non-null.
            return Data(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }
}
