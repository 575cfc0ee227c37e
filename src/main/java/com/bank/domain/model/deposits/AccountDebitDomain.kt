/*
 * Holds a debit account's IBAN, currency code and currency ISO, any of which may be null, and
 * makes them a Parcelable so they can pass between Android components as three strings written and
 * read in one fixed order.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * @property accountIban номер счета
 * @property currencyCode код валюты
 * @property currencyISO ISO валюты
 */
data class AccountDebitDomain(
    val accountIban: String?,
    val currencyCode: String?,
    val currencyISO: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; reordering either side would
     * swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountIban)
        parcel.writeString(currencyCode)
        parcel.writeString(currencyISO)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountDebitDomain> {
        override fun createFromParcel(parcel: Parcel): AccountDebitDomain {
            return AccountDebitDomain(parcel)
        }

        /**
         * Returns an empty array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<AccountDebitDomain?> {
            return arrayOfNulls(size)
        }
    }
}
