/*
 * Wraps the nullable IBAN of the account a deposit is paid out to, as a Parcelable whose parcel
 * holds just that one string.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * @property accountIban счет для выплаты вклада
 */
data class AccountPayDepoDomain(val accountIban: String?) : Parcelable {
    /**
     * Reads back the single string writeToParcel writes, so a null IBAN round-trips as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountIban)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountPayDepoDomain> {
        override fun createFromParcel(parcel: Parcel): AccountPayDepoDomain {
            return AccountPayDepoDomain(parcel)
        }

        override fun newArray(size: Int): Array<AccountPayDepoDomain?> {
            return arrayOfNulls(size)
        }
    }
}
