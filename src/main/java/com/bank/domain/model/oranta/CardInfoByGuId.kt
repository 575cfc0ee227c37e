/*
 * Holds one card's contract, customer, partner and token data, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the thirteen fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so the two lists must change
 * together.
 */
package com.bank.domain.model.oranta

import android.os.Parcel
import android.os.Parcelable

data class CardInfoByGuId(
    val channelIssueCode: String = "",
    val contractClass: String = "",
    val contractID: Int = 0,
    val customerID: Int = 0,
    val dClose: String = "",
    val fbContractID: Int = 0,
    val isValid: Boolean = false,
    val partnerCode: String = "",
    val partnerID: Int = 0,
    val plasticID: Int = 0,
    val token: String = "",
    val tokenID: Int = 0,
    val tokenType: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelIssueCode)
        parcel.writeString(contractClass)
        parcel.writeInt(contractID)
        parcel.writeInt(customerID)
        parcel.writeString(dClose)
        parcel.writeInt(fbContractID)
        // isValid is sent as the int 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeString(partnerCode)
        parcel.writeInt(partnerID)
        parcel.writeInt(plasticID)
        parcel.writeString(token)
        parcel.writeInt(tokenID)
        parcel.writeString(tokenType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardInfoByGuId> {
        override fun createFromParcel(parcel: Parcel): CardInfoByGuId {
            // Arguments are positional, so each read has to match the write sequence exactly. A
            // null string read here would throw at its !! check.
            return CardInfoByGuId(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardInfoByGuId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfoByGuId> = Creator()
    }
}
