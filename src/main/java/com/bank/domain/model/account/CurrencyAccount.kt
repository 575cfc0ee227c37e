/*
 * Carries one currency account's id, IBAN, currency codes and default flag between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the nested
 * Creator, exposed through CREATOR, reads them back in that same order.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class CurrencyAccount(
    val accountID: Int,
    val accountIban: String,
    val currencyCode: String,
    val currencyISO: String,
    val isAccountDefault: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountID)
        parcel.writeString(accountIban)
        parcel.writeString(currencyCode)
        parcel.writeString(currencyISO)
        // The Boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // non-zero int as true.
        parcel.writeInt(if (isAccountDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CurrencyAccount> {
        override fun createFromParcel(parcel: Parcel): CurrencyAccount {
            return CurrencyAccount(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CurrencyAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyAccount> = Creator()
    }
}
