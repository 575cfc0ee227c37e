/*
 * Carries four nullable strings (link, file name, type code and type name) across Parcel
 * boundaries. writeToParcel writes them in declaration order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.bank.domain.model.contract

import android.os.Parcel
import android.os.Parcelable

data class Contract(
    val link: String?,
    val fileName: String?,
    val typeCode: String?,
    val typeName: String?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. A null written with writeString comes back
     * as null from readString, so every field survives the round trip unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(fileName)
        parcel.writeString(typeCode)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contract> {
        override fun createFromParcel(parcel: Parcel): Contract {
            return Contract(parcel)
        }

        override fun newArray(size: Int): Array<Contract?> {
            return arrayOfNulls(size)
        }
    }
}
