/*
 * Stores a user's profile preferences and writes them to a Parcel as the language string followed
 * by three booleans encoded as ints 1 or 0, read back in that same order.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

data class Settings(
    val language: String = "",
    val isCoinDisplayed: Boolean = false,
    val isVisibleByOtherUsers: Boolean = false,
    val isPush: Boolean = true
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeInt(if (isCoinDisplayed) 1 else 0)
        parcel.writeInt(if (isVisibleByOtherUsers) 1 else 0)
        parcel.writeInt(if (isPush) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            // The !! relies on writeToParcel having stored a non-null language, since that field
            // is non-nullable; any non-zero int reads as true.
            return Settings(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }
}
