/*
 * Carries a nullable result of a card status request through a Parcel as one string.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Card status answer.
 *
 * @property result Operation result.
 */
data class StatusCard(
    val result: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null result is written as a null string and read back as null by createFromParcel, so
        // callers must handle null.
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusCard> {
        override fun createFromParcel(parcel: Parcel): StatusCard {
            return StatusCard(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StatusCard?> {
            return arrayOfNulls(size)
        }
    }
}
