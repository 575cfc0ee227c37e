/*
 * Wraps a single nullable result string and passes it through an Android Parcel as one string
 * field.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class ChangePin(
    val result: String?
): Parcelable {
    /**
     * No !! is used here, so a null written by writeToParcel reads back as null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePin> {
        override fun createFromParcel(parcel: Parcel): ChangePin {
            return ChangePin(parcel)
        }

        override fun newArray(size: Int): Array<ChangePin?> {
            return arrayOfNulls(size)
        }
    }
}
