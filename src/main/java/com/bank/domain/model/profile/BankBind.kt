package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * The bank customer the profile is bound to, with its tax ids.
 */
data class BankBind(
    val customerId: String = "",
    val id: String = "",
    val okpo: String = "",
    val taxId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(id)
        parcel.writeString(okpo)
        parcel.writeString(taxId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankBind> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): BankBind = BankBind(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BankBind?> = arrayOfNulls(size)
    }
}
