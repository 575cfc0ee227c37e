/*
 * Holds recipient card details (card type, country, issuer, recipient name and primary account
 * number) and moves them through an Android Parcel as five strings.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable

data class VisaAlias(
    val cardType:String = "",
    val country:String = "",
    val issuerName:String = "",
    val recipientName:String = "",
    val recipientPrimaryAccountNumber:String = ""
):Parcelable{
    companion object CREATOR : Parcelable.Creator<VisaAlias> {
        override fun createFromParcel(parcel: Parcel): VisaAlias {
            // Reads the five strings in the order writeToParcel writes them. A null slot throws on
            // !!, which cannot come from writeToParcel because all fields are non-null.
            return VisaAlias(
                parcel.readString()!! ,
                parcel.readString()!! ,
                parcel.readString()!! ,
                parcel.readString()!! ,
                parcel.readString()!! ,
            )
        }

        override fun newArray(size: Int): Array<VisaAlias?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(country)
        parcel.writeString(issuerName)
        parcel.writeString(recipientName)
        parcel.writeString(recipientPrimaryAccountNumber)
    }
}
