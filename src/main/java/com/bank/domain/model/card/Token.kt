/*
 * Carries a card's tokenization flag and token reference as a Parcelable. writeToParcel and
 * CREATOR must handle the same two fields in the same order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class Token(
    val isTokenizible: Boolean = false,
    val tokenRef: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isTokenizible) 1 else 0)
        parcel.writeString(tokenRef)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            return Token(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }
}
