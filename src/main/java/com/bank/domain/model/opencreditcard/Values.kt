/*
 * Pairs a title with a value and parcels them as two strings in that order. toString gives only
 * the title, so Values("Gold", "42") prints Gold.
 */
package com.bank.domain.model.opencreditcard

import android.os.Parcel
import android.os.Parcelable

data class Values(
    val title: String,
    val value: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Values> {
        override fun createFromParcel(parcel: Parcel) = Values(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<Values?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun toString(): String = title ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(value)
    }
}
