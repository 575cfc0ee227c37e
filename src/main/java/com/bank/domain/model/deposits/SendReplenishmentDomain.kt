/*
 * Carries one nullable result string through a Parcel. writeToParcel writes that one string, and
 * the Parcel constructor reads it back. A null result stays null, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class SendReplenishmentDomain(
    val result: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendReplenishmentDomain> {
        override fun createFromParcel(parcel: Parcel): SendReplenishmentDomain {
            return SendReplenishmentDomain(parcel)
        }

        /**
         * Returns an array of the requested size, with every slot set to null.
         */
        override fun newArray(size: Int): Array<SendReplenishmentDomain?> {
            return arrayOfNulls(size)
        }
    }
}
