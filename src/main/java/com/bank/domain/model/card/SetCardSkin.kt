/*
 * Carries the result and info text of a card skin change through a Parcel as two strings, written
 * and read in the same order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Set card skin answer.
 *
 * @property result result of changing card skin.
 */
data class SetCardSkin(
    val result: String = "",
    val infoText: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(result)
            writeString(infoText)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SetCardSkin> {
        override fun createFromParcel(parcel: Parcel): SetCardSkin {
            // Reads result first, then infoText, matching writeToParcel; the !! fails only on a
            // null string, which the non-null fields never write.
            return SetCardSkin(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<SetCardSkin?> {
            return arrayOfNulls(size)
        }
    }
}
