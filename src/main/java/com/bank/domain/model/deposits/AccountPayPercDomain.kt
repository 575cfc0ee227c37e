/*
 * Wraps the nullable IBAN of the account interest is paid to, as a Parcelable whose parcel holds
 * just that one string.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * @property accountIban счет для выплаты процентов
 */
data class AccountPayPercDomain(val accountIban: String?) : Parcelable {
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

    companion object CREATOR : Parcelable.Creator<AccountPayPercDomain> {
        override fun createFromParcel(parcel: Parcel): AccountPayPercDomain {
            return AccountPayPercDomain(parcel)
        }

        override fun newArray(size: Int): Array<AccountPayPercDomain?> {
            return arrayOfNulls(size)
        }
    }
}
