/*
 * Wraps one nullable account IBAN as a Parcelable, written to and read from the parcel as a single
 * string.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class AccountRestDomain(val accountIban: String?) : Parcelable {
    /**
     * Must mirror writeToParcel exactly: one string, possibly null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountIban)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountRestDomain> {
        override fun createFromParcel(parcel: Parcel): AccountRestDomain {
            return AccountRestDomain(parcel)
        }

        override fun newArray(size: Int): Array<AccountRestDomain?> {
            return arrayOfNulls(size)
        }
    }
}
