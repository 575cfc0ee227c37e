/*
 * Carries an image URL, title and text for a warning screen, writing the three nullable strings to
 * a Parcel one after another; createFromParcel reads them in that order, so reordering either side
 * would swap fields.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

data class WarningScreenData(
    val imageURL: String? = null,
    val title: String? = null,
    val text: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarningScreenData> {
        override fun createFromParcel(parcel: Parcel): WarningScreenData {
            // Parcel strings keep null, so absent fields stay null after reading.
            return WarningScreenData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WarningScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
