package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * A button offered with re-identification: its name and the text that explains it.
 */
data class Button(
    val name: String?,
    val description: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Button> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): Button = Button(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }
}
