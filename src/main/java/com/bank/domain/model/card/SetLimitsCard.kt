/*
 * Carries a nullable result of a card limits change through a Parcel as one string.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Set limits card answer.
 *
 * @property result Operation result.
 */
data class SetLimitsCard(
    val result: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString returns it back, so a null result survives the
        // round trip without any !! check.
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetLimitsCard> {
        override fun createFromParcel(parcel: Parcel): SetLimitsCard {
            return SetLimitsCard(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SetLimitsCard?> {
            return arrayOfNulls(size)
        }
    }
}
