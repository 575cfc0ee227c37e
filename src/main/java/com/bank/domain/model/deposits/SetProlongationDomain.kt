/*
 * Wraps one nullable result string for parcelling. The single write and single read mirror each
 * other, so a null result stays null. CREATOR hands Android a way to rebuild instances through the
 * Parcel constructor.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class SetProlongationDomain(
    val result: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetProlongationDomain> {
        override fun createFromParcel(parcel: Parcel): SetProlongationDomain {
            return SetProlongationDomain(parcel)
        }

        /**
         * Returns an array of the given size, with every element null.
         */
        override fun newArray(size: Int): Array<SetProlongationDomain?> {
            return arrayOfNulls(size)
        }
    }
}
