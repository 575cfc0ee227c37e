/*
 * Holds an amount, a currency symbol, a transfer item and a payment result, and writes them to a
 * Parcel in the same order the CREATOR reads them back.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.payment_result.PaymentResultDomain

data class P2pSuccess(
    val amount: Double,
    val currencySymbol: String,
    val p2pItem: P2pItem,
    val successValue: PaymentResultDomain
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(amount)
            writeString(currencySymbol)
            // writeParcelable stores the class name with each object, so reading them back needs a
            // class loader that can resolve both types.
            writeParcelable(p2pItem, flags)
            writeParcelable(successValue, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<P2pSuccess> {
        override fun createFromParcel(parcel: Parcel): P2pSuccess {
            return parcel.run {
                P2pSuccess(
                    readDouble(),
                    readString()!!,
                    readParcelable<P2pItem>(P2pSuccess::class.java.classLoader)!!,
                    readParcelable<PaymentResultDomain>(P2pSuccess::class.java.classLoader)!!
                )
            }
        }

        override fun newArray(size: Int): Array<P2pSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
