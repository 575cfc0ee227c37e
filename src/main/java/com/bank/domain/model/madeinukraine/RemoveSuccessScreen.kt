/*
 * Holds four text values, each defaulting to empty, and passes them through an Android Parcel in
 * one fixed order.
 */
package com.bank.domain.model.madeinukraine

import android.os.Parcel
import android.os.Parcelable

data class RemoveSuccessScreen(
    val icon: String = "",
    val iconSecond: String = "",
    val textHeader: String = "",
    val buttonOk: String = ""
) : Parcelable {
    /**
     * Field order must mirror writeToParcel (icon, iconSecond, textHeader, buttonOk); a mismatch
     * shifts each value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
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
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework can find it when rebuilding instances; it defers to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RemoveSuccessScreen> {
        override fun createFromParcel(parcel: Parcel): RemoveSuccessScreen {
            return RemoveSuccessScreen(parcel)
        }

        override fun newArray(size: Int): Array<RemoveSuccessScreen?> {
            return arrayOfNulls(size)
        }
    }
}
