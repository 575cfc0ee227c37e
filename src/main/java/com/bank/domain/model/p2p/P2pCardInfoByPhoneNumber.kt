/*
 * Holds a result string, a step string, a payment card and an alias, and flattens them into an
 * Android Parcel field by field. createFromParcel must read the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable

data class P2pCardInfoByPhoneNumber(
    val result: String = "",
    val step: String = "",
    val payment_card: PaymentCard = PaymentCard(),
    val visaAlias: VisaAlias = VisaAlias()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(result)
            writeString(step)
            // The nested objects are written inline rather than through writeParcelable, so no
            // class name is stored and reading depends only on this fixed order.
            payment_card.writeToParcel(this@run, flags)
            visaAlias.writeToParcel(this@run, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<P2pCardInfoByPhoneNumber> {
        override fun createFromParcel(parcel: Parcel): P2pCardInfoByPhoneNumber {
            return parcel.run {
                P2pCardInfoByPhoneNumber(
                    readString()!!,
                    readString()!!,
                    PaymentCard.createFromParcel(this@run),
                    VisaAlias.createFromParcel(this@run)
                )
            }
        }

        override fun newArray(size: Int): Array<P2pCardInfoByPhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}
