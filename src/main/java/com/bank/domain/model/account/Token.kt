/*
 * Holds a tokenization flag and two reference strings, parcelled in a fixed order that
 * createFromParcel reads back by position.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class Token(
    val isTokenizible: Boolean = false,
    val panRefId: String = "",
    val tokenRef: String = ""
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The flag is stored as an int, 1 for true and 0 for false.
            writeInt(if (isTokenizible) 1 else 0)
            writeString(panRefId)
            writeString(tokenRef)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            // Any nonzero int reads as true, so 1 restores true and 0 restores false.
            return Token(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = Creator()
    }
}
