/*
 * Carries a nullable result of setting the main card through a Parcel as a single string.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Set MainCard answer.
 *
 * @property result Operation result.
 */
data class SetMainCard(
    val result: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetMainCard> {
        override fun createFromParcel(parcel: Parcel): SetMainCard {
            // No !! is used here, so a null written by writeToParcel comes back as null instead of
            // throwing.
            return SetMainCard(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SetMainCard?> {
            return arrayOfNulls(size)
        }
    }
}
