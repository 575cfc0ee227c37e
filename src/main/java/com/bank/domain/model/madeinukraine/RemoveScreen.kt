/*
 * Holds five text values, each defaulting to an empty string, and passes them through an Android
 * Parcel by writing and reading them in one fixed order.
 */
package com.bank.domain.model.madeinukraine

import android.os.Parcel
import android.os.Parcelable

data class RemoveScreen(
    val icon: String = "",
    val iconSecond: String = "",
    val textHeader: String = "",
    val buttonOk: String = "",
    val buttonCancel: String = ""
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, so reordering either side swaps values
     * between fields; !! throws if a null string arrives, which this class never writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(iconSecond)
        parcel.writeString(textHeader)
        parcel.writeString(buttonOk)
        parcel.writeString(buttonCancel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoveScreen> {
        override fun createFromParcel(parcel: Parcel): RemoveScreen {
            return RemoveScreen(parcel)
        }

        override fun newArray(size: Int): Array<RemoveScreen?> {
            return arrayOfNulls(size)
        }
    }
}
