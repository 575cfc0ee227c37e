/*
 * Carries one payment card's account, contract, customer and card data, and turns it into an
 * Android Parcel and back so it can travel between components. writeToParcel and createFromParcel
 * must walk the fields in the same order: nine strings, then one int. Adding or moving a field
 * means changing both methods in step.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable

data class PaymentCard(
    val accountID:String = "",
    val accountNumber:String = "",
    val contractID:String = "",
    val customerID:String = "",
    val expireDate:String = "",
    val iban:String = "",
    val okpo:String = "",
    val pan:String = "",
    val fullName:String = "",
    val plasticID:Int = 0
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentCard> {
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            // Reads the values back in constructor order. Each !! throws if a string slot holds
            // null, which writeToParcel never writes because every field is non-null.
            return PaymentCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaymentCard?> {
            return Array(size) { null }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountID)
        parcel.writeString(accountNumber)
        parcel.writeString(contractID)
        parcel.writeString(customerID)
        parcel.writeString(expireDate)
        parcel.writeString(iban)
        parcel.writeString(okpo)
        parcel.writeString(pan)
        parcel.writeString(fullName)
        parcel.writeInt(plasticID)

    }
}
