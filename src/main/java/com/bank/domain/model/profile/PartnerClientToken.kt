/*
 * Parcels a partner token with its validity flag and four strings, the flag first as an int and
 * then the strings in field order.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's token at a partner, valid until expirationDate.
 */
data class PartnerClientToken(
    val isValid: Boolean,
    val token: String,
    val expirationDate: String,
    val contractID: String,
    val partnerCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel reads any
        // non-zero value back as true.
        parcel.writeInt(if (isValid) 1 else 0)
        // Token, expirationDate, contractID and partnerCode follow in this order, which
        // createFromParcel must read in the same sequence.
        parcel.writeString(token)
        parcel.writeString(expirationDate)
        parcel.writeString(contractID)
        parcel.writeString(partnerCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartnerClientToken> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): PartnerClientToken = PartnerClientToken(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PartnerClientToken?> = arrayOfNulls(size)
    }
}
