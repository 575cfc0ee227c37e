package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Extra explanation attached to a form field: a title, a text, a hint and an optional link.
 */
data class AddItionalInfoDomain(
    val description: String,
    val hint: String,
    val title: String,
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(hint)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddItionalInfoDomain> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): AddItionalInfoDomain = AddItionalInfoDomain(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AddItionalInfoDomain?> = arrayOfNulls(size)
    }
}
