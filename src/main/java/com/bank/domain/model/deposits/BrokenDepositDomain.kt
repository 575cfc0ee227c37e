/*
 * Wraps one nullable result string and makes it parcelable. The parcel holds only that string, so
 * a null result comes back as null.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class BrokenDepositDomain(
    val result: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BrokenDepositDomain> {
        override fun createFromParcel(parcel: Parcel): BrokenDepositDomain {
            return BrokenDepositDomain(parcel)
        }

        override fun newArray(size: Int): Array<BrokenDepositDomain?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Without !!, a null read is accepted as is.
     */
    private constructor(parcel: Parcel): this(
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }
}
