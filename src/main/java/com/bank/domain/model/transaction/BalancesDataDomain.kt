/*
 * Holds a transaction's amount, balance, cashback, currency and fee as strings and writes them to
 * an Android Parcel so they can be rebuilt elsewhere. writeToParcel and createFromParcel must use
 * the same field order. cashbackAmount parses cashBack each time it is read.
 */
package com.bank.domain.model.transaction

import android.os.Parcel
import android.os.Parcelable

data class BalancesDataDomain(
    val amount: String,
    val balance: String,
    val cashBack: String,
    val currency: String,
    val fee: String
) : Parcelable {

    val cashbackAmount: Double
        get() {
            // Text that is not numeric, such as "abc", gives 0.0 instead of throwing.
            return try {
                cashBack.toDouble()
            } catch (ex: Exception) {
                0.0
            }
        }

    companion object CREATOR : Parcelable.Creator<BalancesDataDomain> {
        override fun createFromParcel(parcel: Parcel): BalancesDataDomain {
            // Reads follow the write order: amount, balance, cashBack, currency, fee. The !! makes
            // a null string from the parcel throw.
            return BalancesDataDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BalancesDataDomain?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(balance)
        parcel.writeString(cashBack)
        parcel.writeString(currency)
        parcel.writeString(fee)
    }

    override fun describeContents(): Int {
        return 0
    }
}
