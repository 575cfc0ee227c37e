/*
 * Wraps one result string of a card CVV settings change and carries it through a Parcel as a
 * single string.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Set card cvv settings answer.
 *
 * @property result operation result.
 */

data class SetCardCvvSettingsResult(
    val result: String = ""
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(result)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SetCardCvvSettingsResult> {
        override fun createFromParcel(parcel: Parcel): SetCardCvvSettingsResult {
            // The !! throws on a null string; writeToParcel never writes one, since result is
            // non-null and defaults to empty.
            return SetCardCvvSettingsResult(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SetCardCvvSettingsResult?> {
            return arrayOfNulls(size)
        }
    }
}
